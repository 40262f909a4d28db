/*
 * Binds the order screen's views from a layout source into a TakeOrderActivity and sends clicks on
 * lay_null, lay_address and btn_ok to its one onViewClicked handler. The constructor finds each
 * view by resource id, assigns the target's fields and keeps the three click sources in private
 * fields. unbind reverses this: it nulls the target's fields, detaches the listeners and drops the
 * target. It can run only once, after construction.
 */
package com.alvatix.tangsw.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class TakeOrderActivity_ViewBinding<T extends TakeOrderActivity> implements Unbinder {
  protected T target;

  private View view1432;

  private View view5854;

  /**
   * Holds btn_ok, which the target has no field for, so this is the only reference unbind can use
   * to detach its listener.
   */
  private View view0001;

  /**
   * target is final because each anonymous listener captures it and keeps calling this same
   * instance until unbind detaches it.
   */
  public TakeOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // lay_null is both a field and a click source, so it is looked up once, cast to LinearLayout
    // and reused for the listener; the description names both uses in the error raised if the id
    // is missing.
    view = finder.findRequiredView(source, R.id.lay_null, "field 'layNull' and method 'onViewClicked'");
    target.layNull = finder.castView(view, R.id.lay_null, "field 'layNull'", LinearLayout.class);
    view1432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three sources pass the clicked view here, which is how onViewClicked can tell
        // lay_null, lay_address and btn_ok apart.
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.lay_address, "field 'layAddress' and method 'onViewClicked'");
    target.layAddress = finder.castView(view, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    view5854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAddressAll = finder.findRequiredViewAsType(source, R.id.lay_address_all, "field 'layAddressAll'", LinearLayout.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvServicefee = finder.findRequiredViewAsType(source, R.id.tv_servicefee, "field 'tvServicefee'", TextView.class);
    target.layYun = finder.findRequiredViewAsType(source, R.id.lay_yun, "field 'layYun'", LinearLayout.class);
    target.tvPreferentialfee = finder.findRequiredViewAsType(source, R.id.tv_preferentialfee, "field 'tvPreferentialfee'", TextView.class);
    target.tvGoodcount = finder.findRequiredViewAsType(source, R.id.tv_goodcount, "field 'tvGoodcount'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view0001 = view;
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
    // A second unbind fails here, because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layNull = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layAddress = null;
    target.layAddressAll = null;
    target.item = null;
    target.tvServicefee = null;
    target.layYun = null;
    target.tvPreferentialfee = null;
    target.tvGoodcount = null;
    target.tvFee = null;
    target.tvTotalfee = null;

    // The listeners capture the target, so detaching them stops these views from keeping the
    // activity reachable after unbind.
    view1432.setOnClickListener(null);
    view1432 = null;
    view5854.setOnClickListener(null);
    view5854 = null;
    view0001.setOnClickListener(null);
    view0001 = null;

    this.target = null;
  }
}
