/*
 * Lets Butter Knife bind an OrderSHFragment: bind passes target, finder and source to a new
 * OrderSHFragment_ViewBinding and returns it.
 */
package com.alvatix.tangsw.fragment.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSHFragment_ViewBinder implements ViewBinder<OrderSHFragment> {
  @Override public Unbinder bind(Finder finder, OrderSHFragment target, Object source) {
    return new OrderSHFragment_ViewBinding<>(target, finder, source);
  }
}
