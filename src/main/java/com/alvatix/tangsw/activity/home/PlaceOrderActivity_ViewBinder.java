/*
 * Creates a PlaceOrderActivity_ViewBinding for the target activity through ButterKnife's
 * ViewBinder, returning it as the Unbinder that later releases those bindings.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaceOrderActivity_ViewBinder implements ViewBinder<PlaceOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, PlaceOrderActivity target, Object source) {
    return new PlaceOrderActivity_ViewBinding<>(target, finder, source);
  }
}
