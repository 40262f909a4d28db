/*
 * Butterknife binder that creates a MyGroupActivity_ViewBinding for the given finder, activity and
 * view source.
 */
package com.alvatix.tangsw.activity.mine.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGroupActivity_ViewBinder implements ViewBinder<MyGroupActivity> {
  @Override public Unbinder bind(Finder finder, MyGroupActivity target, Object source) {
    return new MyGroupActivity_ViewBinding<>(target, finder, source);
  }
}
