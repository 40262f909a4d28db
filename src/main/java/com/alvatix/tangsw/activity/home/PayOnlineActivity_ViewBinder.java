/*
 * Binding entry point for PayOnlineActivity: bind returns a PayOnlineActivity_ViewBinding built
 * from the target, finder and source.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayOnlineActivity_ViewBinder implements ViewBinder<PayOnlineActivity> {
  @Override
  public Unbinder bind(Finder finder, PayOnlineActivity target, Object source) {
    return new PayOnlineActivity_ViewBinding<>(target, finder, source);
  }
}
