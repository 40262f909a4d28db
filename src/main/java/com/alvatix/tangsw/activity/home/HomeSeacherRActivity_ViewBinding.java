/*
 * Binds the sort label, the two filter cells, the results list, its refresh layout and the search
 * box into the target. Taps on the two filter cells and on the seq row go to one onClick. Each
 * filter cell is found once with findRequiredView and then cast, so the same view becomes both the
 * field and the click source. unbind clears six fields, then three listeners, and throws if it is
 * called again.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * The category and area labels are the tappable food and location cells themselves, as the
 * class annotates them; seq holds the sort label. All three go to onClick.
 */
public class HomeSeacherRActivity_ViewBinding<T extends HomeSeacherRActivity> implements Unbinder {
  protected T target;

  private View viewLocation;

  private View viewFood;

  private View viewSeq;

  public HomeSeacherRActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // sequence is only stored here. Taps on the sort row arrive through seq, which is a different
    // id.
    target.sequence = finder.findRequiredViewAsType(source, R.id.sequence, "field 'sequence'", TextView.class);
    view = finder.findRequiredView(source, R.id.location, "field 'market' and method 'onClick'");
    target.market = finder.castView(view, R.id.location, "field 'market'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names the field, not the id, so a failure for R.id.food reports 'classify'.
    view = finder.findRequiredView(source, R.id.food, "field 'classify' and method 'onClick'");
    target.classify = finder.castView(view, R.id.food, "field 'classify'", TextView.class);
    viewFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = finder.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.edSeacher = finder.findRequiredViewAsType(source, R.id.ed_seacher, "field 'edSeacher'", EditText.class);
    // seq has no field on the target, so viewSeq keeps it for unbind to remove its listener.
    view = finder.findRequiredView(source, R.id.seq, "method 'onClick'");
    viewSeq = view;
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

    target.sequence = null;
    target.market = null;
    target.classify = null;
    target.rv = null;
    target.srf = null;
    target.edSeacher = null;

    // Each listener captures target, so clearing them releases target from views that may still be
    // alive.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewFood.setOnClickListener(null);
    viewFood = null;
    viewSeq.setOnClickListener(null);
    viewSeq = null;

    this.target = null;
  }
}
