/*
 * Binds MineAddressXQActivity's views by returning a new MineAddressXQActivity_ViewBinding built
 * from the target activity, the given finder and the source object.
 */
package com.alvatix.tangsw.activity.mine.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MineAddressXQActivity_ViewBinder implements ViewBinder<MineAddressXQActivity> {
  @Override
  public Unbinder bind(Finder finder, MineAddressXQActivity target, Object source) {
    return new MineAddressXQActivity_ViewBinding<>(target, finder, source);
  }
}
