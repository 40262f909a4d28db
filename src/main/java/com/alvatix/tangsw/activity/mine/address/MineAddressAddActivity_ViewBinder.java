/*
 * Butter Knife view binder for MineAddressAddActivity: bind returns a new
 * MineAddressAddActivity_ViewBinding as the Unbinder for that screen.
 */
package com.alvatix.tangsw.activity.mine.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineAddressAddActivity_ViewBinder
    implements ViewBinder<MineAddressAddActivity> {
  @Override
  public Unbinder bind(Finder finder, MineAddressAddActivity target, Object source) {
    return new MineAddressAddActivity_ViewBinding<>(target, finder, source);
  }
}
