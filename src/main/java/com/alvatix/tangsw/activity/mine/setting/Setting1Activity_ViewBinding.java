/*
 * Binds Setting1Activity. The title view becomes a field, and the four rows rl_1 to rl_4 each get
 * a debouncing listener that forwards the clicked view to onClick(View). The rows are not stored
 * on the activity, so the binding keeps them itself. unbind() nulls the title, detaches all four
 * listeners and marks the binding spent by clearing target.
 */
package com.alvatix.tangsw.activity.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the title; the four rows go to onClick.
 */
public class Setting1Activity_ViewBinding<T extends Setting1Activity> implements Unbinder {
  protected T target;

  /**
   * These four fields are the only references to the rows, and unbind() needs them to drop the
   * listeners.
   */
  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  public Setting1Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each row is used only for its click, so a bare View is enough; onClick tells the rows apart
    // from the view it receives.
    view = finder.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    rl1View = view;
    // The debounce flag is shared by all such listeners, so a second tap on any row right after
    // the first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_4, "method 'onClick'");
    rl4View = view;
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
    // Throws on a repeat call, because target becomes null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;

    this.target = null;
  }
}
