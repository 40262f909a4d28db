/*
 * Butter Knife entry point that binds the activity's views by creating an
 * OrderXiangQActivity1_ViewBinding for the given target, finder and source.
 */
package com.alvatix.tangsw.activity.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderXiangQActivity1_ViewBinder implements ViewBinder<OrderXiangQActivity1> {
  @Override
  public Unbinder bind(Finder finder, OrderXiangQActivity1 target, Object source) {
    return new OrderXiangQActivity1_ViewBinding<>(target, finder, source);
  }
}
