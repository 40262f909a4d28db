/*
 * Butter Knife binder that creates an OrderingFragment_ViewBinding for the given fragment, finder
 * and source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderingFragment_ViewBinder implements ViewBinder<OrderingFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderingFragment target, Object source) {
    return new OrderingFragment_ViewBinding<>(target, finder, source);
  }
}
