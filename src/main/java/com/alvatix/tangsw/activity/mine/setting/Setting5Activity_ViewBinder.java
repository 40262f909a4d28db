/*
 * Hands ButterKnife a Setting5Activity_ViewBinding for each bind request, passing the target,
 * finder and source through unchanged.
 */
package com.alvatix.tangsw.activity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Setting5Activity_ViewBinder implements ViewBinder<Setting5Activity> {
  @Override
  public Unbinder bind(Finder finder, Setting5Activity target, Object source) {
    return new Setting5Activity_ViewBinding<>(target, finder, source);
  }
}
