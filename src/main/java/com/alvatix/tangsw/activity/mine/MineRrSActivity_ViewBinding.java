/*
 * Binds a MineRrSActivity's segment tab bar, pager and add image to fields, and nulls them on
 * unbind. No listener is set, so unbind has nothing to detach.
 */
package com.alvatix.tangsw.activity.mine;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds the tab bar, pager and add button; the add button's listener is set by the activity.
 */
public class MineRrSActivity_ViewBinding<T extends MineRrSActivity> implements Unbinder {
  protected T target;

  public MineRrSActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // SegmentTabLayout comes from the flyco tablayout library; the cast fails unless the layout
    // uses that class or a subclass.
    target.tl4 = finder.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", SegmentTabLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if the binding has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tl4 = null;
    target.viewpager = null;
    target.ivAdd = null;

    this.target = null;
  }
}
