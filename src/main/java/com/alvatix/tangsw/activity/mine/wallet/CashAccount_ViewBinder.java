/*
 * Connects CashAccount to ButterKnife: bind returns a new CashAccount_ViewBinding for the target,
 * built from the given finder and source, as its Unbinder.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashAccount_ViewBinder implements ViewBinder<CashAccount> {
  @Override
  public Unbinder bind(Finder finder, CashAccount target, Object source) {
    return new CashAccount_ViewBinding<>(target, finder, source);
  }
}
