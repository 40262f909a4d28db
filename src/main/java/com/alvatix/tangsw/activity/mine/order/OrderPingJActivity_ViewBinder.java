/*
 * Creates OrderPingJActivity_ViewBinding for each OrderPingJActivity target and source that
 * ButterKnife asks this binder to bind.
 */
package com.alvatix.tangsw.activity.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPingJActivity_ViewBinder implements ViewBinder<OrderPingJActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderPingJActivity target, Object source) {
    return new OrderPingJActivity_ViewBinding<>(target, finder, source);
  }
}
