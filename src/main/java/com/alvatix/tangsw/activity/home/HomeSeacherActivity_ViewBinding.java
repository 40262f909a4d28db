/*
 * Stores the search box, the search button and the grid list in the target. It sends taps on the
 * search button and on lay_clean to the target's onClick, which must branch on the view id. unbind
 * nulls the fields, detaches both listeners and then refuses a second call.
 */
package com.alvatix.tangsw.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * The class declares these views without annotations; tv_seacher and lay_clean go to onClick.
 */
public class HomeSeacherActivity_ViewBinding<T extends HomeSeacherActivity> implements Unbinder {
  protected T target;

  private View viewTvSeacher;

  private View viewLayClean;

  /**
   * target must be final so that the two anonymous listeners can capture it.
   */
  public HomeSeacherActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edSeacher = finder.findRequiredViewAsType(source, R.id.ed_seacher, "field 'edSeacher'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_seacher, "field 'tvSeacher' and method 'onClick'");
    target.tvSeacher = finder.castView(view, R.id.tv_seacher, "field 'tvSeacher'", TextView.class);
    viewTvSeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGv = finder.findRequiredViewAsType(source, R.id.rv_gv, "field 'rvGv'", RecyclerView.class);
    // lay_clean is bound only for its click, so viewLayClean is the only reference kept for
    // unbind.
    view = finder.findRequiredView(source, R.id.lay_clean, "method 'onClick'");
    viewLayClean = view;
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

    target.edSeacher = null;
    target.tvSeacher = null;
    target.rvGv = null;

    // Detaching the listeners drops their captured reference to target, so views that outlive the
    // screen do not keep it alive.
    viewTvSeacher.setOnClickListener(null);
    viewTvSeacher = null;
    viewLayClean.setOnClickListener(null);
    viewLayClean = null;

    this.target = null;
  }
}
