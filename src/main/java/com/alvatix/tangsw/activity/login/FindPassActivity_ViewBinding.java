/*
 * Binds a FindPassActivity's phone and code inputs, its code button and its title bar, and routes
 * two clickable views into onClick(View). Both clickable views are also target fields, so each is
 * found once, cast for its field, and kept as a raw View for unbind. unbind nulls five fields,
 * detaches both listeners and then clears target.
 */
package com.alvatix.tangsw.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the phone and code fields. The code button and the title's next text go to onClick.
 */
public class FindPassActivity_ViewBinding<T extends FindPassActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btCode so that unbind can still remove the listener after that field
   * has been nulled.
   */
  private View btCodeClickView;

  private View tvRClickView;

  public FindPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onClick'");
    // castView checks that the found view is a Button; a mismatch throws with the quoted field
    // name.
    target.btCode = finder.castView(view, R.id.bt_code, "field 'btCode'", Button.class);
    btCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRClickView = view;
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

    target.etPhone = null;
    target.etCode = null;
    target.btCode = null;
    target.tvTitle = null;
    target.tvR = null;

    // Removing the listener releases its captured target, and then the view reference is dropped
    // as well.
    btCodeClickView.setOnClickListener(null);
    btCodeClickView = null;
    tvRClickView.setOnClickListener(null);
    tvRClickView = null;

    this.target = null;
  }
}
