/*
 * Binds Setting2Activity's feedback field, the tv_r text and the title. It puts the only click
 * listener on rl_r and calls onViewClicked() with no argument. unbind() nulls the three fields and
 * detaches that one listener; a second call throws.
 */
package com.alvatix.tangsw.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the feedback field; the submit area goes to onViewClicked().
 */
public class Setting2Activity_ViewBinding<T extends Setting2Activity> implements Unbinder {
  protected T target;

  private View rlRView;

  public Setting2Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etYijian = finder.findRequiredViewAsType(source, R.id.et_yijian, "field 'etYijian'", EditText.class);
    // tv_r becomes a field only; the click listener goes on rl_r, not on this view.
    target.tvR = finder.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_r, "method 'onViewClicked'");
    rlRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument, and rl_r is the only
        // view that calls it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etYijian = null;
    target.tvR = null;
    target.tvTitle = null;

    // rlRView is the binding's sole reference to rl_r, since the activity keeps no field for it.
    rlRView.setOnClickListener(null);
    rlRView = null;

    this.target = null;
  }
}
