/*
 * Butter Knife entry point for OrderType4: bind wraps the target, finder and source in a new
 * OrderType4_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.fragment.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderType4_ViewBinder implements ViewBinder<OrderType4> {
  @Override
  public Unbinder bind(Finder finder, OrderType4 target, Object source) {
    return new OrderType4_ViewBinding<>(target, finder, source);
  }
}
