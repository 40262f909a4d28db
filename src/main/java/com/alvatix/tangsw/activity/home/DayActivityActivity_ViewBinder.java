/*
 * Butter Knife binder for DayActivityActivity that returns a new DayActivityActivity_ViewBinding,
 * built from target, finder and source, as the Unbinder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DayActivityActivity_ViewBinder implements ViewBinder<DayActivityActivity> {
  @Override
  public Unbinder bind(Finder finder, DayActivityActivity target, Object source) {
    return new DayActivityActivity_ViewBinding<>(target, finder, source);
  }
}
