/*
 * Binds AddAlipay's account field and title, and sends taps on btn to onViewClicked() with no
 * argument. unbind() nulls both fields, detaches the listener and may run only once.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the Alipay account field; the button goes to onViewClicked().
 */
public class AddAlipay_ViewBinding<T extends AddAlipay> implements Unbinder {
  protected T target;

  /**
   * btn has no field on the activity, so this reference is what unbind() uses to remove its
   * listener.
   */
  private View btnView;

  public AddAlipay_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ed1 = finder.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since btn is the only view that calls this handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ed1 = null;
    target.tvTitle = null;

    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
