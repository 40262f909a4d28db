/*
 * Butter Knife view binder that hands a MineChangePActivity to MineChangePActivity_ViewBinding,
 * which binds its views and click handler.
 */
package com.alvatix.tangsw.activity.mine.person;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineChangePActivity_ViewBinder implements ViewBinder<MineChangePActivity> {
  @Override
  public Unbinder bind(Finder finder, MineChangePActivity target, Object source) {
    return new MineChangePActivity_ViewBinding<>(target, finder, source);
  }
}
