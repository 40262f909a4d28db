/*
 * Finds three required views by id, stores them in the target's fields and nulls them again in
 * unbind. It attaches no listeners.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the title, list and refresh layout of the shop product list.
 */
public class GoodsActivity_ViewBinding<T extends GoodsActivity> implements Unbinder {
  protected T target;

  public GoodsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout that
    // drops one of these ids fails when the binding is built.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rv = null;
    target.srf = null;

    this.target = null;
  }
}
