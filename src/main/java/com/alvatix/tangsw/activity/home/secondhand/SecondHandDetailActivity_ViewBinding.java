/*
 * Binds a SecondHandDetailActivity's views, including a Banner, to its fields and routes clicks on
 * iv_r and lay_call to its onClick. The constructor finds each required view by resource id, casts
 * it, and assigns it to the target. It keeps the two clickable views in its own fields so unbind
 * can later detach their listeners. unbind may succeed only once: afterwards the target is null
 * and another call throws IllegalStateException.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.youth.banner.Banner;

public class SecondHandDetailActivity_ViewBinding<T extends SecondHandDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can remove the listener it carries; layCallView has the same role.
   */
  private View ivRView;

  private View layCallView;

  /**
   * target is final because both anonymous listeners capture it; the first view id absent from the
   * layout stops construction.
   */
  public SecondHandDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // iv_r serves as both field and click source, so one lookup yields the View that is cast for
    // ivR and also gets the listener.
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    ivRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fee = finder.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.lay1 = finder.findRequiredViewAsType(source, R.id.lay_1, "field 'lay1'", LinearLayout.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // lay_call has no field on the target and exists here only as a click source; its clicks reach
    // the same onClick as iv_r, which receives the clicked view to tell them apart.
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
    target.banner = null;
    target.name = null;
    target.fee = null;
    target.tvType = null;
    target.address = null;
    target.time = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.lay1 = null;
    target.tvContent = null;

    // Detaching the listeners frees the target they capture, so the views no longer keep the
    // activity reachable.
    ivRView.setOnClickListener(null);
    ivRView = null;
    layCallView.setOnClickListener(null);
    layCallView = null;

    this.target = null;
  }
}
