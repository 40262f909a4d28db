/*
 * Binds MainActivity's root container and its five tab views, and clears them again on unbind. The
 * constructor looks up each view by id and assigns it to the activity's fields; unbind sets those
 * fields back to null. A binding can be unbound only once.
 */
package com.alvatix.tangsw;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the tab container and the five tab views. The tab clicks are wired by the activity
 * itself, so no listeners are set here.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail when an id is missing or has another type, and the message names
    // the field.
    target.flRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvLifeService = finder.findRequiredViewAsType(source, R.id.tv_life_service, "field 'tvLifeService'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flRoot = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvLifeService = null;

    this.target = null;
  }
}
