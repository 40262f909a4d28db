/*
 * Connects a PlaceOrderActivity to its order form: nine view fields are filled by id, and three
 * clickable views are routed into the activity's single onClick(View). The constructor runs once
 * against a view source, and Finder throws if an id is absent or the view has the wrong type. The
 * click views get no field on the target, so the binding keeps them itself for unbind. unbind must
 * come after the constructor and may run only once.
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
 * Binds the order form; bt_jian, bt_jia and btn_ok go to onClick.
 */
public class PlaceOrderActivity_ViewBinding<T extends PlaceOrderActivity> implements Unbinder {
  /**
   * Held so unbind can clear the fields it filled; it is set to null at the end of unbind, which
   * marks the binding as spent.
   */
  protected T target;

  private View viewBtJian;

  private View viewBtJia;

  private View viewBtnOk;

  public PlaceOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.vipprice = finder.findRequiredViewAsType(source, R.id.vipprice, "field 'vipprice'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.etNum = finder.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // The title is looked up under the id tvTitle, not tv_title as on other screens, so the layout
    // must declare that exact id.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // Only a plain View is needed because nothing but the listener uses it; the quoted text names
    // the handler in the exception thrown if the id is absent.
    view = finder.findRequiredView(source, R.id.bt_jian, "method 'onClick'");
    viewBtJian = view;
    // The anonymous listener captures target, which is why unbind must remove it. The clicked view
    // is passed through so the one shared handler can tell the minus, plus and confirm buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_jia, "method 'onClick'");
    viewBtJia = view;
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the click views, which
    // the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logo = null;
    target.price = null;
    target.vipprice = null;
    target.name = null;
    target.tvFee = null;
    target.etNum = null;
    target.tvTitle = null;
    target.tvTotalfee = null;
    target.tvDiscount = null;

    // Detaching each listener drops its hold on the activity, so a view that outlives the screen
    // cannot keep the activity reachable.
    viewBtJian.setOnClickListener(null);
    viewBtJian = null;
    viewBtJia.setOnClickListener(null);
    viewBtJia = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    this.target = null;
  }
}
