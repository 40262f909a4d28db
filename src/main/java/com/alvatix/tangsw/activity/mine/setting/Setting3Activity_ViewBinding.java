/*
 * Sets Setting3Activity's title and web view fields from the source and clears them in unbind().
 * There are no click handlers, so the binding holds no views of its own and unbind() may be called
 * only once.
 */
package com.alvatix.tangsw.activity.mine.setting;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class Setting3Activity_ViewBinding<T extends Setting3Activity> implements Unbinder {
  protected T target;

  public Setting3Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind() throws, because target is nulled as the final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.webView = null;

    this.target = null;
  }
}
