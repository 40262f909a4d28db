/*
 * ButterKnife binder that, on each bind call, creates a TakeOutConfirmActivity_ViewBinding for the
 * activity, finder and source it receives.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeOutConfirmActivity_ViewBinder implements ViewBinder<TakeOutConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, TakeOutConfirmActivity target, Object source) {
    return new TakeOutConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
