/*
 * Binds eleven display fields of the post detail screen and puts a debouncing listener on four
 * more views, each of which forwards the tapped view to the target's onClick. The four click views
 * are not fields of the target, so only this binding holds them until unbind. unbind runs once: it
 * nulls the fields and then detaches each listener.
 */
package com.alvatix.tangsw.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the post header, its web view and the counters. Save, like, comment and the title
 * bar's more button all go to onClick, which tells them apart by id.
 */
public class LuntanDetailActivity_ViewBinding<T extends LuntanDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields are the only holders of the clickable views. Each one is set just before its
   * listener is attached.
   */
  private View fgSaveClickView;

  private View fgLikeClickView;

  private View fgCommentClickView;

  private View ivRClickView;

  /**
   * target is final because each anonymous listener below captures it.
   */
  public LuntanDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view is not of the given class, and the
    // error names the field from the description string.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head_activity_weipaiquan_listdetail, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name_activity_weipaiquan_listdetail, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time_activity_weipaiquan_listdetail, "field 'tvTime'", TextView.class);
    target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag_activity_weipaiquan_listdetail, "field 'tvTag'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.wv_msg_activity_weipaiquan_listdetail, "field 'webView'", WebView.class);
    target.ivSave = finder.findRequiredViewAsType(source, R.id.iv_save_weipaiquan_listdetail, "field 'ivSave'", ImageView.class);
    target.ivLike = finder.findRequiredViewAsType(source, R.id.iv_like_weipaiquan_listdetail, "field 'ivLike'", ImageView.class);
    target.tvFavoritecount = finder.findRequiredViewAsType(source, R.id.tv_msg_luntan_save, "field 'tvFavoritecount'", TextView.class);
    target.tvCommentcount = finder.findRequiredViewAsType(source, R.id.tv_msg_luntan_comment, "field 'tvCommentcount'", TextView.class);
    target.tvGoodcount = finder.findRequiredViewAsType(source, R.id.tv_msg_luntan_like, "field 'tvGoodcount'", TextView.class);
    target.ivComment = finder.findRequiredViewAsType(source, R.id.iv_comment_weipaiquan_listdetail, "field 'ivComment'", ImageView.class);
    View view;
    // The click is bound to fg_save, which is a different id from the iv_save image bound above.
    view = finder.findRequiredView(source, R.id.fg_save, "method 'onClick'");
    fgSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local view variable is reused for each click target. Its value is copied into a
    // field first, so the next assignment does not lose it.
    view = finder.findRequiredView(source, R.id.fg_like, "method 'onClick'");
    fgLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_comment, "method 'onClick'");
    fgCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_r is wired the same way. Each of the four listeners passes the tapped view to onClick,
    // not a fixed id.
    view = finder.findRequiredView(source, R.id.iv_r, "method 'onClick'");
    ivRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since a completed unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTag = null;
    target.webView = null;
    target.ivSave = null;
    target.ivLike = null;
    target.tvFavoritecount = null;
    target.tvCommentcount = null;
    target.tvGoodcount = null;
    target.ivComment = null;

    // Listeners come off only after the fields are cleared. Each click view is then nulled, so the
    // binding keeps no views.
    fgSaveClickView.setOnClickListener(null);
    fgSaveClickView = null;
    fgLikeClickView.setOnClickListener(null);
    fgLikeClickView = null;
    fgCommentClickView.setOnClickListener(null);
    fgCommentClickView = null;
    ivRClickView.setOnClickListener(null);
    ivRClickView = null;

    this.target = null;
  }
}
