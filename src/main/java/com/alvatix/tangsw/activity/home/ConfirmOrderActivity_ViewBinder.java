/*
 * Lets ButterKnife bind a ConfirmOrderActivity by creating a ConfirmOrderActivity_ViewBinding from
 * the target, finder and source and returning it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderActivity_ViewBinder implements ViewBinder<ConfirmOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderActivity target, Object source) {
    return new ConfirmOrderActivity_ViewBinding<>(target, finder, source);
  }
}
