/*
 * Looks up the segment tab bar and the pager in an inflated layout and stores them in the
 * activity's fields, and unbind() clears them again. The constructor needs the layout to exist
 * already, because each lookup throws if its id is missing or the view has another type. A second
 * call to unbind() throws.
 */
package com.alvatix.tangsw.activity.mine;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds the tab bar and pager of the forum-post tabs.
 */
public class MineTieZActivity_ViewBinding<T extends MineTieZActivity> implements Unbinder {
  protected T target;

  public MineTieZActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tl4 = finder.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", SegmentTabLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tl4 = null;
    target.viewpager = null;

    this.target = null;
  }
}
