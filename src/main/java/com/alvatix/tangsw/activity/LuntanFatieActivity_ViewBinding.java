/*
 * Binds the post editor's picker and two text fields on the target, and sends taps on iv_l and
 * iv_r to its onClick through debouncing listeners. Neither tappable view is a target field, so
 * this binding keeps them itself. It detaches their listeners in unbind, which may run only once.
 */
package com.alvatix.tangsw.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.iwf.photopicker.widget.MultiPickResultView;

import com.alvatix.tangsw.R;

/**
 * Binds the photo picker and the two text fields. Back (iv_l) and publish (iv_r) go to onClick.
 */
public class LuntanFatieActivity_ViewBinding<T extends LuntanFatieActivity> implements Unbinder {
  protected T target;

  /**
   * The only references to iv_l and iv_r; unbind needs them to clear the listeners.
   */
  private View ivLClickView;

  private View ivRClickView;

  public LuntanFatieActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // mrv must be a MultiPickResultView from the photopicker library, or the lookup throws.
    target.mrv = finder.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiPickResultView.class);
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_l, "method 'onClick'");
    ivLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same onClick with the tapped view, so the target tells them apart by
    // its id.
    view = finder.findRequiredView(source, R.id.iv_r, "method 'onClick'");
    ivRClickView = view;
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

    target.mrv = null;
    target.etTitle = null;
    target.etContent = null;

    ivLClickView.setOnClickListener(null);
    ivLClickView = null;
    ivRClickView.setOnClickListener(null);
    ivRClickView = null;

    this.target = null;
  }
}
