/*
 * Creates a PaySActivity_ViewBinding for the target activity through ButterKnife's ViewBinder,
 * returning it as the Unbinder that later releases those bindings.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySActivity_ViewBinder implements ViewBinder<PaySActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySActivity target, Object source) {
    return new PaySActivity_ViewBinding<>(target, finder, source);
  }
}
