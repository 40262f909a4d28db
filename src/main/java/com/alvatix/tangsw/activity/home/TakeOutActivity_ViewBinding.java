/*
 * Binds the takeout screen's views into a TakeOutActivity's fields and sends clicks on iv_r and
 * lay_call to its onClick handler. The constructor finds each view by id and keeps both click
 * sources privately. unbind then clears the fields, detaches both listeners and drops the target,
 * so it must follow construction and can run only once.
 */
package com.alvatix.tangsw.activity.home;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.utils.FragmentVPager;

public class TakeOutActivity_ViewBinding<T extends TakeOutActivity> implements Unbinder {
  protected T target;

  private View view6878;

  private View view1AC2;

  /**
   * final because both anonymous listeners capture target and call it on every click until unbind.
   */
  public TakeOutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_r is a field and a click source, so one untyped lookup is cast to ImageView and also
    // receives the listener.
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    view6878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layGoods = finder.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // The element with id vp must be FragmentVPager or a subclass, or binding throws here before
    // any later view is bound.
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", FragmentVPager.class);
    // lay_call has no field on the target, so view1AC2 is the only handle unbind has to it.
    view = finder.findRequiredView(source, R.id.lay_call, "method 'onClick'");
    view1AC2 = view;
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
    // Throws on a second call because target is nulled as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlHead = null;
    target.tvTitle = null;
    target.ivR = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvFee = null;
    target.tvAddress = null;
    target.layGoods = null;
    target.tvPhone = null;
    target.tablayout = null;
    target.vp = null;

    // Detaching the listeners drops their captured target reference from these views.
    view6878.setOnClickListener(null);
    view6878 = null;
    view1AC2.setOnClickListener(null);
    view1AC2 = null;

    this.target = null;
  }
}
