/*
 * Connects MyGroupActivity's view fields and its click handler to the views in the layout. The
 * constructor looks up each view by resource id through the Butterknife Finder and writes the
 * fourteen display views into the activity's fields. It also attaches a debouncing click listener
 * to seven rows, and all of them forward to onViewClicked. The clickable rows are kept in private
 * fields so that unbind can detach their listeners after it has nulled the activity's fields.
 * unbind may be called only once per binding.
 */
package com.alvatix.tangsw.activity.mine.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class MyGroupActivity_ViewBinding<T extends MyGroupActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Rows that carry click listeners, kept only so that unbind can remove those listeners.
   */
  private View rl01Click;
  private View rl03Click;
  private View rl0201Click;
  private View rl0202Click;
  private View rl0203Click;
  private View rl0204Click;
  private View rl0205Click;

  public MyGroupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is missing or a view has the wrong type; the quoted
    // text names the field or method in that error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv0201 = finder.findRequiredViewAsType(source, R.id.tv_02_01, "field 'tv0201'", TextView.class);
    target.view21 = finder.findRequiredView(source, R.id.view2_1, "field 'view21'");
    target.tv0202 = finder.findRequiredViewAsType(source, R.id.tv_02_02, "field 'tv0202'", TextView.class);
    target.view22 = finder.findRequiredView(source, R.id.view2_2, "field 'view22'");
    target.tv0203 = finder.findRequiredViewAsType(source, R.id.tv_02_03, "field 'tv0203'", TextView.class);
    target.view23 = finder.findRequiredView(source, R.id.view2_3, "field 'view23'");
    target.tv0204 = finder.findRequiredViewAsType(source, R.id.tv_02_04, "field 'tv0204'", TextView.class);
    target.view24 = finder.findRequiredView(source, R.id.view2_4, "field 'view24'");
    target.tv0205 = finder.findRequiredViewAsType(source, R.id.tv_02_05, "field 'tv0205'", TextView.class);
    target.view25 = finder.findRequiredView(source, R.id.view2_5, "field 'view25'");
    target.rvGroup = finder.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    // Each clickable row is stored and then given a listener; the debouncing listener ignores a
    // tap that follows too closely after one it has already handled, so a fast double tap triggers
    // only one reload.
    view = finder.findRequiredView(source, R.id.rl_01, "method 'onViewClicked'");
    rl01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_03, "method 'onViewClicked'");
    rl03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_02_01, "method 'onViewClicked'");
    rl0201Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_02_02, "method 'onViewClicked'");
    rl0202Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_02_03, "method 'onViewClicked'");
    rl0203Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_02_04, "method 'onViewClicked'");
    rl0204Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_02_05, "method 'onViewClicked'");
    rl0205Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view references so the activity no longer points at the layout's
    // views.
    target.tvTitle = null;
    target.view1 = null;
    target.view3 = null;
    target.tv0201 = null;
    target.view21 = null;
    target.tv0202 = null;
    target.view22 = null;
    target.tv0203 = null;
    target.view23 = null;
    target.tv0204 = null;
    target.view24 = null;
    target.tv0205 = null;
    target.view25 = null;
    target.rvGroup = null;

    // Each listener is removed before its row reference is dropped, so the rows no longer call
    // into the activity.
    rl01Click.setOnClickListener(null);
    rl01Click = null;
    rl03Click.setOnClickListener(null);
    rl03Click = null;
    rl0201Click.setOnClickListener(null);
    rl0201Click = null;
    rl0202Click.setOnClickListener(null);
    rl0202Click = null;
    rl0203Click.setOnClickListener(null);
    rl0203Click = null;
    rl0204Click.setOnClickListener(null);
    rl0204Click = null;
    rl0205Click.setOnClickListener(null);
    rl0205Click = null;

    this.target = null;
  }
}
