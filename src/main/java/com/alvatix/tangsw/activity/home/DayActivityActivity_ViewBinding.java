/*
 * Looks up nine views by id in the source and stores each in a field of the target. It also routes
 * taps on three views to the target's single onClick, which has to tell them apart by the clicked
 * view's id. Every lookup is required: a missing id or a view of another class throws an
 * exception, and the fields after it stay unset. unbind reverses each assignment and listener, and
 * it may run only once.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the deal grid, the slide-in category panel and the title icons; iv_share, iv_r and
 * myactivity go to onClick.
 */
public class DayActivityActivity_ViewBinding<T extends DayActivityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from this view, since target.iv_share is nulled
   * first.
   */
  private View viewIvShare;

  private View viewIvR;

  /**
   * myactivity has no field on the target, so this reference is the only way unbind can reach that
   * view to remove its listener.
   */
  private View viewMyactivity;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public DayActivityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_00001 = finder.findRequiredViewAsType(source, R.id.ll_00001, "field 'll_00001'", LinearLayout.class);
    target.rv11 = finder.findRequiredViewAsType(source, R.id.rv11, "field 'rv11'", RecyclerView.class);
    target.ll_my = finder.findRequiredViewAsType(source, R.id.ll_my, "field 'll_my'", RelativeLayout.class);
    target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // One lookup serves both the field and the listener. The description text is used only in the
    // exception message when R.id.iv_share is absent.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_r, "field 'ivR' and method 'onClick'");
    target.ivR = finder.castView(view, R.id.iv_r, "field 'ivR'", ImageView.class);
    viewIvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myactivity, "method 'onClick'");
    viewMyactivity = view;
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
    // Nulling this.target at the end makes a second unbind fail here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.srf = null;
    target.tvTitle = null;
    target.ll_00001 = null;
    target.rv11 = null;
    target.ll_my = null;
    target.ll_main = null;
    target.iv_share = null;
    target.ivR = null;

    // Each listener holds target, so a view that outlives the activity would keep the activity
    // reachable if its listener stayed set.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvR.setOnClickListener(null);
    viewIvR = null;
    viewMyactivity.setOnClickListener(null);
    viewMyactivity = null;

    this.target = null;
  }
}
