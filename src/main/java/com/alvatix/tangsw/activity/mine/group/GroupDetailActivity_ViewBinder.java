/*
 * Creates the view binding for a GroupDetailActivity, which binds its views and click handler.
 */
package com.alvatix.tangsw.activity.mine.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupDetailActivity_ViewBinder implements ViewBinder<GroupDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupDetailActivity target, Object source) {
    return new GroupDetailActivity_ViewBinding<>(target, finder, source);
  }
}
