/*
 * Creates the ButterKnife binding object that attaches TakeOrderActivity's annotated views and
 * click handlers to the given source.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeOrderActivity_ViewBinder implements ViewBinder<TakeOrderActivity> {
  @Override public Unbinder bind(Finder finder, TakeOrderActivity target, Object source) {
    return new TakeOrderActivity_ViewBinding<>(target, finder, source);
  }
}
