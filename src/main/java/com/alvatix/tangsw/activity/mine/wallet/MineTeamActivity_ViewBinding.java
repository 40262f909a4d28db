/*
 * Binds MineTeamActivity's title, the iv_r icon, three text views, the list and the srf refresh
 * container. iv_r and lay1 both send taps to onViewClicked(View), which gets the tapped view to
 * tell them apart. iv_r is also stored on the activity; lay1 is held only by this binding.
 * unbind() nulls the seven fields, detaches both listeners and clears target, so a second call
 * throws.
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
 * Binds the team summary and record list; the team row and the icon go to onViewClicked.
 */
public class MineTeamActivity_ViewBinding<T extends MineTeamActivity> implements Unbinder {
  protected T target;

  /**
   * lay1 has no field on the activity, so this reference is the only way unbind() can reach it.
   */
  private View lay1View;

  private View ivRView;

  public MineTeamActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup yields the ivR field, the ivRView copy and the listener's view, all the same
    // instance.
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onViewClicked'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    ivRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 to tv3, rv and srf are stored only and forward no clicks.
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    // lay1 is attached last, so a layout missing it fails after every field above is already set.
    view = finder.findRequiredView(source, R.id.lay1, "method 'onViewClicked'");
    lay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivR = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.rv = null;
    target.srf = null;

    // lay1 is detached first even though its listener was attached last; the two steps do not
    // depend on each other.
    lay1View.setOnClickListener(null);
    lay1View = null;
    ivRView.setOnClickListener(null);
    ivRView = null;

    this.target = null;
  }
}
