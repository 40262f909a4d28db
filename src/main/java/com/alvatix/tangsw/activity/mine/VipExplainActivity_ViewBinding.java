/*
 * Finds tv_title and web_vip in the source through ButterKnife's Finder and assigns them to
 * VipExplainActivity's tvTitle and webView, failing if either view is missing or has another type.
 * unbind clears both fields and the target.
 */
package com.alvatix.tangsw.activity.mine;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class VipExplainActivity_ViewBinding<T extends VipExplainActivity> implements Unbinder {
  protected T target;

  public VipExplainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_vip, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.webView = null;

    this.target = null;
  }
}
