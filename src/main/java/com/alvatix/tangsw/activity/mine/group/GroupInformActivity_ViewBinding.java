/*
 * Attaches GroupInformActivity's onViewClicked to the btn_back view and removes that listener in
 * unbind. The button view is kept in a field so that unbind can detach it. Calling unbind a second
 * time throws.
 */
package com.alvatix.tangsw.activity.mine.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GroupInformActivity_ViewBinding<T extends GroupInformActivity> implements Unbinder {
  protected T target;

  private View view2131296379;

  public GroupInformActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // btn_back is required, so the layout must contain it or binding throws.
    View view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296379 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296379.setOnClickListener(null);
    view2131296379 = null;

    this.target = null;
  }
}
