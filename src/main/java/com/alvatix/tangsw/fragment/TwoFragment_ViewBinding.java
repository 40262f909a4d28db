/*
 * Binds two refresh layouts, two lists, two container layouts, two filter rows with their texts,
 * the two segment texts and an add image onto the fragment. Four views (centerTv1, centerTv2, type
 * and location) get debouncing listeners that all call onViewClicked, which has to branch on the
 * view id. ivAdd is bound as a field with no listener. unbind, allowed once, nulls the thirteen
 * fields and removes the four listeners through the kept references.
 */
package com.alvatix.tangsw.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds both halves of the second-hand tab. The two segment texts and the two filter rows go to
 * onViewClicked; the add button's listener is set by the fragment.
 */
public class TwoFragment_ViewBinding<T extends TwoFragment> implements Unbinder {
  protected T target;

  /**
   * The four *ClickView fields exist so unbind can remove the listeners; the fragment's own fields
   * refer to the same views.
   */
  private View centerTv1ClickView;

  private View centerTv2ClickView;

  private View typeClickView;

  private View locationClickView;

  /**
   * Lookups run in the order written and throw on a missing id or a wrong view class; the
   * description string names the field in that error.
   */
  public TwoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fetched untyped so one lookup serves both the centerTv1 field and the listener.
    view = finder.findRequiredView(source, R.id.center_tv1, "field 'centerTv1' and method 'onViewClicked'");
    target.centerTv1 = finder.castView(view, R.id.center_tv1, "field 'centerTv1'", TextView.class);
    centerTv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_tv2, "field 'centerTv2' and method 'onViewClicked'");
    target.centerTv2 = finder.castView(view, R.id.center_tv2, "field 'centerTv2'", TextView.class);
    centerTv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here; any click handling for ivAdd has to be set by the fragment.
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.childtype = finder.findRequiredViewAsType(source, R.id.childtype, "field 'childtype'", TextView.class);
    // The type and location rows are LinearLayouts that get both a field and a listener. childtype
    // and market are plain TextViews with no listener.
    view = finder.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = finder.castView(view, R.id.type, "field 'type'", LinearLayout.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.market = finder.findRequiredViewAsType(source, R.id.market, "field 'market'", TextView.class);
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = finder.castView(view, R.id.location, "field 'location'", LinearLayout.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srf2 = finder.findRequiredViewAsType(source, R.id.srf2, "field 'srf2'", SwipeRefreshLayout.class);
    target.rv2 = finder.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.twoLay1 = finder.findRequiredViewAsType(source, R.id.twoLay1, "field 'twoLay1'", LinearLayout.class);
    target.twoLay2 = finder.findRequiredViewAsType(source, R.id.twoLay2, "field 'twoLay2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds this.target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerTv1 = null;
    target.centerTv2 = null;
    target.ivAdd = null;
    target.rv = null;
    target.srf = null;
    target.childtype = null;
    target.type = null;
    target.market = null;
    target.location = null;
    target.srf2 = null;
    target.rv2 = null;
    target.twoLay1 = null;
    target.twoLay2 = null;

    // Detaching first removes the captured target from each view before the kept reference is
    // dropped.
    centerTv1ClickView.setOnClickListener(null);
    centerTv1ClickView = null;
    centerTv2ClickView.setOnClickListener(null);
    centerTv2ClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;

    this.target = null;
  }
}
