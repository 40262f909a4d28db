/*
 * Hands ButterKnife a new AddAlipay_ViewBinding for the target, finder and source; that binding is
 * the returned Unbinder.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAlipay_ViewBinder implements ViewBinder<AddAlipay> {
  @Override public Unbinder bind(Finder finder, AddAlipay target, Object source) {
    return new AddAlipay_ViewBinding<>(target, finder, source);
  }
}
