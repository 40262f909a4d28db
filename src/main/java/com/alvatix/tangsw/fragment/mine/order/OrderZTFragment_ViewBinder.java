/*
 * Butter Knife entry point for OrderZTFragment: bind wraps the target, finder and source in a new
 * OrderZTFragment_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.fragment.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderZTFragment_ViewBinder implements ViewBinder<OrderZTFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderZTFragment target, Object source) {
    return new OrderZTFragment_ViewBinding<>(target, finder, source);
  }
}
