/*
 * Hands ButterKnife a new AddBank_ViewBinding for the target, finder and source; that binding is
 * the returned Unbinder.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddBank_ViewBinder implements ViewBinder<AddBank> {
  @Override public Unbinder bind(Finder finder, AddBank target, Object source) {
    return new AddBank_ViewBinding<>(target, finder, source);
  }
}
