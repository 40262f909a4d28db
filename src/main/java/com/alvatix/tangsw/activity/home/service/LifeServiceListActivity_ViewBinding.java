/*
 * Binds LifeServiceListActivity's title, three text views, list and refresh layout into its
 * fields, and sends clicks on the type, location and seq views to target.onClick. Those three
 * clickable views are not stored on the target. The binding keeps them in its own fields so unbind
 * can remove the listeners, and unbind then nulls every field and target.
 */
package com.alvatix.tangsw.activity.home.service;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class LifeServiceListActivity_ViewBinding<T extends LifeServiceListActivity> implements Unbinder {
  protected T target;

  private View typeClickView;

  private View locationClickView;

  private View seqClickView;

  public LifeServiceListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Declared before the text fields but first used at the type lookup; it is reused for each
    // clickable view in turn.
    View view;
    target.childtype = finder.findRequiredViewAsType(source, R.id.childtype, "field 'childtype'", TextView.class);
    target.market = finder.findRequiredViewAsType(source, R.id.market, "field 'market'", TextView.class);
    target.sequence = finder.findRequiredViewAsType(source, R.id.sequence, "field 'sequence'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.type, "method 'onClick'");
    typeClickView = view;
    // All three listeners call the same onClick, so the activity must tell them apart by the
    // clicked view, e.g. by its id being R.id.type, R.id.location or R.id.seq.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location, "method 'onClick'");
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seq, "method 'onClick'");
    seqClickView = view;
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
    target.childtype = null;
    target.market = null;
    target.sequence = null;
    target.rv = null;
    target.srf = null;

    // Detaching the listeners releases the anonymous classes that hold target, so the views stop
    // referencing the activity.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    seqClickView.setOnClickListener(null);
    seqClickView = null;

    this.target = null;
  }
}
