/*
 * Binds a RegisterActivity's phone and code inputs, its title and two clickable fields, and routes
 * four views into the one onClick(View) handler. btCode and checkbox are each both a target field
 * and a click source, so each is found once, cast for its field, and kept raw for unbind. bt_next
 * and tv_xieyi exist only as click sources. unbind nulls five fields, detaches four listeners and
 * clears target.
 */
package com.alvatix.tangsw.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the registration fields. Code, next, the agreement tick and the agreement link go to
 * onClick.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value means the binding is spent.
   */
  protected T target;

  private View btCodeClickView;

  private View checkboxClickView;

  private View btNextClickView;

  private View tvXieyiClickView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onClick'");
    target.btCode = finder.castView(view, R.id.bt_code, "field 'btCode'", Button.class);
    btCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    // checkbox is cast to ImageView rather than CheckBox, so this binding holds no checked state.
    // The layout must use an ImageView or a subclass.
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'", ImageView.class);
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is set for bt_next; btNextClickView is the only reference this binding keeps.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    tvXieyiClickView = view;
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
    target.checkbox = null;

    // Listeners are removed through the views held in this binding, after the fields are nulled,
    // so views without a target field are detached too.
    btCodeClickView.setOnClickListener(null);
    btCodeClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
    tvXieyiClickView.setOnClickListener(null);
    tvXieyiClickView = null;

    // Cleared last; a later unbind throws at the check above.
    this.target = null;
  }
}
