/*
 * Binds GroupActivity's title TextView and RecyclerView fields, and clears them in unbind. unbind
 * throws on a second call because it nulls the stored target.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GroupActivity_ViewBinding<T extends GroupActivity> implements Unbinder {
  protected T target;

  public GroupActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it again fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rv = null;

    this.target = null;
  }
}
