/*
 * Hands ButterKnife the binding for SecondHandDetailActivity by constructing
 * SecondHandDetailActivity_ViewBinding with the given target, finder and source.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondHandDetailActivity_ViewBinder implements ViewBinder<SecondHandDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SecondHandDetailActivity target, Object source) {
    return new SecondHandDetailActivity_ViewBinding<>(target, finder, source);
  }
}
