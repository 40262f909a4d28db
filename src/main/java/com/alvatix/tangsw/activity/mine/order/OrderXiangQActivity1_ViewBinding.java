/*
 * Wires an order-detail screen's views into an OrderXiangQActivity1 instance through Butter Knife.
 * The constructor looks up each required view by id from the source, stores it in a target field,
 * and attaches debounced click listeners to three views that call target.onClick,
 * target.ShouOnClick and target.ToShop. unbind reverses this: it nulls every bound field, detaches
 * the three listeners and drops the target. Call the constructor once, then unbind at most once,
 * because a second unbind finds the target gone and throws IllegalStateException.
 */
package com.alvatix.tangsw.activity.mine.order;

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

public class OrderXiangQActivity1_ViewBinding<T extends OrderXiangQActivity1> implements Unbinder {
  /**
   * Held from construction until unbind; unbind uses a null value here to detect that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Keeps the tv_pay view so unbind can remove its click listener; the target field alone is
   * nulled before listeners are detached.
   */
  private View view2131297113;

  /**
   * Keeps the tv_shou view for the same reason, so its ShouOnClick listener can be removed in
   * unbind.
   */
  private View view2131297172;

  /**
   * The rel_shop view has no target field, so this reference is the only handle unbind has for
   * removing its ToShop listener.
   */
  private View view2131296827;

  /**
   * target is final because the anonymous listeners below capture it; each findRequired call fails
   * with an exception naming the field when the id is not found in source, so a layout missing any
   * of these ids cannot be bound.
   */
  public OrderXiangQActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each of the three views that get both a field and a click handler, or a handler
    // only.
    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivR = finder.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.tvR = finder.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivTijiao = finder.findRequiredViewAsType(source, R.id.iv_tijiao, "field 'ivTijiao'", ImageView.class);
    target.tvTijiao = finder.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.ivJiedan = finder.findRequiredViewAsType(source, R.id.iv_jiedan, "field 'ivJiedan'", ImageView.class);
    target.tvJiedan = finder.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tvJiedan'", TextView.class);
    target.ivPeisong = finder.findRequiredViewAsType(source, R.id.iv_peisong, "field 'ivPeisong'", ImageView.class);
    target.tvPeisong = finder.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
    target.ivShouhuo = finder.findRequiredViewAsType(source, R.id.iv_shouhuo, "field 'ivShouhuo'", ImageView.class);
    target.tvShouhuo = finder.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
    // These three are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.view1 = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llZhifu = finder.findRequiredViewAsType(source, R.id.ll_zhifu, "field 'llZhifu'", RelativeLayout.class);
    target.activityOrderXiangQ1 = finder.findRequiredViewAsType(source, R.id.activity_order_xiang_q1, "field 'activityOrderXiangQ1'", LinearLayout.class);
    // The description names both the field and the method so a lookup failure reports every use of
    // the view.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297113 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on pay triggers onClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlNotuikuan = finder.findRequiredViewAsType(source, R.id.rl_notuikuan, "field 'rlNotuikuan'", RelativeLayout.class);
    target.rlTuikuan = finder.findRequiredViewAsType(source, R.id.rl_tuikuan, "field 'rlTuikuan'", RelativeLayout.class);
    target.shopname = finder.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.tvDistribution = finder.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tvOrderno = finder.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserphone = finder.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tv_surplu_time = finder.findRequiredViewAsType(source, R.id.tv_surplu_time, "field 'tv_surplu_time'", TextView.class);
    target.rl_shou = finder.findRequiredViewAsType(source, R.id.rl_shou, "field 'rl_shou'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_shou, "field 'tv_shou' and method 'ShouOnClick'");
    target.tv_shou = finder.castView(view, R.id.tv_shou, "field 'tv_shou'", TextView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShouOnClick();
      }
    });
    // Only a listener is attached here; no target field receives this view.
    view = finder.findRequiredView(source, R.id.rel_shop, "method 'ToShop'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToShop();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the null check and the nulling below work on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivR = null;
    target.rv = null;
    target.ivL = null;
    target.tvR = null;
    target.rlHead = null;
    target.ivTijiao = null;
    target.tvTijiao = null;
    target.ivJiedan = null;
    target.tvJiedan = null;
    target.ivPeisong = null;
    target.tvPeisong = null;
    target.ivShouhuo = null;
    target.tvShouhuo = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.tvType = null;
    target.llZhifu = null;
    target.activityOrderXiangQ1 = null;
    target.tvPay = null;
    target.rlNotuikuan = null;
    target.rlTuikuan = null;
    target.shopname = null;
    target.tvDistribution = null;
    target.tvOrderno = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.tvFee = null;
    target.tv_surplu_time = null;
    target.rl_shou = null;
    target.tv_shou = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable after unbind.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;

    // Setting this last makes any later unbind call hit the IllegalStateException above.
    this.target = null;
  }
}
