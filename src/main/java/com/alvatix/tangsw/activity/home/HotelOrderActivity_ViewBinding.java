/*
 * Binds seventeen display and input views of the booking form into the target. It attaches
 * listeners to six views that have no field of their own: lay_time, btn_ok and the four bt_room
 * and bt_day buttons. Every listener forwards to the single onClick, so the activity must switch
 * on the clicked view's id. unbind nulls the seventeen fields first, then the listeners, then its
 * own target, and throws on a repeat call.
 */
package com.alvatix.tangsw.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the booking form; the date row, the four counter buttons and btn_ok go to onClick.
 */
public class HotelOrderActivity_ViewBinding<T extends HotelOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The six fields below exist only for unbind, because none of these views is stored on the
   * target.
   */
  private View viewLayTime;

  private View viewBtnOk;

  private View viewBtRoomJia;

  private View viewBtRoomJian;

  private View viewBtDayJia;

  private View viewBtDayJian;

  /**
   * target is final because the six anonymous listeners capture it.
   */
  public HotelOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each typed lookup throws when the id is absent or the view is not of the given class. The
    // layout must therefore contain all seventeen ids before this constructor runs, and the first
    // failure leaves the later fields unset.
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.vipprice = finder.findRequiredViewAsType(source, R.id.vipprice, "field 'vipprice'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRoomNum = finder.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.tvDayNum = finder.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.etRoomNum = finder.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", EditText.class);
    target.etDayNum = finder.findRequiredViewAsType(source, R.id.et_day_num, "field 'etDayNum'", EditText.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoom = finder.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDeta = finder.findRequiredViewAsType(source, R.id.tv_deta, "field 'tvDeta'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // lay_time is bound only for its click. If the id is missing, the exception reports the
    // description 'method onClick' because there is no field name to report.
    view = finder.findRequiredView(source, R.id.lay_time, "method 'onClick'");
    viewLayTime = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous accepted click has run. That flag is shared by all such listeners, so two
    // near-simultaneous taps on different buttons fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four counter buttons share one handler path. Each is a separate view with its own
    // listener, so unbind must detach each one.
    view = finder.findRequiredView(source, R.id.bt_room_jia, "method 'onClick'");
    viewBtRoomJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_room_jian, "method 'onClick'");
    viewBtRoomJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_day_jia, "method 'onClick'");
    viewBtDayJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_day_jian, "method 'onClick'");
    viewBtDayJian = view;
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

    target.logo = null;
    target.name = null;
    target.vipprice = null;
    target.price = null;
    target.tvTime = null;
    target.tvRoomNum = null;
    target.tvDayNum = null;
    target.tvFee = null;
    target.etRoomNum = null;
    target.etDayNum = null;
    target.tvDiscount = null;
    target.tvTitle = null;
    target.tvRoom = null;
    target.tvDay = null;
    target.tvDeta = null;
    target.tvTotalfee = null;
    target.tv_num = null;

    // Clearing the listeners drops the references they hold to target. Without this step, a view
    // kept alive elsewhere would keep the activity reachable.
    viewLayTime.setOnClickListener(null);
    viewLayTime = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtRoomJia.setOnClickListener(null);
    viewBtRoomJia = null;
    viewBtRoomJian.setOnClickListener(null);
    viewBtRoomJian = null;
    viewBtDayJia.setOnClickListener(null);
    viewBtDayJia = null;
    viewBtDayJian.setOnClickListener(null);
    viewBtDayJian = null;

    // Nulling target last makes a second unbind throw at the check above.
    this.target = null;
  }
}
