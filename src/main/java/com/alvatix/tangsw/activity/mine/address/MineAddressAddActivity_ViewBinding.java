/*
 * Binds the new-address form. The name, phone, area, detail address, save text and checkbox views
 * go into the activity's fields, and both the save text and the area row call
 * target.onClick(View). unbind() nulls the fields and detaches both listeners, and a second call
 * throws.
 */
package com.alvatix.tangsw.activity.mine.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the new-address form; the area row and save go to onClick.
 */
public class MineAddressAddActivity_ViewBinding<T extends MineAddressAddActivity> implements Unbinder {
  protected T target;

  private View llCityView;

  private View tvBaocunView;

  public MineAddressAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.edAddress = finder.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // tv_baocun is both a field and a click source. The same found view is cast for the field and
    // also kept in tvBaocunView so that unbind() can reach it.
    view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = finder.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // ll_city has no field. Its only reference is llCityView, which unbind() needs to remove the
    // listener.
    view = finder.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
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
    // This guards against a second unbind(), because the first call sets target to null at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edName = null;
    target.edPhone = null;
    target.tvCity = null;
    target.edAddress = null;
    target.tvBaocun = null;
    target.checkbox = null;

    llCityView.setOnClickListener(null);
    llCityView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;

    this.target = null;
  }
}
