/*
 * Stores the two lists, the refresh layout, the fee, total and cart views and the pay button into
 * the fragment. Taps on bt_pay and on the rl_che row go to the fragment's onClick. The source must
 * contain every id, because each lookup is required and a missing one throws during construction.
 * unbind clears the eight fields, detaches both listeners and then rejects any further call.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Fills the fields the fragment marks with @InjectView (ButterKnife 8 does not process that
 * annotation, so this binding is what sets them); bt_pay and rl_che go to onClick.
 */
public class OrderingFragment_ViewBinding<T extends OrderingFragment> implements Unbinder {
  protected T target;

  private View viewBtPay;

  private View viewRlChe;

  /**
   * final is needed because the two anonymous listeners capture target.
   */
  public OrderingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // rv and childrv have the same class, so swapping their ids in the layout would bind without
    // any error.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.childrv = finder.findRequiredViewAsType(source, R.id.childrv, "field 'childrv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvHeji = finder.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.ivChe = finder.findRequiredViewAsType(source, R.id.iv_che, "field 'ivChe'", ImageView.class);
    target.tvCheNum = finder.findRequiredViewAsType(source, R.id.tv_che_num, "field 'tvCheNum'", TextView.class);
    // bt_pay is found once, then cast to Button for the field, and the same instance receives the
    // listener.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    viewBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_che has no field on the fragment, so viewRlChe is the only reference unbind can use to
    // detach it.
    view = finder.findRequiredView(source, R.id.rl_che, "method 'onClick'");
    viewRlChe = view;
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
    // Once cleared, this binding cannot be reused, so a newly inflated view needs a new binding
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.childrv = null;
    target.srf = null;
    target.tvFee = null;
    target.tvHeji = null;
    target.ivChe = null;
    target.tvCheNum = null;
    target.btPay = null;

    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewRlChe.setOnClickListener(null);
    viewRlChe = null;

    this.target = null;
  }
}
