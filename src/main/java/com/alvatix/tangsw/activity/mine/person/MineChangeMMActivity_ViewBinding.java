/*
 * Binds the password screen. Three text inputs, the title and the tv_r text go into fields. A
 * click on tv_r calls target.onClick() with no argument, so the handler gets no view, and tv_r is
 * the only view routed to it. unbind() nulls the five fields and detaches that listener, and it
 * may run once.
 */
package com.alvatix.tangsw.activity.mine.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the three password fields; the confirm text goes to onClick().
 */
public class MineChangeMMActivity_ViewBinding<T extends MineChangeMMActivity> implements Unbinder {
  protected T target;

  private View tvRView;

  public MineChangeMMActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etMima1 = finder.findRequiredViewAsType(source, R.id.et_mima1, "field 'etMima1'", EditText.class);
    target.etMima2 = finder.findRequiredViewAsType(source, R.id.et_mima2, "field 'etMima2'", EditText.class);
    target.etMima3 = finder.findRequiredViewAsType(source, R.id.et_mima3, "field 'etMima3'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is discarded because onClick() takes no parameter. The debounce still stops a double
        // tap from calling it twice in one frame.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMima1 = null;
    target.etMima2 = null;
    target.etMima3 = null;
    target.tvTitle = null;
    target.tvR = null;

    tvRView.setOnClickListener(null);
    tvRView = null;

    this.target = null;
  }
}
