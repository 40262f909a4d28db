/*
 * Binds a WantPayDetailActivity's title, detail text views and iv_r to its fields, and routes
 * clicks on iv_r and lay_call to its onClick. The constructor looks up each required view by
 * resource id, casts it, and stores it on the target. The two clickable views are kept here so
 * their listeners can be detached later. unbind runs once; after that the target is null and a
 * further call throws IllegalStateException.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class WantPayDetailActivity_ViewBinding<T extends WantPayDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener on iv_r; layCallView is kept for the same reason.
   */
  private View ivRView;

  private View layCallView;

  public WantPayDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // iv_r is fetched once as a View, cast for ivR, and given the listener, so the field and click
    // source are one object.
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    ivRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fee = finder.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // lay_call has no field and only receives clicks; its listener calls the same onClick as iv_r,
    // passing the clicked view so the target can tell them apart.
    view = finder.findRequiredView(source, R.id.lay_call, "method 'onClick'");
    layCallView = view;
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
    target.ivR = null;
    target.name = null;
    target.fee = null;
    target.tvType = null;
    target.address = null;
    target.time = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvContent = null;

    // Detaching each listener drops the captured target, so the views no longer hold the activity
    // reachable.
    ivRView.setOnClickListener(null);
    ivRView = null;
    layCallView.setOnClickListener(null);
    layCallView = null;

    this.target = null;
  }
}
