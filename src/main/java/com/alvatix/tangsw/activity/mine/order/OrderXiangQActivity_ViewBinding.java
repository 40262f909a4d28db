/*
 * Connects an OrderXiangQActivity to the views of its layout. The constructor finds each view by
 * resource id in source, casts it to its widget type and stores it in the matching field of
 * target, including a WebView. Four views receive click listeners, and every one of them calls
 * target.onClick with the clicked view, so a single handler must tell them apart. Those four views
 * are kept in private fields so unbind can detach their listeners before it clears all target
 * fields and drops target.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * T is bounded by OrderXiangQActivity, which lets the constructor assign straight to that
 * activity's view fields.
 */
public class OrderXiangQActivity_ViewBinding<T extends OrderXiangQActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes. unbind uses null here to reject a repeated
   * call.
   */
  protected T target;

  /**
   * Holds the rl_daipingjia2 view for listener removal. The next three fields hold tv_pay,
   * rel_shop and rl_goods for the same purpose.
   */
  private View view7f0a01dd;

  private View view7f0a01fb;

  private View view7f0a0196;

  private View view7f0a0217;

  /**
   * Each find call is required, so a layout missing any listed id makes ButterKnife throw here
   * with the quoted description, rather than leaving a null field.
   */
  public OrderXiangQActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.ivR = finder.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.tvR = finder.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAdd = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlDaipingjia1 = finder.findRequiredViewAsType(source, R.id.rl_daipingjia1, "field 'rlDaipingjia1'", RelativeLayout.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.level = finder.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.llYiwancheng = finder.findRequiredViewAsType(source, R.id.ll_yiwancheng, "field 'llYiwancheng'", LinearLayout.class);
    target.rlDaixiaofei = finder.findRequiredViewAsType(source, R.id.rl_daixiaofei, "field 'rlDaixiaofei'", RelativeLayout.class);
    // rl_daipingjia2 is needed both as a field and as a click source, so the view is looked up
    // once and then cast to RelativeLayout.
    view = finder.findRequiredView(source, R.id.rl_daipingjia2, "field 'rlDaipingjia2' and method 'onClick'");
    target.rlDaipingjia2 = finder.castView(view, R.id.rl_daipingjia2, "field 'rlDaipingjia2'", RelativeLayout.class);
    view7f0a01dd = view;
    // p0 is the view that was clicked. Passing it lets onClick branch on which of the four views
    // fired. The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDaizhifu = finder.findRequiredViewAsType(source, R.id.rl_daizhifu, "field 'rlDaizhifu'", RelativeLayout.class);
    // tv_pay follows the same single lookup, cast and listener pattern as rl_daipingjia2.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopname = finder.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvProductname = finder.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.tvProductnum = finder.findRequiredViewAsType(source, R.id.tv_productnum, "field 'tvProductnum'", TextView.class);
    target.tvProductfee = finder.findRequiredViewAsType(source, R.id.tv_productfee, "field 'tvProductfee'", TextView.class);
    target.tvOrderno = finder.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    target.tvQuanno = finder.findRequiredViewAsType(source, R.id.tv_quanno, "field 'tvQuanno'", TextView.class);
    target.tvPing = finder.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    target.tvQuanno2 = finder.findRequiredViewAsType(source, R.id.tv_quanno2, "field 'tvQuanno2'", TextView.class);
    // The id is lowercase webview while the field is webView; the lookup uses the id exactly as
    // written.
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // rel_shop and rl_goods have no fields on target. They are looked up only to receive listeners
    // and are stored privately for unbinding.
    view = finder.findRequiredView(source, R.id.rel_shop, "method 'onClick'");
    view7f0a0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods, "method 'onClick'");
    view7f0a0217 = view;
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
    // A second unbind call fails here, because the first one sets this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivL = null;
    target.ivR = null;
    target.tvR = null;
    target.rlHead = null;
    target.ivImg = null;
    target.tvAdd = null;
    target.tvType = null;
    target.rlDaipingjia1 = null;
    target.ratingBar = null;
    target.level = null;
    target.llYiwancheng = null;
    target.rlDaixiaofei = null;
    target.rlDaipingjia2 = null;
    target.rlDaizhifu = null;
    target.tvPay = null;
    target.tvShopname = null;
    target.tvProductname = null;
    target.tvProductnum = null;
    target.tvProductfee = null;
    target.tvOrderno = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvTotalfee = null;
    target.tvQuanno = null;
    target.tvPing = null;
    target.tvQuanno2 = null;
    target.webView = null;

    // Each listener is cleared before its reference is dropped, so the views no longer hold
    // listeners that capture target.
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
    view7f0a0217.setOnClickListener(null);
    view7f0a0217 = null;

    // Cleared last so the field and listener cleanup above still has target available.
    this.target = null;
  }
}
