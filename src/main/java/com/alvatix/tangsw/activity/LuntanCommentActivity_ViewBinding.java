/*
 * Fills four view fields of the comment screen from the source and sends taps on btn_comment to
 * the target's onClick. The constructor does every lookup at once and fails on any missing id.
 * unbind reverses the work once and throws if it is called again.
 */
package com.alvatix.tangsw.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the comment list, its refresh layout and the input; the send button goes to onClick.
 */
public class LuntanCommentActivity_ViewBinding<T extends LuntanCommentActivity> implements Unbinder {
  protected T target;

  /**
   * btn_comment has no field on the target, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View btnCommentClickView;

  public LuntanCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etComment = finder.findRequiredViewAsType(source, R.id.et_comment_inup, "field 'etComment'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_tab_luntan, "field 'rvContent'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf_luntan, "field 'srf'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'onClick'");
    btnCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onClick can tell by its id which view fired.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etComment = null;
    target.tvTitle = null;
    target.rvContent = null;
    target.srf = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // reaches the activity.
    btnCommentClickView.setOnClickListener(null);
    btnCommentClickView = null;

    this.target = null;
  }
}
