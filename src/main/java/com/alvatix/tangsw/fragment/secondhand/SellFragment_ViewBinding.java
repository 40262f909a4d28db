/*
 * Assigns the list and the swipe-refresh layout to rv and srf, throwing when an id is absent or
 * the view type differs. unbind clears both fields and target, so calling it twice throws
 * IllegalStateException.
 */
package com.alvatix.tangsw.fragment.secondhand;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class SellFragment_ViewBinding<T extends SellFragment> implements Unbinder {
  protected T target;

  public SellFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.srf = null;

    this.target = null;
  }
}
