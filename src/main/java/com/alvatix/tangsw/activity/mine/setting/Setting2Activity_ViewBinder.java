/*
 * Butter Knife binder for Setting2Activity. bind builds a Setting2Activity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Setting2Activity_ViewBinder implements ViewBinder<Setting2Activity> {
  @Override
  public Unbinder bind(Finder finder, Setting2Activity target, Object source) {
    return new Setting2Activity_ViewBinding<>(target, finder, source);
  }
}
