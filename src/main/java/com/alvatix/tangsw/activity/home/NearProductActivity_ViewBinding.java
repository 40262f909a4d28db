/*
 * Looks up three required views by id, stores them on the target and clears them in the single
 * allowed unbind. No click handling is attached.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the nearest-shops list, its refresh layout and the title.
 */
public class NearProductActivity_ViewBinding<T extends NearProductActivity> implements Unbinder {
  protected T target;

  /**
   * target need not be final because no listener captures it. A missing id or a wrong view class
   * throws before the later fields are set.
   */
  public NearProductActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.srf = null;
    target.tvTitle = null;

    this.target = null;
  }
}
