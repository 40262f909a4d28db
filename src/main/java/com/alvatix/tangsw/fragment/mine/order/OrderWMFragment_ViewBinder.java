/*
 * Butter Knife entry point for OrderWMFragment: bind wraps the target, finder and source in a new
 * OrderWMFragment_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.fragment.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderWMFragment_ViewBinder implements ViewBinder<OrderWMFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderWMFragment target, Object source) {
    return new OrderWMFragment_ViewBinding<>(target, finder, source);
  }
}
