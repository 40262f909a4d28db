/*
 * Butter Knife view binder that creates a LuntanCommentActivity_ViewBinding for the activity and
 * returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LuntanCommentActivity_ViewBinder implements ViewBinder<LuntanCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, LuntanCommentActivity target, Object source) {
    return new LuntanCommentActivity_ViewBinding<>(target, finder, source);
  }
}
