/*
 * Lets Butter Knife bind an OrderJFFragment: bind passes target, finder and source to a new
 * OrderJFFragment_ViewBinding and returns it.
 */
package com.alvatix.tangsw.fragment.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderJFFragment_ViewBinder implements ViewBinder<OrderJFFragment> {
  @Override public Unbinder bind(Finder finder, OrderJFFragment target, Object source) {
    return new OrderJFFragment_ViewBinding<>(target, finder, source);
  }
}
