/*
 * Gives ButterKnife a binding for MineTieZActivity by returning a MineTieZActivity_ViewBinding for
 * the target and source.
 */
package com.alvatix.tangsw.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineTieZActivity_ViewBinder implements ViewBinder<MineTieZActivity> {
  @Override
  public Unbinder bind(Finder finder, MineTieZActivity target, Object source) {
    return new MineTieZActivity_ViewBinding<>(target, finder, source);
  }
}
