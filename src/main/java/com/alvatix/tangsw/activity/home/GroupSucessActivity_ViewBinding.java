/*
 * Assigns GroupSucessActivity's seven view fields from the layout and forwards clicks on tv_group
 * and tv_gou to its onViewClicked. The two clickable views are kept privately so unbind can remove
 * their listeners. unbind also nulls the target fields and the target itself, and throws if called
 * again.
 */
package com.alvatix.tangsw.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GroupSucessActivity_ViewBinding<T extends GroupSucessActivity> implements Unbinder {
  protected T target;

  private View view2131624313;

  private View view2131624314;

  public GroupSucessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvYuanNo1 = finder.findRequiredViewAsType(source, R.id.tv_yuan_no1, "field 'tvYuanNo1'", TextView.class);
    target.tvYuanNo2 = finder.findRequiredViewAsType(source, R.id.tv_yuan_no2, "field 'tvYuanNo2'", TextView.class);
    target.tvYuanNo3 = finder.findRequiredViewAsType(source, R.id.tv_yuan_no3, "field 'tvYuanNo3'", TextView.class);
    target.layQuan3 = finder.findRequiredViewAsType(source, R.id.lay_quan3, "field 'layQuan3'", LinearLayout.class);
    target.layQuan1 = finder.findRequiredViewAsType(source, R.id.lay_quan1, "field 'layQuan1'", LinearLayout.class);
    View view;
    // tv_group and tv_gou get only a listener and no field, so the description names just the
    // method; a missing view still fails the lookup.
    view = finder.findRequiredView(source, R.id.tv_group, "method 'onViewClicked'");
    view2131624313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which tells them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gou, "method 'onViewClicked'");
    view2131624314 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvProductName = null;
    target.tvYuanNo1 = null;
    target.tvYuanNo2 = null;
    target.tvYuanNo3 = null;
    target.layQuan3 = null;
    target.layQuan1 = null;

    // Detaching the listeners drops the views' hold on the captured target.
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
    view2131624314.setOnClickListener(null);
    view2131624314 = null;

    this.target = null;
  }
}
