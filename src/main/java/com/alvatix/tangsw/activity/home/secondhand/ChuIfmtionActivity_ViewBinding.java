/*
 * Connects a ChuIfmtionActivity's layout views to its fields and sends clicks on four of those
 * views to its onClick. The constructor looks up each required view by resource id in the given
 * source, casts it, and assigns it to the target. It also keeps the four clickable views in its
 * own fields. unbind undoes this once: it clears the target's fields, detaches the listeners and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

import me.iwf.photopicker.widget.MultiPickResultView;

public class ChuIfmtionActivity_ViewBinding<T extends ChuIfmtionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener set on this view; typeView, brandView and
   * locationView exist for the same reason.
   */
  private View tvRView;

  private View typeView;

  private View brandView;

  private View locationView;

  /**
   * target is final because each anonymous listener captures it; a required lookup fails for an id
   * the layout lacks, so construction stops at the first missing view.
   */
  public ChuIfmtionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.context = finder.findRequiredViewAsType(source, R.id.context, "field 'context'", EditText.class);
    target.mrv = finder.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiPickResultView.class);
    target.typename = finder.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.brandname = finder.findRequiredViewAsType(source, R.id.brandname, "field 'brandname'", TextView.class);
    target.locationname = finder.findRequiredViewAsType(source, R.id.locationname, "field 'locationname'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    View view;
    // tv_r is both a field and a click source, so it is fetched once as a plain View, cast for the
    // tvR field, and that same object gets the listener.
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // type, brand and location only receive clicks and have no field on the target; all four
    // listeners pass the clicked view to the same onClick, so the target can tell them apart.
    view = finder.findRequiredView(source, R.id.type, "method 'onClick'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brand, "method 'onClick'");
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location, "method 'onClick'");
    locationView = view;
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
    target.title = null;
    target.context = null;
    target.mrv = null;
    target.typename = null;
    target.brandname = null;
    target.locationname = null;
    target.price = null;
    target.phone = null;
    target.tvR = null;

    // Removing each listener also releases the target captured inside it, so these views stop
    // holding the activity reachable.
    tvRView.setOnClickListener(null);
    tvRView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    brandView.setOnClickListener(null);
    brandView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    this.target = null;
  }
}
