/*
 * Binds a MineRrSActivity by returning a new MineRrSActivity_ViewBinding built from the target,
 * finder and source, which serves as the Unbinder.
 */
package com.alvatix.tangsw.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineRrSActivity_ViewBinder implements ViewBinder<MineRrSActivity> {
  @Override public Unbinder bind(Finder finder, MineRrSActivity target, Object source) {
    return new MineRrSActivity_ViewBinding<>(target, finder, source);
  }
}
