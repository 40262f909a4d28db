/*
 * Hands ButterKnife a TwoFragment_ViewBinding that binds the fragment's annotated views from the
 * given source.
 */
package com.alvatix.tangsw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class TwoFragment_ViewBinder implements ViewBinder<TwoFragment> {
  @Override
  public Unbinder bind(Finder finder, TwoFragment target, Object source) {
    return new TwoFragment_ViewBinding<>(target, finder, source);
  }
}
