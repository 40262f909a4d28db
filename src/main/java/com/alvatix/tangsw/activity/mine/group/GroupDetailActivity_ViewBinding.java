/*
 * Connects GroupDetailActivity's annotated view fields and its share-icon click to the views found
 * in source, and undoes this in unbind. The constructor assigns every field and keeps the iv_share
 * view so that its listener can be removed later. unbind nulls those same fields, detaches the
 * listener, and may be called only once.
 */
package com.alvatix.tangsw.activity.mine.group;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This holds the iv_share view so that unbind can remove the click listener attached in the
   * constructor.
   */
  private View view2131296611;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of the wrong
   * type, makes binding throw.
   */
  public GroupDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price1 = finder.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = finder.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.price3 = finder.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    target.price4 = finder.findRequiredViewAsType(source, R.id.price4, "field 'price4'", TextView.class);
    target.price5 = finder.findRequiredViewAsType(source, R.id.price5, "field 'price5'", TextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.paytype = finder.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
    target.time1 = finder.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = finder.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time3 = finder.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.area1 = finder.findRequiredViewAsType(source, R.id.area1, "field 'area1'", TextView.class);
    target.area2 = finder.findRequiredViewAsType(source, R.id.area2, "field 'area2'", TextView.class);
    target.logi1 = finder.findRequiredViewAsType(source, R.id.logi1, "field 'logi1'", TextView.class);
    target.logi2 = finder.findRequiredViewAsType(source, R.id.logi2, "field 'logi2'", TextView.class);
    target.llLogi = finder.findRequiredViewAsType(source, R.id.ll_logi, "field 'llLogi'", LinearLayout.class);
    target.groupStatus = finder.findRequiredViewAsType(source, R.id.group_status, "field 'groupStatus'", TextView.class);
    target.groupTime = finder.findRequiredViewAsType(source, R.id.group_time, "field 'groupTime'", TextView.class);
    // This single view serves both the ivR field and the onViewClicked handler, so it is looked up
    // once and then cast.
    View view = finder.findRequiredView(source, R.id.iv_share, "field 'ivR' and method 'onViewClicked'");
    target.ivR = finder.castView(view, R.id.iv_share, "field 'ivR'", ImageView.class);
    view2131296611 = view;
    // DebouncingOnClickListener drops a repeated click that arrives too soon after the previous
    // one. This keeps a double tap from opening two share popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.time3Lay = finder.findRequiredViewAsType(source, R.id.time3_lay, "field 'time3Lay'", LinearLayout.class);
    target.time2Lay = finder.findRequiredViewAsType(source, R.id.time2_lay, "field 'time2Lay'", LinearLayout.class);
  }

  /**
   * Clears every bound field and the click listener so that the activity no longer refers to its
   * views. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.logo = null;
    target.name = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;
    target.price4 = null;
    target.price5 = null;
    target.number = null;
    target.paytype = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.type = null;
    target.area1 = null;
    target.area2 = null;
    target.logi1 = null;
    target.logi2 = null;
    target.llLogi = null;
    target.groupStatus = null;
    target.groupTime = null;
    target.ivR = null;
    target.webView = null;
    target.time3Lay = null;
    target.time2Lay = null;

    view2131296611.setOnClickListener(null);
    view2131296611 = null;

    this.target = null;
  }
}
