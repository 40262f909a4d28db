/*
 * Binds CashAccount's title, the iv_r icon, the list and its swipe-refresh container. Only iv_r
 * gets a listener, and it calls onViewClicked() without the view. unbind() nulls the four fields,
 * detaches that listener and clears target, so a second call throws.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the account list; the add icon goes to onViewClicked().
 */
public class CashAccount_ViewBinding<T extends CashAccount> implements Unbinder {
  protected T target;

  private View ivRView;

  public CashAccount_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_r is stored as ivR and is also the click source; ivRView keeps the same instance for
    // unbind().
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onViewClicked'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    ivRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since iv_r is the only view wired to this handler.
        target.onViewClicked();
      }
    });
    // rv and swf are stored only; this binding adds no listeners or adapters to them.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swf = finder.findRequiredViewAsType(source, R.id.swf, "field 'swf'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() may run only once, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivR = null;
    target.rv = null;
    target.swf = null;

    ivRView.setOnClickListener(null);
    ivRView = null;

    this.target = null;
  }
}
