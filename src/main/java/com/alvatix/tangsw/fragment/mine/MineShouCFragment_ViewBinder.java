/*
 * Hooks MineShouCFragment into Butter Knife: bind creates a MineShouCFragment_ViewBinding from the
 * fragment, the finder and the source, and returns it as the Unbinder.
 */
package com.alvatix.tangsw.fragment.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineShouCFragment_ViewBinder implements ViewBinder<MineShouCFragment> {
  @Override public Unbinder bind(Finder finder, MineShouCFragment target, Object source) {
    return new MineShouCFragment_ViewBinding<>(target, finder, source);
  }
}
