/*
 * Binds a MineJiFActivity by returning a new MineJiFActivity_ViewBinding built from the target,
 * finder and source, which serves as the Unbinder.
 */
package com.alvatix.tangsw.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineJiFActivity_ViewBinder implements ViewBinder<MineJiFActivity> {
  @Override public Unbinder bind(Finder finder, MineJiFActivity target, Object source) {
    return new MineJiFActivity_ViewBinding<>(target, finder, source);
  }
}
