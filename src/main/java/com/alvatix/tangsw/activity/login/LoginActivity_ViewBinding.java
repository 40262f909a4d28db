/*
 * Binds a LoginActivity's title bar and its phone and password inputs, and gives three clickable
 * views listeners that call three different activity methods. None of the click views is stored on
 * the target; only the binding holds them, so that unbind can detach them. unbind nulls five
 * fields, removes the three listeners and clears target, in that order.
 */
package com.alvatix.tangsw.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the title bar and the two fields. Forgot, register and login each have their own handler.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Held only by the binding, as are the other two click views, because unbind needs them and the
   * target has no field for them.
   */
  private View tvForgetClickView;

  private View tvRgClickView;

  private View btLoginClickView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // iv_l is bound as a field but gets no listener here.
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPass = finder.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    View view;
    // Each view has its own handler instead of one shared onClick, so each method receives clicks
    // only from its own view.
    view = finder.findRequiredView(source, R.id.tv_forget, "method 'onClickForget'");
    tvForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForget(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rg, "method 'onClickRegist'");
    tvRgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegist(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login, "method 'onClickLogin'");
    btLoginClickView = view;
    // DebouncingOnClickListener shares its enabled state across all such listeners, so a tap on
    // one view right after a tap on another may be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivL = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.edPhone = null;
    target.edPass = null;

    tvForgetClickView.setOnClickListener(null);
    tvForgetClickView = null;
    tvRgClickView.setOnClickListener(null);
    tvRgClickView = null;
    btLoginClickView.setOnClickListener(null);
    btLoginClickView = null;

    this.target = null;
  }
}
