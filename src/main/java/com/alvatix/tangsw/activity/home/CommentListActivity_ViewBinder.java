/*
 * Gives ButterKnife a `CommentListActivity_ViewBinding` for the activity, passing the finder and
 * the source through unchanged.
 */
package com.alvatix.tangsw.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentListActivity_ViewBinder implements ViewBinder<CommentListActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentListActivity target, Object source) {
    return new CommentListActivity_ViewBinding<>(target, finder, source);
  }
}
