/*
 * Gives ButterKnife a binder for the plan-list row holder; bind only builds the matching
 * ViewBinding, which fills the holder's view fields.
 */
package com.alvatix.tangsw.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyVipActivity$MyAdapter$HoldView_ViewBinder implements ViewBinder<BuyVipActivity.MyAdapter.HoldView> {
  @Override
  public Unbinder bind(Finder finder, BuyVipActivity.MyAdapter.HoldView target, Object source) {
    return new BuyVipActivity$MyAdapter$HoldView_ViewBinding<>(target, finder, source);
  }
}
