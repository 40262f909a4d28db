/*
 * Gives ButterKnife a factory that binds a GroupIndentActivity by wrapping it and its source in a
 * GroupIndentActivity_ViewBinding.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupIndentActivity_ViewBinder implements ViewBinder<GroupIndentActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupIndentActivity target, Object source) {
    return new GroupIndentActivity_ViewBinding<>(target, finder, source);
  }
}
