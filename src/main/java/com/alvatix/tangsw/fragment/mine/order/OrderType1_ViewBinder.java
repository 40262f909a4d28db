/*
 * Lets Butter Knife bind an OrderType1: bind passes target, finder and source to a new
 * OrderType1_ViewBinding.
 */
package com.alvatix.tangsw.fragment.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderType1_ViewBinder implements ViewBinder<OrderType1> {
  @Override public Unbinder bind(Finder finder, OrderType1 target, Object source) {
    return new OrderType1_ViewBinding<>(target, finder, source);
  }
}
