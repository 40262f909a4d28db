/*
 * Stores four views from the source on the target for the review tab and clears them in unbind,
 * which throws if run twice. No click handling is bound. The constructor fails at once if any id
 * is missing or holds a view of another class.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the review tab: refresh layout, list, the shop rating bar (rb) and its score (tv_level).
 */
public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  public CommentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // ratingBar must be a RatingBar; any other view class under rb makes the lookup throw.
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rb, "field 'ratingBar'", RatingBar.class);
    target.level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'level'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srf = null;
    target.rv = null;
    target.ratingBar = null;
    target.level = null;

    this.target = null;
  }
}
