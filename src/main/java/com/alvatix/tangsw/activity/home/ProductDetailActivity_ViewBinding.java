/*
 * Connects a ProductDetailActivity to the product page layout: twenty-nine view fields are filled
 * by id, and six clickable views are routed into the activity's single onClick(View). Some views
 * are both a field and a click source; for those the raw View is found once, cast for the field,
 * and also kept uncast for unbind. unbind reverses the constructor: it nulls the fields, removes
 * the six listeners and clears target last, after which any further unbind throws.
 */
package com.alvatix.tangsw.activity.home;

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
 * Binds the product page; iv_share, lay_shop, iv_r, assess, bt_pay and lay_call go to onClick.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * Non-null from the constructor until the end of unbind; its null state is what the guard in
   * unbind checks.
   */
  protected T target;

  /**
   * Click views are held apart from the target's fields: assess, bt_pay and lay_call have no
   * target field at all, and unbind needs all six of them to detach the listeners.
   */
  private View viewIvShare;

  private View viewLayShop;

  private View viewIvR;

  private View viewAssess;

  private View viewBtPay;

  private View viewLayCall;

  /**
   * Lookups run in the order written. The first absent or mistyped id throws, which leaves the
   * target partly bound: some fields are set, and no binding object is returned that could unbind
   * them.
   */
  public ProductDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Banner comes from the com.youth.banner library, so the layout must host that class or a
    // subclass for the cast to pass.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vipfee = finder.findRequiredViewAsType(source, R.id.vipfee, "field 'vipfee'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shopname = finder.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mi = finder.findRequiredViewAsType(source, R.id.mi, "field 'mi'", TextView.class);
    target.unusetime = finder.findRequiredViewAsType(source, R.id.unusetime, "field 'unusetime'", TextView.class);
    target.rule = finder.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.oldprice = finder.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.fee = finder.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.fee0 = finder.findRequiredViewAsType(source, R.id.fee0, "field 'fee0'", TextView.class);
    target.commentNum = finder.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.payNum = finder.findRequiredViewAsType(source, R.id.payNum, "field 'payNum'", TextView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.usetime = finder.findRequiredViewAsType(source, R.id.usetime, "field 'usetime'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    // Found as a plain View first so that the same instance receives the listener and, once
    // castView has checked it is an ImageView, also fills iv_share. The quoted text names both
    // uses for the error message.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // usertime and usetime are separate ids bound to separate fields.
    target.usertime = finder.findRequiredViewAsType(source, R.id.usertime, "field 'usertime'", TextView.class);
    view = finder.findRequiredView(source, R.id.lay_shop, "field 'lay_shop' and method 'onClick'");
    target.lay_shop = finder.castView(view, R.id.lay_shop, "field 'lay_shop'", LinearLayout.class);
    viewLayShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColonelProduct = finder.findRequiredViewAsType(source, R.id.tvColonelProduct, "field 'tvColonelProduct'", TextView.class);
    target.tvGeneralizeProduct = finder.findRequiredViewAsType(source, R.id.tvGeneralizeProduct, "field 'tvGeneralizeProduct'", TextView.class);
    target.goodsmome = finder.findRequiredViewAsType(source, R.id.goodsmome, "field 'goodsmome'", TextView.class);
    target.totalfee = finder.findRequiredViewAsType(source, R.id.totalfee, "field 'totalfee'", TextView.class);
    target.jun = finder.findRequiredViewAsType(source, R.id.jun, "field 'jun'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // This title comes from tv_title, unlike the order form, which looks it up under the id
    // tvTitle.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoodsProduct = finder.findRequiredViewAsType(source, R.id.tvMoodsProduct, "field 'tvMoodsProduct'", TextView.class);
    // The error text names the field ivR, while the layout id is iv_r.
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    viewIvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No target field is set for assess, bt_pay or lay_call; only their click listeners matter to
    // this binding.
    view = finder.findRequiredView(source, R.id.assess, "method 'onClick'");
    viewAssess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    viewBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A repeat call throws here, because the end of the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.vipfee = null;
    target.name = null;
    target.shopname = null;
    target.tvAddress = null;
    target.mi = null;
    target.unusetime = null;
    target.rule = null;
    target.oldprice = null;
    target.fee = null;
    target.fee0 = null;
    target.commentNum = null;
    target.payNum = null;
    target.ratingBar = null;
    target.usetime = null;
    target.webview = null;
    target.item = null;
    target.iv_share = null;
    target.usertime = null;
    target.lay_shop = null;
    target.tvColonelProduct = null;
    target.tvGeneralizeProduct = null;
    target.goodsmome = null;
    target.totalfee = null;
    target.jun = null;
    target.level = null;
    target.tvTitle = null;
    target.tvMoodsProduct = null;
    target.ivR = null;

    // Listener removal comes after field clearing. Each listener captures target, so leaving one
    // on a view that lives on would keep the activity reachable.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLayShop.setOnClickListener(null);
    viewLayShop = null;
    viewIvR.setOnClickListener(null);
    viewIvR = null;
    viewAssess.setOnClickListener(null);
    viewAssess = null;
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewLayCall.setOnClickListener(null);
    viewLayCall = null;

    // Cleared last, which turns any later unbind into the exception above.
    this.target = null;
  }
}
