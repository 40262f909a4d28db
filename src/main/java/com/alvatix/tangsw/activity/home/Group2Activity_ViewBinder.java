/*
 * Hands ButterKnife a Group2Activity_ViewBinding that binds the views of the given Group2Activity
 * target through the finder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Group2Activity_ViewBinder implements ViewBinder<Group2Activity> {
  @Override
  public Unbinder bind(Finder finder, Group2Activity target, Object source) {
    return new Group2Activity_ViewBinding<>(target, finder, source);
  }
}
