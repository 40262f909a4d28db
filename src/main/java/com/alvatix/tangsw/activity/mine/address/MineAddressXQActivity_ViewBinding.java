/*
 * Binds the address detail screen. It holds the same form fields as the new-address screen, plus a
 * title, an image on the right and a delete text. Four views (iv_r, tv_baocun, tv_dele and
 * ll_city) send clicks to the single target.onClick(View), which must branch on the view's id.
 * unbind() nulls the nine target fields and then detaches the four listeners.
 */
package com.alvatix.tangsw.activity.mine.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the address detail form; edit, area, save and delete go to onClick.
 */
public class MineAddressXQActivity_ViewBinding<T extends MineAddressXQActivity> implements Unbinder {
  protected T target;

  private View ivRView;

  private View llCityView;

  private View tvBaocunView;

  private View tvDeleView;

  /**
   * target is final because each anonymous listener captures it. Every lookup throws if its id is
   * missing or, through castView or findRequiredViewAsType, has another type. A layout change here
   * therefore fails when binding, not later.
   */
  public MineAddressXQActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    ivRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = finder.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dele, "field 'tvDele' and method 'onClick'");
    target.tvDele = finder.castView(view, R.id.tv_dele, "field 'tvDele'", TextView.class);
    tvDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edAddress = finder.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // ll_city is bound last and gets only a click listener, with no field.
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
    // A repeat unbind() throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCity = null;
    target.tvTitle = null;
    target.ivR = null;
    target.tvBaocun = null;
    target.tvDele = null;
    target.edName = null;
    target.edPhone = null;
    target.edAddress = null;
    target.checkbox = null;

    // The fields were nulled just above, so listener removal uses the private copies. This is why
    // each clickable view with a field is stored twice.
    ivRView.setOnClickListener(null);
    ivRView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
    tvDeleView.setOnClickListener(null);
    tvDeleView = null;

    this.target = null;
  }
}
