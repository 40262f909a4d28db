/*
 * Creates OrderToPayActivity_ViewBinding for each OrderToPayActivity target and source that
 * ButterKnife asks this binder to bind.
 */
package com.alvatix.tangsw.activity.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderToPayActivity_ViewBinder implements ViewBinder<OrderToPayActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderToPayActivity target, Object source) {
    return new OrderToPayActivity_ViewBinding<>(target, finder, source);
  }
}
