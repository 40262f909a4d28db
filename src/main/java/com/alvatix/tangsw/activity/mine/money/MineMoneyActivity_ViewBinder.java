/*
 * ButterKnife ViewBinder hook for MineMoneyActivity, returning a new MineMoneyActivity_ViewBinding
 * built from the target, finder and source.
 */
package com.alvatix.tangsw.activity.mine.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMoneyActivity_ViewBinder implements ViewBinder<MineMoneyActivity> {
  @Override 
  public Unbinder bind(Finder finder, MineMoneyActivity target, Object source) {
    return new MineMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
