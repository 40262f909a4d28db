/*
 * Fills five fields of the target from the source in one constructor pass and releases them in
 * unbind. The swipe layout and the list come first, then the title, the rating bar and the score.
 * Each lookup throws if its id is missing or its view has another class, which stops the lookups
 * after it. No listeners are attached, so unbind only nulls the fields and target.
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
 * The class declares these views without annotations; the ids are those of
 * activity_comment_list (rating bar rb and score tv_level, as in the takeout review tab).
 */
public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;

  public CommentListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rb, "field 'ratingBar'", RatingBar.class);
    target.level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'level'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so this guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srf = null;
    target.rv = null;
    target.tvTitle = null;
    target.ratingBar = null;
    target.level = null;

    this.target = null;
  }
}
