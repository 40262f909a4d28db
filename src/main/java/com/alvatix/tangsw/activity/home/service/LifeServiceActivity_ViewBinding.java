/*
 * Binds three views of LifeServiceActivity's layout into its fields when constructed and nulls
 * them on unbind. The constructor fails through Finder if any required id is missing or has the
 * wrong type.
 */
package com.alvatix.tangsw.activity.home.service;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class LifeServiceActivity_ViewBinding<T extends LifeServiceActivity> implements Unbinder {
  protected T target;

  public LifeServiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rv = null;
    target.srf = null;

    this.target = null;
  }
}
