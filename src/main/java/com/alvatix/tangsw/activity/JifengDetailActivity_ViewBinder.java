/*
 * bind wraps the target, finder and source in a new JifengDetailActivity_ViewBinding and returns
 * it as the Unbinder.
 */
package com.alvatix.tangsw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JifengDetailActivity_ViewBinder implements ViewBinder<JifengDetailActivity> {
  @Override public Unbinder bind(Finder finder, JifengDetailActivity target, Object source) {
    return new JifengDetailActivity_ViewBinding<>(target, finder, source);
  }
}
