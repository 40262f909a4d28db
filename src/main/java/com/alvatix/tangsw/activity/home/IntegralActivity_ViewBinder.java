/*
 * Creates an IntegralActivity_ViewBinding, which does all view lookups and click wiring, and
 * returns it as the Unbinder that undoes them.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralActivity_ViewBinder implements ViewBinder<IntegralActivity> {
  @Override public Unbinder bind(Finder finder, IntegralActivity target, Object source) {
    return new IntegralActivity_ViewBinding<>(target, finder, source);
  }
}
