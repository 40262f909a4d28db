/*
 * Binds the inbox header, list, refresh layout and bottom edit bar into the target, and sends taps
 * on tv_r, tv_dele and ll_click_all to its onClick. Each of those three views is found once and
 * used both as a target field and as a click source. A private copy is kept so unbind can still
 * detach the listener after the target field is cleared. unbind may run once, and afterwards every
 * field it bound on the target is null.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the inbox with its edit bar; tv_r, ll_click_all and tv_dele go to onClick.
 */
public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  private View viewTvR;

  private View viewTvDele;

  private View viewLlClickAll;

  /**
   * final lets the three anonymous listeners capture target. Each one passes the clicked view, so
   * onClick must branch on its id.
   */
  public MessageListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    viewTvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    // The binding expects an ImageView here, so the layout's checkbox_all must be an ImageView or
    // a subclass, or this line throws.
    target.checkboxAll = finder.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_dele, "field 'tvDele' and method 'onClick'");
    target.tvDele = finder.castView(view, R.id.tv_dele, "field 'tvDele'", TextView.class);
    viewTvDele = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast to LinearLayout happens before the listener is attached, so a wrong view type
    // throws before any listener is set on this row.
    view = finder.findRequiredView(source, R.id.ll_click_all, "field 'llClickAll' and method 'onClick'");
    target.llClickAll = finder.castView(view, R.id.ll_click_all, "field 'llClickAll'", LinearLayout.class);
    viewLlClickAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlButton is the last lookup, so a missing rl_button id throws only after the three listeners
    // above are already attached.
    target.rlButton = finder.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivL = null;
    target.tvTitle = null;
    target.tvR = null;
    target.rlHead = null;
    target.rv = null;
    target.srf = null;
    target.checkboxAll = null;
    target.tvDele = null;
    target.llClickAll = null;
    target.rlButton = null;

    // Each listener captures target, so removing them lets the activity be collected even if one
    // of these views outlives it.
    viewTvR.setOnClickListener(null);
    viewTvR = null;
    viewTvDele.setOnClickListener(null);
    viewTvDele = null;
    viewLlClickAll.setOnClickListener(null);
    viewLlClickAll = null;

    this.target = null;
  }
}
