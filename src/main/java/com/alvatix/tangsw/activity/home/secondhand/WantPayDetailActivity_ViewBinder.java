/*
 * Butter Knife binder for WantPayDetailActivity. bind passes the target, finder and source to a
 * new WantPayDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WantPayDetailActivity_ViewBinder implements ViewBinder<WantPayDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WantPayDetailActivity target, Object source) {
    return new WantPayDetailActivity_ViewBinding<>(target, finder, source);
  }
}
