/*
 * Lets ButterKnife bind BusinessLocationActivity by building a
 * BusinessLocationActivity_ViewBinding for the target and returning it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessLocationActivity_ViewBinder implements ViewBinder<BusinessLocationActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessLocationActivity target, Object source) {
    return new BusinessLocationActivity_ViewBinding(target, finder, source);
  }
}
