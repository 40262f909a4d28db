/*
 * Binds SellFragment's views by handing the target, finder and source to a new
 * SellFragment_ViewBinding, returned as its Unbinder.
 */
package com.alvatix.tangsw.fragment.secondhand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellFragment_ViewBinder implements ViewBinder<SellFragment> {
  @Override public Unbinder bind(Finder finder, SellFragment target, Object source) {
    return new SellFragment_ViewBinding<>(target, finder, source);
  }
}
