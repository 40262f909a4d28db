/*
 * Binds only tvTitle of a SetMealActivity from tv_title and nulls it on unbind, which throws if
 * target has already been cleared.
 */
package com.alvatix.tangsw.activity.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the title; the list is looked up by the activity.
 */
public class SetMealActivity_ViewBinding<T extends SetMealActivity> implements Unbinder {
  protected T target;

  public SetMealActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if tv_title is absent from the source or is not a TextView.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
