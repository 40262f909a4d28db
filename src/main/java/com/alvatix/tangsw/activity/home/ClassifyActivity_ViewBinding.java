/*
 * Looks up rv and tv_title in the source once and stores them on the target as a RecyclerView and
 * a TextView. unbind nulls both and then target, so a second unbind throws. No listeners are
 * attached.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the picker list and its title.
 */
public class ClassifyActivity_ViewBinding<T extends ClassifyActivity> implements Unbinder {
  protected T target;

  public ClassifyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if rv is missing or is not a RecyclerView.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvTitle = null;

    this.target = null;
  }
}
