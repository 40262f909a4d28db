/*
 * Connects a GroupIndentActivity's view fields to the views in its layout, and sends clicks from
 * six of those views to the activity's single onViewClicked method. The constructor looks up each
 * view by resource id through the Finder and stores it on the target; the six clickable views are
 * also kept in private fields. unbind reverses this: it nulls every target field, detaches the six
 * listeners and drops the target. It must therefore run after the constructor and only once.
 */
package com.alvatix.tangsw.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * The type parameter lets the same binding serve GroupIndentActivity or any subclass, with fields
 * assigned on that instance.
 */
public class GroupIndentActivity_ViewBinding<T extends GroupIndentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null here to detect a second call.
   */
  protected T target;

  /**
   * Each view field below holds one clicked view, so unbind can remove its listener without
   * looking the view up again.
   */
  private View view2131624304;

  private View view2131624306;

  private View view2131624312;

  private View view2131624316;

  private View view2131624317;

  private View view2131624320;

  public GroupIndentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price1 = finder.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    View view;
    // The view is fetched as a plain View first because it is needed both for the typed field and
    // for the listener. The description string names both uses for the error raised when the view
    // is missing.
    view = finder.findRequiredView(source, R.id.bt_room_jian, "field 'btRoomJian' and method 'onViewClicked'");
    target.btRoomJian = finder.castView(view, R.id.bt_room_jian, "field 'btRoomJian'", Button.class);
    view2131624304 = view;
    // The debouncing listener ignores further clicks until the earlier one has been let through
    // and the main thread has moved on, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked must
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one step.
    target.etRoomNum = finder.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_room_jia, "field 'btRoomJia' and method 'onViewClicked'");
    target.btRoomJia = finder.castView(view, R.id.bt_room_jia, "field 'btRoomJia'", Button.class);
    view2131624306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price2 = finder.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.tvDelivery = finder.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onViewClicked'");
    target.llDelivery = finder.castView(view, R.id.ll_delivery, "field 'llDelivery'", RelativeLayout.class);
    view2131624312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'", RelativeLayout.class);
    view2131624316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price3 = finder.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtGroupIndent = finder.findRequiredViewAsType(source, R.id.edt_group_indent, "field 'edtGroupIndent'", EditText.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = finder.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are kept as plain View, so no cast is applied and any view type with the id is
    // accepted.
    target.viewGray = finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    target.viewGroup = finder.findRequiredView(source, R.id.view_group, "field 'viewGroup'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.logo = null;
    target.name = null;
    target.price1 = null;
    target.btRoomJian = null;
    target.etRoomNum = null;
    target.btRoomJia = null;
    target.price2 = null;
    target.tvDelivery = null;
    target.llDelivery = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.price3 = null;
    target.btnPay = null;
    target.edtGroupIndent = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llArea = null;
    target.viewGray = null;
    target.viewGroup = null;

    // Removing the listeners breaks the link from each view back to the target, which the
    // anonymous listeners capture.
    view2131624304.setOnClickListener(null);
    view2131624304 = null;
    view2131624306.setOnClickListener(null);
    view2131624306 = null;
    view2131624312.setOnClickListener(null);
    view2131624312 = null;
    view2131624316.setOnClickListener(null);
    view2131624316 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;
    view2131624320.setOnClickListener(null);
    view2131624320 = null;

    this.target = null;
  }
}
