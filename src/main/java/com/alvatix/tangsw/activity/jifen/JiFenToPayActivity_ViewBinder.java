/*
 * Links ButterKnife to JiFenToPayActivity: bind hands the target, finder and source to a new
 * JiFenToPayActivity_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.jifen;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenToPayActivity_ViewBinder implements ViewBinder<JiFenToPayActivity> {
  @Override
  public Unbinder bind(Finder finder, JiFenToPayActivity target, Object source) {
    return new JiFenToPayActivity_ViewBinding<>(target, finder, source);
  }
}
