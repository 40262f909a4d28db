/*
 * Binds the swipe-refresh layout and the list onto srf and rv, throwing if either view is missing
 * or of the wrong class. unbind nulls both and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.alvatix.tangsw.fragment.mine.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class OrderType1_ViewBinding<T extends OrderType1> implements Unbinder {
  protected T target;

  public OrderType1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srf = null;
    target.rv = null;

    this.target = null;
  }
}
