/*
 * Binds a FourFragment by creating a FourFragment_ViewBinding for the given target, finder and
 * source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FourFragment_ViewBinder implements ViewBinder<FourFragment> {
  @Override
  public Unbinder bind(Finder finder, FourFragment target, Object source) {
    return new FourFragment_ViewBinding<>(target, finder, source);
  }
}
