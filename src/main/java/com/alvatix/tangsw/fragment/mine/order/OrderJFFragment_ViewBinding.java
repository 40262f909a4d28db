/*
 * Binds the tab strip and the FragmentVPager pager onto tabLayout and vp, and throws on a missing
 * id or a mismatched class. unbind nulls both fields and then target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.alvatix.tangsw.fragment.mine.order;

import android.support.design.widget.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.utils.FragmentVPager;

public class OrderJFFragment_ViewBinding<T extends OrderJFFragment> implements Unbinder {
  protected T target;

  public OrderJFFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", FragmentVPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vp = null;

    this.target = null;
  }
}
