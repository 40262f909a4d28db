/*
 * Butter Knife view binder that creates a LuntanDetailActivity_ViewBinding for the activity and
 * returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LuntanDetailActivity_ViewBinder implements ViewBinder<LuntanDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LuntanDetailActivity target, Object source) {
    return new LuntanDetailActivity_ViewBinding<>(target, finder, source);
  }
}
