/*
 * Creates the ButterKnife view binding object for HomeSeacherRActivity, passing the activity,
 * finder and source view straight through.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSeacherRActivity_ViewBinder implements ViewBinder<HomeSeacherRActivity> {
  @Override public Unbinder bind(Finder finder, HomeSeacherRActivity target, Object source) {
    return new HomeSeacherRActivity_ViewBinding<>(target, finder, source);
  }
}
