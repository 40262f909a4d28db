/*
 * Wires LifeServiceDetailActivity's layout to its fields and sends clicks on three views to
 * target.onClick. The constructor looks up each id in source through Finder and assigns the typed
 * view to the target. For each clickable id it also keeps the raw view in a private field, so
 * unbind can detach the listener later. unbind reverses all of this and then drops target, so it
 * can run only once.
 */
package com.alvatix.tangsw.activity.home.service;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.youth.banner.Banner;

public class LifeServiceDetailActivity_ViewBinding<T extends LifeServiceDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can clear the listener. Each listener captures target, so leaving it set would
   * keep the activity reachable from the view.
   */
  private View ivRClickView;

  private View llAddressClickView;

  private View layCallClickView;

  public LifeServiceDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the listener. castView then checks that the same view
    // is an ImageView, and the description string names both uses in Finder's error message.
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    ivRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressdetail = finder.findRequiredViewAsType(source, R.id.addressdetail, "field 'addressdetail'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    // lay_call gets a listener but no target field, so layCallClickView is the only reference to
    // it kept here.
    view = finder.findRequiredView(source, R.id.lay_call, "method 'onClick'");
    layCallClickView = view;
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
    target.address = null;
    target.addressdetail = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.webView = null;

    // Listeners are removed after the target's fields are cleared, so they must be reached through
    // these private fields; target is dropped only afterwards.
    ivRClickView.setOnClickListener(null);
    ivRClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    layCallClickView.setOnClickListener(null);
    layCallClickView = null;

    this.target = null;
  }
}
