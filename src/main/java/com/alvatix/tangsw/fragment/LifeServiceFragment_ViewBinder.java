/*
 * Binds a LifeServiceFragment by creating a LifeServiceFragment_ViewBinding for the target, finder
 * and source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifeServiceFragment_ViewBinder implements ViewBinder<LifeServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, LifeServiceFragment target, Object source) {
    return new LifeServiceFragment_ViewBinding<>(target, finder, source);
  }
}
