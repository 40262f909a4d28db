/*
 * Binds WantBuyFragment's views by handing the target, finder and source to a new
 * WantBuyFragment_ViewBinding, returned as its Unbinder.
 */
package com.alvatix.tangsw.fragment.secondhand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WantBuyFragment_ViewBinder implements ViewBinder<WantBuyFragment> {
  @Override public Unbinder bind(Finder finder, WantBuyFragment target, Object source) {
    return new WantBuyFragment_ViewBinding<>(target, finder, source);
  }
}
