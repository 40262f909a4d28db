/*
 * Binds the order screen with four tabs. Each tab has a text (tv_01..tv_04) and an indicator view
 * (view_1..view_4), all stored in fields, and each tab's rl_01..rl_04 view sends clicks to
 * target.onClick(View). The rl views have no fields, so they live only in rl01View..rl04View until
 * unbind() detaches their listeners. unbind() must run once, after the constructor.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the four order tabs with their underlines; each tab goes to onClick.
 */
public class MineMainActivity_ViewBinding<T extends MineMainActivity> implements Unbinder {
  protected T target;

  private View rl01View;

  private View rl02View;

  private View rl03View;

  private View rl04View;

  public MineMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv01 = finder.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    // The indicators are fetched with plain findRequiredView and no cast, so any View type is
    // accepted for view_1..view_4.
    target.view1 = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.tv02 = finder.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.view2 = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.tv03 = finder.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.view3 = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.tv04 = finder.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.view4 = finder.findRequiredView(source, R.id.view_4, "field 'view4'");
    // The listener sits on rl_01 rather than on tv_01. onClick therefore receives the rl_01 view
    // and must compare against that id, not tv_01.
    view = finder.findRequiredView(source, R.id.rl_01, "method 'onClick'");
    rl01View = view;
    // The debounce is shared by all DebouncingOnClickListener instances, so two tabs tapped within
    // the same frame give a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_02, "method 'onClick'");
    rl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_03, "method 'onClick'");
    rl03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_04, "method 'onClick'");
    rl04View = view;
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

    target.tvTitle = null;
    target.tv01 = null;
    target.view1 = null;
    target.tv02 = null;
    target.view2 = null;
    target.tv03 = null;
    target.view3 = null;
    target.tv04 = null;
    target.view4 = null;

    // Detaching each rl listener releases the captured target. The rl fields are then nulled so
    // that this binding holds no views.
    rl01View.setOnClickListener(null);
    rl01View = null;
    rl02View.setOnClickListener(null);
    rl02View = null;
    rl03View.setOnClickListener(null);
    rl03View = null;
    rl04View.setOnClickListener(null);
    rl04View = null;

    this.target = null;
  }
}
