/*
 * Looks up the title, list and refresh layout of a LifeServiceFragment in the given source through
 * the finder and stores them in its fields. unbind sets those fields back to null and drops the
 * target.
 */
package com.alvatix.tangsw.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class LifeServiceFragment_ViewBinding<T extends LifeServiceFragment> implements Unbinder {
  protected T target;

  public LifeServiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rv = null;
    target.srf = null;

    this.target = null;
  }
}
