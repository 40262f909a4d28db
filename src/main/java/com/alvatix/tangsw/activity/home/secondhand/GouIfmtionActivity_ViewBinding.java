/*
 * Connects a GouIfmtionActivity's layout views to its fields and sends clicks on three views to
 * its onClick. The constructor fetches each required view by resource id, casts it, stores it on
 * the target, and keeps the three clickable views in its own fields. unbind reverses this once: it
 * nulls the target's fields, detaches the listeners and drops the target. It throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GouIfmtionActivity_ViewBinding<T extends GouIfmtionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener on tv_r; typeView and brandView serve the same
   * purpose.
   */
  private View tvRView;

  private View typeView;

  private View brandView;

  public GouIfmtionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_r is looked up once as a View and then cast for tvR, so the field and the listener share
    // one object.
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.context = finder.findRequiredViewAsType(source, R.id.context, "field 'context'", EditText.class);
    target.typename = finder.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.brandname = finder.findRequiredViewAsType(source, R.id.brandname, "field 'brandname'", TextView.class);
    target.etFeeLess = finder.findRequiredViewAsType(source, R.id.et_fee_less, "field 'etFeeLess'", EditText.class);
    target.etFeeMany = finder.findRequiredViewAsType(source, R.id.et_fee_many, "field 'etFeeMany'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // type and brand have no field and only receive clicks; each listener hands the clicked view
    // to onClick, which lets the target tell the sources apart.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking the copied target first makes a repeated unbind fail with a clear message instead
    // of a NullPointerException on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvR = null;
    target.title = null;
    target.context = null;
    target.typename = null;
    target.brandname = null;
    target.etFeeLess = null;
    target.etFeeMany = null;
    target.etPhone = null;

    tvRView.setOnClickListener(null);
    tvRView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    brandView.setOnClickListener(null);
    brandView = null;

    this.target = null;
  }
}
