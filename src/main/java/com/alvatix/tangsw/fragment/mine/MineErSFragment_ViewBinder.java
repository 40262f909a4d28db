/*
 * Builds a MineErSFragment_ViewBinding from the target fragment, finder and source, and returns it
 * as the Unbinder.
 */
package com.alvatix.tangsw.fragment.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineErSFragment_ViewBinder implements ViewBinder<MineErSFragment> {
  @Override
  public Unbinder bind(Finder finder, MineErSFragment target, Object source) {
    return new MineErSFragment_ViewBinding<>(target, finder, source);
  }
}
