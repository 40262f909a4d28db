/*
 * Butter Knife view binder for MineAddressActivity2: bind returns a new
 * MineAddressActivity2_ViewBinding as the Unbinder that later clears those views.
 */
package com.alvatix.tangsw.activity.mine.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineAddressActivity2_ViewBinder
    implements ViewBinder<MineAddressActivity2> {
  @Override
  public Unbinder bind(Finder finder, MineAddressActivity2 target, Object source) {
    return new MineAddressActivity2_ViewBinding<>(target, finder, source);
  }
}
