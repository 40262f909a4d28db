/*
 * Binds the tv_title TextView of an ApplyActivity to tvTitle and nulls it on unbind; a second
 * unbind throws because target is cleared at the end of the first.
 */
package com.alvatix.tangsw.activity.mine;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Fills the title; the form fields are looked up by the activity itself.
 */
public class ApplyActivity_ViewBinding<T extends ApplyActivity> implements Unbinder {
  protected T target;

  public ApplyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if tv_title is absent or is not a TextView.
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
