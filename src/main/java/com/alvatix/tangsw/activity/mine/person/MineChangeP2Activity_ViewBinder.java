/*
 * Butter Knife view binder that hands a MineChangeP2Activity to MineChangeP2Activity_ViewBinding,
 * which binds its views and click handler.
 */
package com.alvatix.tangsw.activity.mine.person;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineChangeP2Activity_ViewBinder implements ViewBinder<MineChangeP2Activity> {
  @Override
  public Unbinder bind(Finder finder, MineChangeP2Activity target, Object source) {
    return new MineChangeP2Activity_ViewBinding<>(target, finder, source);
  }
}
