/*
 * ButterKnife ViewBinder for WomanOrderActivity: bind passes target, finder and source to a new
 * WomanOrderActivity_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WomanOrderActivity_ViewBinder implements ViewBinder<WomanOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, WomanOrderActivity target, Object source) {
    return new WomanOrderActivity_ViewBinding<>(target, finder, source);
  }
}
