/*
 * Binds the order confirmation screen. Twenty-six target fields are filled from the source, and
 * five views get debouncing listeners that all forward the tapped view to the target's onClick.
 * Only layout_shop_balance is both a field and a click target; btn_ok and the three rl_ rows are
 * click-only, so the binding keeps their references itself. unbind may run once: it nulls the
 * fields and then detaches the five listeners.
 */
package com.alvatix.tangsw.activity.home;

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
 * The class declares these views without annotations; the ids are those of activity_confirm_order.
 * The four payment rows and btn_ok go to onClick, which switches on them.
 */
public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Five click views held by the binding. Four of them are referenced nowhere else, so without
   * these unbind could not remove their listeners.
   */
  private View viewLayoutShopBalance;

  private View viewBtnOk;

  private View viewRlQianbao;

  private View viewRlWeixin;

  private View viewRlZhifubao;

  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Declared up front and reused for each click view in turn.
    View view;
    // Plain display fields come first. Each lookup throws on a missing id or a wrong class, which
    // aborts the rest of the constructor.
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.logo2 = finder.findRequiredViewAsType(source, R.id.logo2, "field 'logo2'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.price2 = finder.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.name2 = finder.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBao = finder.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    target.tvNum2 = finder.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvShopBalance = finder.findRequiredViewAsType(source, R.id.tv_shop_balance, "field 'tvShopBalance'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    target.tv_disfee = finder.findRequiredViewAsType(source, R.id.tv_disfee, "field 'tv_disfee'", TextView.class);
    target.tv_freight = finder.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    // checkbox1 to checkbox4 are cast to ImageView; a view of another class under these ids makes
    // the lookup throw.
    target.checkbox1 = finder.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.checkbox2 = finder.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.checkbox3 = finder.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", ImageView.class);
    target.checkbox4 = finder.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", ImageView.class);
    target.lay_freight = finder.findRequiredViewAsType(source, R.id.lay_freight, "field 'lay_freight'", LinearLayout.class);
    target.lay_address = finder.findRequiredViewAsType(source, R.id.lay_address, "field 'lay_address'", LinearLayout.class);
    // Found once and used both as the RelativeLayout field and as a click target. The description
    // lists both uses for the error message.
    view = finder.findRequiredView(source, R.id.layout_shop_balance, "field 'layoutShopBalance' and method 'onClick'");
    target.layoutShopBalance = finder.castView(view, R.id.layout_shop_balance, "field 'layoutShopBalance'", RelativeLayout.class);
    // Copied here before view is reassigned below, so unbind can still reach this listener.
    viewLayoutShopBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lay_travel sits between the click bindings but is display-only.
    target.lay_travel = finder.findRequiredViewAsType(source, R.id.lay_travel, "field 'lay_travel'", LinearLayout.class);
    // btn_ok has no field on the target; only its listener is bound.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the three rl_ rows gets its own listener instance, but all of them call the same
    // onClick with the tapped view.
    view = finder.findRequiredView(source, R.id.rl_qianbao, "method 'onClick'");
    viewRlQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onClick'");
    viewRlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "method 'onClick'");
    viewRlZhifubao = view;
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
    // Guards against a second unbind, since the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The twenty-six fields are nulled in the order they were bound; the listeners are removed
    // after them.
    target.logo = null;
    target.logo2 = null;
    target.tvTitle = null;
    target.name = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.price = null;
    target.price2 = null;
    target.name2 = null;
    target.tvNum = null;
    target.tvBao = null;
    target.tvNum2 = null;
    target.tvShopBalance = null;
    target.tvTotalfee = null;
    target.tv_disfee = null;
    target.tv_freight = null;
    target.tvFee = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.lay_freight = null;
    target.lay_address = null;
    target.layoutShopBalance = null;
    target.lay_travel = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the target.
    viewLayoutShopBalance.setOnClickListener(null);
    viewLayoutShopBalance = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewRlQianbao.setOnClickListener(null);
    viewRlQianbao = null;
    viewRlWeixin.setOnClickListener(null);
    viewRlWeixin = null;
    viewRlZhifubao.setOnClickListener(null);
    viewRlZhifubao = null;

    // After this, the check at the top rejects any further unbind.
    this.target = null;
  }
}
