/*
 * Butter Knife binder that, given a NearProductActivity, finder and view source, returns a
 * NearProductActivity_ViewBinding, which serves as the Unbinder.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearProductActivity_ViewBinder implements ViewBinder<NearProductActivity> {
  @Override
  public Unbinder bind(Finder finder, NearProductActivity target, Object source) {
    return new NearProductActivity_ViewBinding<>(target, finder, source);
  }
}
