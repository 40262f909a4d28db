/*
 * Hands ButterKnife a Setting6Activity_ViewBinding for each bind request, passing the target,
 * finder and source through unchanged.
 */
package com.alvatix.tangsw.activity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Setting6Activity_ViewBinder implements ViewBinder<Setting6Activity> {
  @Override
  public Unbinder bind(Finder finder, Setting6Activity target, Object source) {
    return new Setting6Activity_ViewBinding<>(target, finder, source);
  }
}
