/*
 * Butter Knife entry point for OrderType3: bind wraps the target, finder and source in a new
 * OrderType3_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.fragment.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderType3_ViewBinder implements ViewBinder<OrderType3> {
  @Override
  public Unbinder bind(Finder finder, OrderType3 target, Object source) {
    return new OrderType3_ViewBinding<>(target, finder, source);
  }
}
