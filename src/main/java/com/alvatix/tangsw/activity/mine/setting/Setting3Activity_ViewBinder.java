/*
 * Butter Knife binder for Setting3Activity. bind builds a Setting3Activity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Setting3Activity_ViewBinder implements ViewBinder<Setting3Activity> {
  @Override
  public Unbinder bind(Finder finder, Setting3Activity target, Object source) {
    return new Setting3Activity_ViewBinding<>(target, finder, source);
  }
}
