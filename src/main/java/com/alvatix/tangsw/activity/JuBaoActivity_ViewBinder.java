/*
 * bind wraps the target, finder and source in a new JuBaoActivity_ViewBinding and returns it as
 * the Unbinder.
 */
package com.alvatix.tangsw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JuBaoActivity_ViewBinder implements ViewBinder<JuBaoActivity> {
  @Override public Unbinder bind(Finder finder, JuBaoActivity target, Object source) {
    return new JuBaoActivity_ViewBinding<>(target, finder, source);
  }
}
