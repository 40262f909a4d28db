/*
 * Connects MineTeamActivity to ButterKnife: bind returns a new MineTeamActivity_ViewBinding for
 * the target, built from the given finder and source, as its Unbinder.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineTeamActivity_ViewBinder implements ViewBinder<MineTeamActivity> {
  @Override
  public Unbinder bind(Finder finder, MineTeamActivity target, Object source) {
    return new MineTeamActivity_ViewBinding<>(target, finder, source);
  }
}
