/*
 * ButterKnife ViewBinder for ChuIfmtionActivity: bind passes target, finder and source to a new
 * ChuIfmtionActivity_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChuIfmtionActivity_ViewBinder implements ViewBinder<ChuIfmtionActivity> {
  @Override
  public Unbinder bind(Finder finder, ChuIfmtionActivity target, Object source) {
    return new ChuIfmtionActivity_ViewBinding<>(target, finder, source);
  }
}
