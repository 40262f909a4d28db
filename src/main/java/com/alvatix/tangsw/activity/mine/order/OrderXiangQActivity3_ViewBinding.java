/*
 * Connects an OrderXiangQActivity3 to the views of its layout. The constructor looks up each view
 * by resource id inside source, casts it to the declared widget type and stores it in the matching
 * field of target. It also attaches click listeners that forward to target's onClick, goodsClick
 * and RoShop methods. The three clicked views are kept in private fields so that unbind can detach
 * their listeners. unbind clears every field and listener and then drops target, so it must run
 * after the constructor and only once.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * T is bounded by the activity class so each assignment below is type-checked against the fields
 * that class declares.
 */
public class OrderXiangQActivity3_ViewBinding<T extends OrderXiangQActivity3> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value means the bindings were
   * already released, and unbind checks for it.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the R.id.tv view. The next two fields do
   * the same for rl_goods and rel_shop.
   */
  private View view7f0a01e1;

  private View view7f0a0217;

  private View view7f0a0196;

  /**
   * Every lookup is a required one: if the layout in source lacks any of these ids, ButterKnife
   * throws during construction instead of leaving a field null. The quoted string names the field
   * or method in that error message.
   */
  public OrderXiangQActivity3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivR = finder.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.tvR = finder.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llAddress = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAdd = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // tv is both a field and a click target, so it is fetched once as a plain View and then cast.
    // One lookup serves both uses.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'", TextView.class);
    view7f0a01e1 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself.
    // target.onClick takes no argument, so tv is the only view routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.activityOrderXiangQ = finder.findRequiredViewAsType(source, R.id.activity_order_xiang_q, "field 'activityOrderXiangQ'", RelativeLayout.class);
    target.llShenhe = finder.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'llShenhe'", LinearLayout.class);
    target.llYituikuan = finder.findRequiredViewAsType(source, R.id.ll_yituikuan, "field 'llYituikuan'", LinearLayout.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.level = finder.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.llYiwancheng = finder.findRequiredViewAsType(source, R.id.ll_yiwancheng, "field 'llYiwancheng'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShopname = finder.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvProductname = finder.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.tvProductnum = finder.findRequiredViewAsType(source, R.id.tv_productnum, "field 'tvProductnum'", TextView.class);
    target.tvProductfee = finder.findRequiredViewAsType(source, R.id.tv_productfee, "field 'tvProductfee'", TextView.class);
    target.tvOrderno = finder.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvPayphone = finder.findRequiredViewAsType(source, R.id.tv_payphone, "field 'tvPayphone'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPaynum = finder.findRequiredViewAsType(source, R.id.tv_paynum, "field 'tvPaynum'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    target.tvPing = finder.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    // rl_goods has no field on target. The view is held here only so its listener can be removed
    // on unbind.
    view = finder.findRequiredView(source, R.id.rl_goods, "method 'goodsClick'");
    view7f0a0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsClick();
      }
    });
    // rel_shop likewise has no field; its clicks go to target.RoShop.
    view = finder.findRequiredView(source, R.id.rel_shop, "method 'RoShop'");
    view7f0a0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RoShop();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this check, because this.target is nulled at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivL = null;
    target.tvTitle = null;
    target.ivR = null;
    target.tvR = null;
    target.rlHead = null;
    target.llAddress = null;
    target.ivImg = null;
    target.tvAdd = null;
    target.tvType = null;
    target.tv = null;
    target.rl = null;
    target.activityOrderXiangQ = null;
    target.llShenhe = null;
    target.llYituikuan = null;
    target.ratingBar = null;
    target.level = null;
    target.llYiwancheng = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvShopname = null;
    target.tvProductname = null;
    target.tvProductnum = null;
    target.tvProductfee = null;
    target.tvOrderno = null;
    target.tvPayphone = null;
    target.tvTime = null;
    target.tvPaynum = null;
    target.tvTotalfee = null;
    target.tvPing = null;

    // Removing the listeners drops the anonymous listener objects, which capture target, from
    // views that may outlive the activity.
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a0217.setOnClickListener(null);
    view7f0a0217 = null;
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;

    // This is cleared last so every step above can still reach target.
    this.target = null;
  }
}
