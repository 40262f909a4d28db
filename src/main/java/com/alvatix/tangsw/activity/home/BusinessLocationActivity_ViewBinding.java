/*
 * Assigns three fields of the target from the source: the lists rv and childrv, and the title.
 * unbind nulls them again. Any missing id or view of another class makes the constructor throw and
 * name the field. unbind works once; a second call throws because target is already null.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the two lists and the title of the two-level picker. No clicks are bound here.
 */
public class BusinessLocationActivity_ViewBinding<T extends BusinessLocationActivity> implements Unbinder {
  protected T target;

  public BusinessLocationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.childrv = finder.findRequiredViewAsType(source, R.id.childrv, "field 'childrv'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.childrv = null;
    target.tvTitle = null;

    this.target = null;
  }
}
