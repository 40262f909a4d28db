/*
 * Assigns four fields of a SecondHandActivity to views found by resource id, with no click
 * handling: a segment tab layout, an add image, a view pager and a linear layout. unbind clears
 * those fields once and throws IllegalStateException if the target is already gone.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.SegmentTabLayout;
import com.alvatix.tangsw.R;

public class SecondHandActivity_ViewBinding<T extends SecondHandActivity> implements Unbinder {
  protected T target;

  /**
   * target need not be final here, since no listener captures it.
   */
  public SecondHandActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tl4 = finder.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", SegmentTabLayout.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.activityMineShouC = finder.findRequiredViewAsType(source, R.id.activity_mine_shou_c, "field 'activityMineShouC'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tl4 = null;
    target.ivAdd = null;
    target.viewpager = null;
    target.activityMineShouC = null;

    this.target = null;
  }
}
