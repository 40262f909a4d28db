/*
 * Fills IntegralActivity's view fields from the layout by id and routes clicks on the share icon
 * and the explain text to its onViewClicked. The constructor does the binding and keeps both
 * clickable views, so that unbind can detach their listeners. unbind then nulls every field and
 * may run only once.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ivShareClickView;

  private View tvExplainClickView;

  public IntegralActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.rl_head = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    View view;
    // The view is looked up first and then cast, so the same View can receive a listener. A
    // missing id or a wrong type fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a quick
    // double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_r2, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = finder.castView(view, R.id.tv_r2, "field 'tvExplain'", TextView.class);
    tvExplainClickView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivL = null;
    target.tvTitle = null;
    target.rvContent = null;
    target.srf = null;
    target.rl_head = null;
    target.ivShare = null;
    target.tvExplain = null;

    // The listeners are removed so these views no longer hold the binding, which refers to the
    // target activity.
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvExplainClickView.setOnClickListener(null);
    tvExplainClickView = null;

    this.target = null;
  }
}
