/*
 * ButterKnife ViewBinder hook for MineMoneyAddActivity, returning a new
 * MineMoneyAddActivity_ViewBinding built from the target, finder and source.
 */
package com.alvatix.tangsw.activity.mine.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMoneyAddActivity_ViewBinder implements ViewBinder<MineMoneyAddActivity> {
  @Override 
  public Unbinder bind(Finder finder, MineMoneyAddActivity target, Object source) {
    return new MineMoneyAddActivity_ViewBinding<>(target, finder, source);
  }
}
