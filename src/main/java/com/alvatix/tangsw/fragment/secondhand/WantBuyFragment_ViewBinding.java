/*
 * Binds a refresh layout, a list, two filter rows and their two texts onto the fragment. The
 * location and type rows send clicks to the shared onClick, which has to branch on the view id.
 * unbind nulls the six fields and detaches both listeners, and it throws if called again.
 */
package com.alvatix.tangsw.fragment.secondhand;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class WantBuyFragment_ViewBinding<T extends WantBuyFragment> implements Unbinder {
  protected T target;

  private View view_location;

  private View view_type;

  public WantBuyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rv2 = finder.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.srf2 = finder.findRequiredViewAsType(source, R.id.srf2, "field 'srf2'", SwipeRefreshLayout.class);
    // Fetched untyped so the row both fills the location field through castView and keeps a raw
    // reference for the listener; findRequiredView throws if the id is absent.
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'", LinearLayout.class);
    view_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    target.type = finder.castView(view, R.id.type, "field 'type'", LinearLayout.class);
    view_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // childtype and market are bound without listeners.
    target.childtype = finder.findRequiredViewAsType(source, R.id.childtype, "field 'childtype'", TextView.class);
    target.market = finder.findRequiredViewAsType(source, R.id.market, "field 'market'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv2 = null;
    target.srf2 = null;
    target.location = null;
    target.type = null;
    target.childtype = null;
    target.market = null;

    // Removing the listeners before dropping the references stops the views from keeping the
    // captured fragment reachable.
    view_location.setOnClickListener(null);
    view_location = null;
    view_type.setOnClickListener(null);
    view_type = null;

    this.target = null;
  }
}
