/*
 * Creates MineMainActivity_ViewBinding for each MineMainActivity target and source that
 * ButterKnife asks this binder to bind.
 */
package com.alvatix.tangsw.activity.mine.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMainActivity_ViewBinder implements ViewBinder<MineMainActivity> {
  @Override
  public Unbinder bind(Finder finder, MineMainActivity target, Object source) {
    return new MineMainActivity_ViewBinding<>(target, finder, source);
  }
}
