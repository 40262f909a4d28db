/*
 * Creates a ThreeFragment_ViewBinding from the target, finder and source so ButterKnife can fill
 * ThreeFragment's bound view fields.
 */
package com.alvatix.tangsw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThreeFragment_ViewBinder implements ViewBinder<ThreeFragment> {
  @Override public Unbinder bind(Finder finder, final ThreeFragment target, Object source) {
    return new ThreeFragment_ViewBinding<>(target, finder, source);
  }
}
