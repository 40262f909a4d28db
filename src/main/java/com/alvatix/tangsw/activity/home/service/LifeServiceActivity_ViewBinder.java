/*
 * Butter Knife binder for LifeServiceActivity. bind passes the target, finder and source to a new
 * LifeServiceActivity_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home.service;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifeServiceActivity_ViewBinder implements ViewBinder<LifeServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, LifeServiceActivity target, Object source) {
    return new LifeServiceActivity_ViewBinding<>(target, finder, source);
  }
}
