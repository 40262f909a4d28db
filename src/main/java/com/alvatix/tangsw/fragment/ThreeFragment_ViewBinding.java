/*
 * Binds the header views, three summary texts, the refresh layout and the list onto the fragment.
 * Clicks from iv_r and lay1 go to the shared onViewClicked, which has to branch on the view id.
 * unbind, allowed once, nulls the eight fields and removes both listeners.
 */
package com.alvatix.tangsw.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the team summary and the income list. The team block (lay1) and the record icon (iv_r)
 * go to onViewClicked.
 */
public class ThreeFragment_ViewBinding<T extends ThreeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener; the fragment has no field for lay1, so lay1ClickView
   * is that view's only reference here.
   */
  private View ivRClickView;

  private View lay1ClickView;

  public ThreeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Fetched untyped so one lookup both fills the ivR field through castView and keeps a raw
    // reference for the listener.
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onViewClicked'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    ivRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Listener only: the fragment gets no field for lay1.
    view = finder.findRequiredView(source, R.id.lay1, "method 'onViewClicked'");
    lay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivL = null;
    target.tvTitle = null;
    target.ivR = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.srf = null;
    target.rv = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // captured target.
    ivRClickView.setOnClickListener(null);
    ivRClickView = null;
    lay1ClickView.setOnClickListener(null);
    lay1ClickView = null;

    this.target = null;
  }
}
