/*
 * ButterKnife ViewBinder for GouIfmtionActivity: bind passes target, finder and source to a new
 * GouIfmtionActivity_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GouIfmtionActivity_ViewBinder implements ViewBinder<GouIfmtionActivity> {
  @Override
  public Unbinder bind(Finder finder, GouIfmtionActivity target, Object source) {
    return new GouIfmtionActivity_ViewBinding<>(target, finder, source);
  }
}
