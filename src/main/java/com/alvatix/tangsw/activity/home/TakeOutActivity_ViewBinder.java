/*
 * Creates the ButterKnife binding object that attaches TakeOutActivity's annotated views and click
 * handlers to the given source.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeOutActivity_ViewBinder implements ViewBinder<TakeOutActivity> {
  @Override public Unbinder bind(Finder finder, TakeOutActivity target, Object source) {
    return new TakeOutActivity_ViewBinding<>(target, finder, source);
  }
}
