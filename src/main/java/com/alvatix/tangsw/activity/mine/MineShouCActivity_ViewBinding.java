/*
 * Binds a MineShouCActivity's tab bar and pager, plus tv_bianji as both a TextView field and a
 * click source. Its listener calls the target's no-argument onClick(), so the handler is not told
 * which view was tapped. unbind nulls three fields, detaches that one listener and clears target.
 */
package com.alvatix.tangsw.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds the tab bar and pager; the edit text toggles edit mode through onClick().
 */
public class MineShouCActivity_ViewBinding<T extends MineShouCActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener after target.tvBianji has already been nulled.
   */
  private View tvBianjiView;

  public MineShouCActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onClick'");
    target.tvBianji = finder.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    tvBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped, so any state the handler needs must come from the activity's own fields.
        target.onClick();
      }
    });
    target.tl4 = finder.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", SegmentTabLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBianji = null;
    target.tl4 = null;
    target.viewpager = null;

    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;

    this.target = null;
  }
}
