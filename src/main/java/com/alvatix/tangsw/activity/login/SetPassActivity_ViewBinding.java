/*
 * Binds a SetPassActivity's two password inputs and its title, and gives three views listeners
 * that all call onClick(View) with the tapped view. None of the click views is stored on the
 * target, so the binding keeps each one itself for unbind. The constructor must finish before
 * unbind, and unbind throws if it is called a second time.
 */
package com.alvatix.tangsw.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the two password fields. Next and the two clear buttons go to onClick.
 */
public class SetPassActivity_ViewBinding<T extends SetPassActivity> implements Unbinder {
  protected T target;

  private View btNextClickView;

  private View layClean1ClickView;

  private View layClean2ClickView;

  /**
   * target is final so the three anonymous listeners can capture it; that capture is why unbind
   * must detach them.
   */
  public SetPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etPass1 = finder.findRequiredViewAsType(source, R.id.et_pass1, "field 'etPass1'", EditText.class);
    target.etPass2 = finder.findRequiredViewAsType(source, R.id.et_pass2, "field 'etPass2'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lay_clean1 and lay_clean2 share the handler with bt_next, and the view passed to onClick is
    // what tells them apart.
    view = finder.findRequiredView(source, R.id.lay_clean1, "method 'onClick'");
    layClean1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_clean2, "method 'onClick'");
    layClean2ClickView = view;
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

    target.etPass1 = null;
    target.etPass2 = null;
    target.tvTitle = null;

    // Detaching through the stored views works even though no target field refers to them.
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
    layClean1ClickView.setOnClickListener(null);
    layClean1ClickView = null;
    layClean2ClickView.setOnClickListener(null);
    layClean2ClickView = null;

    this.target = null;
  }
}
