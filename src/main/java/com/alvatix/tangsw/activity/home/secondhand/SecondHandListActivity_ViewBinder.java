/*
 * Hands ButterKnife the binding for SecondHandListActivity by constructing
 * SecondHandListActivity_ViewBinding with the given target, finder and source.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondHandListActivity_ViewBinder implements ViewBinder<SecondHandListActivity> {
  @Override
  public Unbinder bind(Finder finder, SecondHandListActivity target, Object source) {
    return new SecondHandListActivity_ViewBinding<>(target, finder, source);
  }
}
