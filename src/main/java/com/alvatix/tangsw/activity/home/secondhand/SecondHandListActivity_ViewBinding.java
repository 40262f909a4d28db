/*
 * Binds a SecondHandListActivity's title, three text views, a RecyclerView and a
 * SwipeRefreshLayout to its fields. It also routes clicks on the location, model and price views
 * to its onClick. Those three click sources get no field on the target and are held here only so
 * unbind can detach their listeners. unbind clears everything once and throws
 * IllegalStateException on a second call.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class SecondHandListActivity_ViewBinding<T extends SecondHandListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept for unbind alone; modelView and priceView likewise exist only to have their listeners
   * removed later.
   */
  private View locationView;

  private View modelView;

  private View priceView;

  public SecondHandListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.market = finder.findRequiredViewAsType(source, R.id.market, "field 'market'", TextView.class);
    target.childmodel = finder.findRequiredViewAsType(source, R.id.childmodel, "field 'childmodel'", TextView.class);
    target.childprice = finder.findRequiredViewAsType(source, R.id.childprice, "field 'childprice'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    View view;
    // Every listener forwards the clicked view to the same onClick, so the target must distinguish
    // location, model and price by that view.
    view = finder.findRequiredView(source, R.id.location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.model, "method 'onClick'");
    modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "method 'onClick'");
    priceView = view;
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
    target.market = null;
    target.childmodel = null;
    target.childprice = null;
    target.rv = null;
    target.srf = null;

    // Removing the listeners releases the target they capture, so the views stop keeping the
    // activity reachable.
    locationView.setOnClickListener(null);
    locationView = null;
    modelView.setOnClickListener(null);
    modelView = null;
    priceView.setOnClickListener(null);
    priceView = null;

    this.target = null;
  }
}
