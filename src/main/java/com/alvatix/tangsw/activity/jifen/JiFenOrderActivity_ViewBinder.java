/*
 * Binds a JiFenOrderActivity by creating a JiFenOrderActivity_ViewBinding for the target, finder
 * and source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.jifen;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenOrderActivity_ViewBinder implements ViewBinder<JiFenOrderActivity> {

  @Override
  public Unbinder bind(Finder finder, JiFenOrderActivity target, Object source) {
    return new JiFenOrderActivity_ViewBinding<>(target, finder, source);
  }
}
