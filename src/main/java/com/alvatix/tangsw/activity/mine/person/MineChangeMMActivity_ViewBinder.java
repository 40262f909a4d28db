package com.alvatix.tangsw.activity.mine.person;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife calls this to bind MineChangeMMActivity. Keep the returned Unbinder for unbinding.
 */
public final class MineChangeMMActivity_ViewBinder implements ViewBinder<MineChangeMMActivity> {
  @Override
  public Unbinder bind(Finder finder, MineChangeMMActivity target, Object source) {
    return new MineChangeMMActivity_ViewBinding<>(target, finder, source);
  }
}
