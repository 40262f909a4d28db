/*
 * Gives ButterKnife a factory that wraps a GroupActivity and its source in a new
 * GroupActivity_ViewBinding.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupActivity_ViewBinder implements ViewBinder<GroupActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupActivity target, Object source) {
    return new GroupActivity_ViewBinding<>(target, finder, source);
  }
}
