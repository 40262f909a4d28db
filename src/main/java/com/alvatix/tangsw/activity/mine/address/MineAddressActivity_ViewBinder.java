/*
 * Butter Knife view binder for MineAddressActivity: bind returns a new
 * MineAddressActivity_ViewBinding as the Unbinder for that screen.
 */
package com.alvatix.tangsw.activity.mine.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineAddressActivity_ViewBinder
    implements ViewBinder<MineAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, MineAddressActivity target, Object source) {
    return new MineAddressActivity_ViewBinding<>(target, finder, source);
  }
}
