/*
 * Hands ButterKnife a new BalanceCash_ViewBinding for the target, finder and source; that binding
 * is the returned Unbinder.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceCash_ViewBinder implements ViewBinder<BalanceCash> {
  @Override public Unbinder bind(Finder finder, BalanceCash target, Object source) {
    return new BalanceCash_ViewBinding<>(target, finder, source);
  }
}
