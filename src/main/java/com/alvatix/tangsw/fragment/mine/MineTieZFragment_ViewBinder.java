/*
 * Lets Butter Knife bind a MineTieZFragment: bind passes target, finder and source to a new
 * MineTieZFragment_ViewBinding and returns it.
 */
package com.alvatix.tangsw.fragment.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineTieZFragment_ViewBinder implements ViewBinder<MineTieZFragment> {
  @Override public Unbinder bind(Finder finder, MineTieZFragment target, Object source) {
    return new MineTieZFragment_ViewBinding<>(target, finder, source);
  }
}
