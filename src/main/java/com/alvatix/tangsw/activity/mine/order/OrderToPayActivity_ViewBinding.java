/*
 * Binds the payment screen. Twelve views (texts, an image and three image marks) go into fields.
 * Four views with no field (rl_qianbao, rl_weixin, rl_zhifubao and tv_submit) send clicks to
 * target.onViewClicked(View), not to onClick. unbind() nulls the twelve fields, then detaches the
 * four listeners from the saved views.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the order summary and pay-type rows; rows and submit go to onViewClicked.
 */
public class OrderToPayActivity_ViewBinding<T extends OrderToPayActivity> implements Unbinder {
  protected T target;

  private View rlQianbaoView;

  private View rlWeixinView;

  private View rlZhifubaoView;

  private View tvSubmitView;

  public OrderToPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    // Despite their names, checkbox1..checkbox3 are cast to ImageView, so the layout must give
    // these ids ImageViews or subclasses, or castView throws when binding. They get no listener;
    // only the rl_ views do.
    target.checkbox1 = finder.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.checkbox2 = finder.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.checkbox3 = finder.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", ImageView.class);
    target.tvBao = finder.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    // Only the rl_ views are click sources for the pay choice. onViewClicked receives the
    // rl_qianbao, rl_weixin or rl_zhifubao view and must switch on those ids.
    view = finder.findRequiredView(source, R.id.rl_qianbao, "method 'onViewClicked'");
    rlQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "method 'onViewClicked'");
    rlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit shares the same handler and the shared debounce, so a tap on a row and a tap on
    // submit in one frame give only one onViewClicked call.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    // A second unbind() throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivImg = null;
    target.name = null;
    target.price = null;
    target.num = null;
    target.tvFee = null;
    target.tvDiscount = null;
    target.tvTotalfee = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.tvBao = null;

    // The four click views are reachable only through these private fields. Dropping the fields
    // without clearing the listeners would leave each captured target alive.
    rlQianbaoView.setOnClickListener(null);
    rlQianbaoView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
