/*
 * Binds the review screen: a title, a right-hand text tv_r, five checkboxes, five rows
 * ll_01..ll_05 and a text input. Eleven views (tv_r, the five boxes and the five rows) each get a
 * debouncing listener that calls the same target.onClick(View). onClick must therefore branch on
 * the clicked id, and a tap on a box and a tap on a row arrive with different ids. unbind() nulls
 * the eight fields, detaches all eleven listeners and clears target.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the review form; the star boxes, their rows and publish go to onClick.
 */
public class OrderPingJActivity_ViewBinding<T extends OrderPingJActivity> implements Unbinder {
  protected T target;

  /**
   * These are private copies of the eleven clickable views. unbind() needs them because the rows
   * have no field and the other fields are nulled before the listeners are removed.
   */
  private View checkbox1View;

  private View checkbox2View;

  private View checkbox3View;

  private View checkbox4View;

  private View checkbox5View;

  private View tvRView;

  private View ll01View;

  private View ll02View;

  private View ll03View;

  private View ll04View;

  private View ll05View;

  /**
   * target is final so that the eleven anonymous listeners can capture it. Every lookup throws if
   * its id is missing from the layout, so a layout lacking any of these ids fails here when
   * binding.
   */
  public OrderPingJActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A CompoundButton toggles before it calls its click listener, so onClick reads checkbox1's
    // new checked state. The binding does not tie the five boxes together, so any rule linking
    // them lives in onClick.
    view = finder.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onClick'");
    target.checkbox1 = finder.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    // Because the debounce is shared, tapping a box and then a row in the same frame delivers only
    // the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onClick'");
    target.checkbox2 = finder.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'onClick'");
    target.checkbox3 = finder.castView(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    checkbox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox4, "field 'checkbox4' and method 'onClick'");
    target.checkbox4 = finder.castView(view, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    checkbox4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox5, "field 'checkbox5' and method 'onClick'");
    target.checkbox5 = finder.castView(view, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    checkbox5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_content is bound as a field only, with no listener.
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The rows are described with "method" only, so the error message names just onClick, and
    // these views have no field in the activity.
    view = finder.findRequiredView(source, R.id.ll_01, "method 'onClick'");
    ll01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_02, "method 'onClick'");
    ll02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_03, "method 'onClick'");
    ll03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_04, "method 'onClick'");
    ll04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_05, "method 'onClick'");
    ll05View = view;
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
    // A previous unbind() left target null, so a repeat call throws here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvR = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.et_content = null;

    // The listeners are removed boxes first, then tv_r, then the rows. The order does not matter
    // because each view is independent, but each of the eleven must be cleared, or its listener
    // keeps target reachable.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    checkbox3View.setOnClickListener(null);
    checkbox3View = null;
    checkbox4View.setOnClickListener(null);
    checkbox4View = null;
    checkbox5View.setOnClickListener(null);
    checkbox5View = null;
    tvRView.setOnClickListener(null);
    tvRView = null;
    ll01View.setOnClickListener(null);
    ll01View = null;
    ll02View.setOnClickListener(null);
    ll02View = null;
    ll03View.setOnClickListener(null);
    ll03View = null;
    ll04View.setOnClickListener(null);
    ll04View = null;
    ll05View.setOnClickListener(null);
    ll05View = null;

    this.target = null;
  }
}
