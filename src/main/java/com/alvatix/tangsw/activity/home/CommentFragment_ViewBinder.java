/*
 * Hands ButterKnife's bind call for CommentFragment to CommentFragment_ViewBinding, passing
 * target, finder and source along.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentFragment_ViewBinder implements ViewBinder<CommentFragment> {
  @Override public Unbinder bind(Finder finder, CommentFragment target, Object source) {
    return new CommentFragment_ViewBinding<>(target, finder, source);
  }
}
