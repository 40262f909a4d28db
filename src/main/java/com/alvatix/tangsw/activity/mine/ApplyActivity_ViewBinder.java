/*
 * Binds an ApplyActivity by returning a new ApplyActivity_ViewBinding built from the target,
 * finder and source, which serves as the Unbinder.
 */
package com.alvatix.tangsw.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyActivity_ViewBinder implements ViewBinder<ApplyActivity> {
  @Override public Unbinder bind(Finder finder, ApplyActivity target, Object source) {
    return new ApplyActivity_ViewBinding<>(target, finder, source);
  }
}
