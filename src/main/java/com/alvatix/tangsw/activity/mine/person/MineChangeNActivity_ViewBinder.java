/*
 * Creates the MineChangeNActivity view binding for Butter Knife, returning it as the Unbinder that
 * later clears those bindings.
 */
package com.alvatix.tangsw.activity.mine.person;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineChangeNActivity_ViewBinder implements ViewBinder<MineChangeNActivity> {
  @Override
  public Unbinder bind(Finder finder, MineChangeNActivity target, Object source) {
    return new MineChangeNActivity_ViewBinding<>(target, finder, source);
  }
}
