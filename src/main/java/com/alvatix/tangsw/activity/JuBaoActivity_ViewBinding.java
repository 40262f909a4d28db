/*
 * Fills three view fields of the target from the source and hooks taps on btn_submit to the
 * target's onViewClicked through a debouncing listener. The constructor does every lookup once.
 * unbind clears the fields and the listener, and it may run only once per binding.
 */
package com.alvatix.tangsw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * The activity declares its views without annotations; this fills them from activity_ju_bao
 * and sends the submit button to onViewClicked.
 */
public class JuBaoActivity_ViewBinding<T extends JuBaoActivity> implements Unbinder {
  protected T target;

  private View btnSubmitClickView;

  public JuBaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    // One lookup serves both the field and the listener. The description string names both uses,
    // so an error for a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Kept here so unbind can still remove the listener after target.btnSubmit has been set to
    // null.
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etContent = null;
    target.btnSubmit = null;

    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;

    this.target = null;
  }
}
