/*
 * Creates the OrderXiangQActivity3 view binding for Butter Knife, returning it as the Unbinder
 * that later clears those bindings.
 */
package com.alvatix.tangsw.activity.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderXiangQActivity3_ViewBinder implements ViewBinder<OrderXiangQActivity3> {
  @Override
  public Unbinder bind(Finder finder, OrderXiangQActivity3 target, Object source) {
    return new OrderXiangQActivity3_ViewBinding<>(target, finder, source);
  }
}
