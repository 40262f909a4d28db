/*
 * Hands ButterKnife a new LifeServiceDetailActivity_ViewBinding built from the target, finder and
 * source; that object is the Unbinder returned for the activity.
 */
package com.alvatix.tangsw.activity.home.service;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifeServiceDetailActivity_ViewBinder implements ViewBinder<LifeServiceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LifeServiceDetailActivity target, Object source) {
    return new LifeServiceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
