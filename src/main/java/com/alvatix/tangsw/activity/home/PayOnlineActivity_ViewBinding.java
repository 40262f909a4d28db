/*
 * Binds the amount fields, the discount and score labels, four selection icons and the title into
 * the target. Taps on four payment rows and the confirm button go to the target's single onClick.
 * The rows receive clicks but are not stored on the target, while checkbox1 to checkbox4 are
 * stored but get no listener, so changes to those icons can only come from target code. unbind
 * nulls the fourteen fields, detaches the five listeners and then blocks a second call.
 */
package com.alvatix.tangsw.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * The class declares these views without annotations; the ids are those of activity_pay_online.
 * The four payment rows and btn_ok go to onClick.
 */
public class PayOnlineActivity_ViewBinding<T extends PayOnlineActivity> implements Unbinder {
  protected T target;

  /**
   * These five views have no target field, and holding them here is what lets unbind remove their
   * listeners.
   */
  private View viewLayoutShopBalance;

  private View viewRlQianbao;

  private View viewRlZhifubao;

  private View viewRlWeixin;

  private View viewBtnOk;

  /**
   * target is final so the five anonymous listeners can capture it.
   */
  public PayOnlineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvDiscountfee = finder.findRequiredViewAsType(source, R.id.tv_discountfee, "field 'tvDiscountfee'", TextView.class);
    target.tvZhe = finder.findRequiredViewAsType(source, R.id.tv_zhe, "field 'tvZhe'", TextView.class);
    // etFee and et_fee2 are both EditText and differ only by id, so a layout that swaps those ids
    // still binds without error.
    target.etFee = finder.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    target.et_fee2 = finder.findRequiredViewAsType(source, R.id.et_fee2, "field 'et_fee2'", EditText.class);
    // layZhe and layDiscountfee are stored as LinearLayouts, so a different container type in the
    // layout makes this line throw.
    target.layZhe = finder.findRequiredViewAsType(source, R.id.lay_zhe, "field 'layZhe'", LinearLayout.class);
    target.layDiscountfee = finder.findRequiredViewAsType(source, R.id.lay_discountfee, "field 'layDiscountfee'", LinearLayout.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tvShopBalance = finder.findRequiredViewAsType(source, R.id.tv_shop_balance, "field 'tvShopBalance'", TextView.class);
    // The four icons are bound one by one. A missing checkbox3, for example, throws after
    // checkbox1 and checkbox2 are already set.
    target.checkbox1 = finder.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.checkbox2 = finder.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.checkbox3 = finder.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", ImageView.class);
    target.checkbox4 = finder.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Because this view has no field name to report, the description 'method onClick' is what
    // appears in the exception if the id is missing.
    view = finder.findRequiredView(source, R.id.layout_shop_balance, "method 'onClick'");
    viewLayoutShopBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qianbao, "method 'onClick'");
    viewRlQianbao = view;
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
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onClick'");
    viewRlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    // btn_ok goes through the same debouncing as the rows. A second tap delivered before the
    // re-enable posted by the first has run is ignored.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFee = null;
    target.tvDiscountfee = null;
    target.tvZhe = null;
    target.etFee = null;
    target.et_fee2 = null;
    target.layZhe = null;
    target.layDiscountfee = null;
    target.tv_score = null;
    target.tvShopBalance = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.tvTitle = null;

    // Detaching the listeners releases the captured target from views that may outlive the screen.
    viewLayoutShopBalance.setOnClickListener(null);
    viewLayoutShopBalance = null;
    viewRlQianbao.setOnClickListener(null);
    viewRlQianbao = null;
    viewRlZhifubao.setOnClickListener(null);
    viewRlZhifubao = null;
    viewRlWeixin.setOnClickListener(null);
    viewRlWeixin = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    this.target = null;
  }
}
