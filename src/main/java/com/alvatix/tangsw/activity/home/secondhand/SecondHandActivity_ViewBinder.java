/*
 * ButterKnife ViewBinder for SecondHandActivity: bind passes target, finder and source to a new
 * SecondHandActivity_ViewBinding and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondHandActivity_ViewBinder implements ViewBinder<SecondHandActivity> {
  @Override
  public Unbinder bind(Finder finder, SecondHandActivity target, Object source) {
    return new SecondHandActivity_ViewBinding<>(target, finder, source);
  }
}
