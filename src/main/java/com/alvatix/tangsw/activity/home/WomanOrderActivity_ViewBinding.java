/*
 * Binds a WomanOrderActivity's address, product, quantity, time and fee views and routes clicks on
 * six views to its single onClick handler. The constructor finds each view by id, assigns eighteen
 * target fields and stores the six click sources in private fields. unbind nulls every field,
 * detaches all six listeners and clears the target, so it must follow construction and can run
 * only once.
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

public class WomanOrderActivity_ViewBinding<T extends WomanOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field holds one click source for unbind; view58A2 holds btn_ok even though
   * it is assigned last.
   */
  private View view6358;

  private View view6BBF;

  private View view58A2;

  private View view6AEF;

  private View view16C4;

  private View view59D0;

  /**
   * final because each of the six anonymous listeners captures target.
   */
  public WomanOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // lay_null serves as a field and a click source, so one untyped lookup is cast to LinearLayout
    // and also gets the listener; the description names both uses for the error raised if the id
    // is missing.
    view = finder.findRequiredView(source, R.id.lay_null, "field 'layNull' and method 'onClick'");
    target.layNull = finder.castView(view, R.id.lay_null, "field 'layNull'", LinearLayout.class);
    view6358 = view;
    // DebouncingOnClickListener ignores a click arriving too soon after another, which stops a
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every source passes its clicked view, which is how onClick can tell lay_null,
        // lay_address, bt_jian, bt_jia, lay_time and btn_ok apart.
        target.onClick(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.lay_address, "field 'layAddress' and method 'onClick'");
    target.layAddress = finder.castView(view, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    view6BBF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layAddressAll = finder.findRequiredViewAsType(source, R.id.lay_address_all, "field 'layAddressAll'", LinearLayout.class);
    target.layYun = finder.findRequiredViewAsType(source, R.id.lay_yun, "field 'layYun'", LinearLayout.class);
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // et_num must be an EditText or a subclass, so the quantity stays editable as well as
    // settable.
    target.etNum = finder.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    target.tvDistribution = finder.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    // The field is named tv_kun on the target, and the string matches it for error messages, so
    // renaming it means changing both.
    target.tv_kun = finder.findRequiredViewAsType(source, R.id.tv_kun, "field 'tv_kun'", TextView.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // bt_jian, bt_jia, lay_time and btn_ok have no target fields, so they are found untyped and
    // kept only for their listeners.
    view = finder.findRequiredView(source, R.id.bt_jian, "method 'onClick'");
    view6AEF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_jia, "method 'onClick'");
    view16C4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_time, "method 'onClick'");
    view59D0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view58A2 = view;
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
    // Fails on a repeat call because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layNull = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layAddress = null;
    target.layAddressAll = null;
    target.layYun = null;
    target.logo = null;
    target.name = null;
    target.price = null;
    target.etNum = null;
    target.tvTime = null;
    target.tvFee = null;
    target.tvTotalfee = null;
    target.tvDistribution = null;
    target.tv_kun = null;
    target.tvDiscount = null;

    // Detaching all six listeners, in any order, drops the captured target from every click
    // source.
    view6358.setOnClickListener(null);
    view6358 = null;
    view6BBF.setOnClickListener(null);
    view6BBF = null;
    view6AEF.setOnClickListener(null);
    view6AEF = null;
    view16C4.setOnClickListener(null);
    view16C4 = null;
    view59D0.setOnClickListener(null);
    view59D0 = null;
    view58A2.setOnClickListener(null);
    view58A2 = null;

    // Clearing the reference last is what makes the null check above reject a later unbind.
    this.target = null;
  }
}
