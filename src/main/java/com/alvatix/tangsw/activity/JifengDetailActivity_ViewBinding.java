/*
 * Binds the redeem-detail screen's views to the activity's fields and routes three taps to
 * target.onClick. The constructor assigns each field and wires the click views. It also keeps
 * those click views in fields of its own, which is what lets unbind detach their listeners after
 * the fields are nulled. target must stay set until unbind, and unbind must run only once.
 */
package com.alvatix.tangsw.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.youth.banner.Banner;

import com.alvatix.tangsw.R;

/**
 * The activity declares its views without annotations; this fills them from ac_jifeng_detail.
 * Redeem (ll_change), share (iv_share) and favourite (iv_r) all go to target.onClick.
 */
public class JifengDetailActivity_ViewBinding<T extends JifengDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These references let unbind remove the listeners even after the activity's own fields are
   * cleared.
   */
  private View ivShareClickView;

  private View ivRClickView;

  private View llChangeClickView;

  public JifengDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the listener: findRequiredView fetches the view, and
    // castView checks its type for the field.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    // DebouncingOnClickListener drops a further click that arrives before the one in progress has
    // been handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    ivRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitleIn = finder.findRequiredViewAsType(source, R.id.tv_title_in, "field 'tvTitleIn'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJifeng = finder.findRequiredViewAsType(source, R.id.tv_jifeng, "field 'tvJifeng'", TextView.class);
    target.tvVipFee = finder.findRequiredViewAsType(source, R.id.tv_vip_fee, "field 'tvVipFee'", TextView.class);
    target.tvSaled = finder.findRequiredViewAsType(source, R.id.tv_saled, "field 'tvSaled'", TextView.class);
    target.tvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvCanTime = finder.findRequiredViewAsType(source, R.id.tv_can_time, "field 'tvCanTime'", TextView.class);
    target.tvValidity = finder.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvInvalidity = finder.findRequiredViewAsType(source, R.id.tv_invalidity, "field 'tvInvalidity'", TextView.class);
    target.tvUseTime = finder.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseRule = finder.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'tvUseRule'", TextView.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // ll_change is bound only for its click, so no activity field receives it; it is reachable
    // only through llChangeClickView.
    view = finder.findRequiredView(source, R.id.ll_change, "method 'onClick'");
    llChangeClickView = view;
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
    // Stops a second unbind, which would also fail on the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivShare = null;
    target.ivR = null;
    target.banner = null;
    target.tvTitleIn = null;
    target.tvPrice = null;
    target.tvJifeng = null;
    target.tvVipFee = null;
    target.tvSaled = null;
    target.tvDetail = null;
    target.item = null;
    target.tvCanTime = null;
    target.tvValidity = null;
    target.tvInvalidity = null;
    target.tvUseTime = null;
    target.tvUseRule = null;
    target.mWebView = null;

    // Removing the listeners keeps the views from still calling into, and holding, the unbound
    // activity.
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivRClickView.setOnClickListener(null);
    ivRClickView = null;
    llChangeClickView.setOnClickListener(null);
    llChangeClickView = null;

    this.target = null;
  }
}
