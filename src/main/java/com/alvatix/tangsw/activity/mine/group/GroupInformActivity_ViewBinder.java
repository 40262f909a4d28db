/*
 * Creates the view binding for a GroupInformActivity, which wires its back button.
 */
package com.alvatix.tangsw.activity.mine.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupInformActivity_ViewBinder implements ViewBinder<GroupInformActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupInformActivity target, Object source) {
    return new GroupInformActivity_ViewBinding<>(target, finder, source);
  }
}
