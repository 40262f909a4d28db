/*
 * Creates the OrderXiangQActivity view binding for Butter Knife, returning it as the Unbinder that
 * later clears those bindings.
 */
package com.alvatix.tangsw.activity.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderXiangQActivity_ViewBinder implements ViewBinder<OrderXiangQActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderXiangQActivity target, Object source) {
    return new OrderXiangQActivity_ViewBinding<>(target, finder, source);
  }
}
