/*
 * Binds a JiFenPaySActivity by creating a JiFenPaySActivity_ViewBinding for the target, finder and
 * source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.activity.jifen;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenPaySActivity_ViewBinder implements ViewBinder<JiFenPaySActivity> {

  @Override
  public Unbinder bind(Finder finder, JiFenPaySActivity target, Object source) {
    return new JiFenPaySActivity_ViewBinding<>(target, finder, source);
  }
}
