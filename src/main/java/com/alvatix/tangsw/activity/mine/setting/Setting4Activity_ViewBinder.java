/*
 * Hands ButterKnife a Setting4Activity_ViewBinding for each bind request, passing the target,
 * finder and source through unchanged.
 */
package com.alvatix.tangsw.activity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Setting4Activity_ViewBinder implements ViewBinder<Setting4Activity> {
  @Override
  public Unbinder bind(Finder finder, Setting4Activity target, Object source) {
    return new Setting4Activity_ViewBinding<>(target, finder, source);
  }
}
