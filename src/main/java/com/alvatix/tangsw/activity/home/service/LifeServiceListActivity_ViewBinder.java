/*
 * Hands ButterKnife a new LifeServiceListActivity_ViewBinding built from the target, finder and
 * source; that object is the Unbinder returned for the activity.
 */
package com.alvatix.tangsw.activity.home.service;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifeServiceListActivity_ViewBinder implements ViewBinder<LifeServiceListActivity> {
  @Override
  public Unbinder bind(Finder finder, LifeServiceListActivity target, Object source) {
    return new LifeServiceListActivity_ViewBinding<>(target, finder, source);
  }
}
