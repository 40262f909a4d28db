/*
 * Binds a BuyVipActivity by returning a new BuyVipActivity_ViewBinding built from the target,
 * finder and source, which serves as the Unbinder.
 */
package com.alvatix.tangsw.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyVipActivity_ViewBinder implements ViewBinder<BuyVipActivity> {
  @Override public Unbinder bind(Finder finder, BuyVipActivity target, Object source) {
    return new BuyVipActivity_ViewBinding<>(target, finder, source);
  }
}
