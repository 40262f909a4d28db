/*
 * Butter Knife entry point for HomeSeacherActivity: bind builds its binding from the finder and
 * source and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSeacherActivity_ViewBinder implements ViewBinder<HomeSeacherActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeSeacherActivity target, Object source) {
    return new HomeSeacherActivity_ViewBinding<>(target, finder, source);
  }
}
