/*
 * Binds the shop detail screen's views from the source onto the target and attaches a debouncing
 * listener to seven of them, each forwarding the tapped view to the target's onClick. Six of the
 * click views are also target fields, found once and cast to their field type; lay_call is
 * click-only. The seven View fields here keep the clickable views apart from the target's fields,
 * so unbind can detach the listeners after the target's references are gone. Any missing id or
 * wrong view class aborts the constructor.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.youth.banner.Banner;

/**
 * Binds the shop page views by id; the seven tappable views call onClick, and unbind releases
 * fields and listeners once.
 */
public class BusinessDetailActivity_ViewBinding<T extends BusinessDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these seven holds one clicked view from construction until unbind; none is read in
   * between.
   */
  private View viewIvShare;

  private View viewLlAddress;

  private View viewLayMore;

  private View viewIvR;

  private View viewLayOnline;

  private View viewLayPay;

  private View viewLayCall;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public BusinessDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A combined description names both the field and the method, so an error for a missing
    // iv_share says which bindings needed it.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_address is assigned to the field lay1. The field name and the id differ, so search by id
    // when tracing this view.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'lay1' and method 'onClick'");
    target.lay1 = finder.castView(view, R.id.ll_address, "field 'lay1'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_more, "field 'layMore' and method 'onClick'");
    target.layMore = finder.castView(view, R.id.lay_more, "field 'layMore'", LinearLayout.class);
    viewLayMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The display-only views in between get no listeners. Each lookup stands alone, though a
    // failure in any of them stops the ones after it.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.jun = finder.findRequiredViewAsType(source, R.id.jun, "field 'jun'", TextView.class);
    target.addressdetail = finder.findRequiredViewAsType(source, R.id.addressdetail, "field 'addressdetail'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    viewIvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_online, "field 'lay_online' and method 'onClick'");
    target.lay_online = finder.castView(view, R.id.lay_online, "field 'lay_online'", LinearLayout.class);
    viewLayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_pay, "field 'lay_pay' and method 'onClick'");
    target.lay_pay = finder.castView(view, R.id.lay_pay, "field 'lay_pay'", LinearLayout.class);
    viewLayPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoodsBusiness = finder.findRequiredViewAsType(source, R.id.tv_moods_business, "field 'tvMoodsBusiness'", TextView.class);
    target.tv_vip = finder.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // lay_call gets no target field, only a listener, so viewLayCall is the binding's sole
    // reference to it.
    view = finder.findRequiredView(source, R.id.lay_call, "method 'onClick'");
    viewLayCall = view;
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
    // Calling unbind a second time throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nineteen target fields are cleared, including the six that share a view with a listener
    // below.
    target.iv_share = null;
    target.lay1 = null;
    target.layMore = null;
    target.banner = null;
    target.ratingBar = null;
    target.name = null;
    target.level = null;
    target.jun = null;
    target.addressdetail = null;
    target.webView = null;
    target.rv = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.ivR = null;
    target.lay_online = null;
    target.lay_pay = null;
    target.tvMoodsBusiness = null;
    target.tv_vip = null;

    // Listeners are removed through the binding's own references, which still hold the views after
    // the target fields were set to null above.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLayMore.setOnClickListener(null);
    viewLayMore = null;
    viewIvR.setOnClickListener(null);
    viewIvR = null;
    viewLayOnline.setOnClickListener(null);
    viewLayOnline = null;
    viewLayPay.setOnClickListener(null);
    viewLayPay = null;
    viewLayCall.setOnClickListener(null);
    viewLayCall = null;

    // Setting target to null last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
