/*
 * Gives Butter Knife a SetMealActivity_ViewBinding for the target, which binds SetMealActivity's
 * annotated fields such as tvTitle.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetMealActivity_ViewBinder implements ViewBinder<SetMealActivity> {
  @Override
  public Unbinder bind(Finder finder, SetMealActivity target, Object source) {
    return new SetMealActivity_ViewBinding<>(target, finder, source);
  }
}
