/*
 * ButterKnife ViewBinder hook for MineMoneyShowActivity, returning a new
 * MineMoneyShowActivity_ViewBinding built from the target, finder and source.
 */
package com.alvatix.tangsw.activity.mine.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMoneyShowActivity_ViewBinder implements ViewBinder<MineMoneyShowActivity> {
  @Override 
  public Unbinder bind(Finder finder, MineMoneyShowActivity target, Object source) {
    return new MineMoneyShowActivity_ViewBinding<>(target, finder, source);
  }
}
