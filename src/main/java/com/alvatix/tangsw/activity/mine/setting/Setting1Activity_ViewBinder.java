/*
 * Butter Knife binder for Setting1Activity. bind builds a Setting1Activity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Setting1Activity_ViewBinder implements ViewBinder<Setting1Activity> {
  @Override
  public Unbinder bind(Finder finder, Setting1Activity target, Object source) {
    return new Setting1Activity_ViewBinding<>(target, finder, source);
  }
}
