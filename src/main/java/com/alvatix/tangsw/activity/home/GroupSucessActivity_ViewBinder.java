/*
 * Butter Knife entry point for GroupSucessActivity: bind creates the binding that assigns its
 * views and returns it as the Unbinder for later release.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupSucessActivity_ViewBinder implements ViewBinder<GroupSucessActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupSucessActivity target, Object source) {
    return new GroupSucessActivity_ViewBinding<>(target, finder, source);
  }
}
