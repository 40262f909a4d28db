/*
 * Wires the address list screen. The constructor finds each view by id and assigns six of them to
 * the activity's fields. It also attaches a debouncing click listener to four views, and all four
 * call the same target.onClick(View), so that method must tell them apart by the clicked view's
 * id. unbind() reverses this by nulling the fields and detaching the listeners, and it may run
 * only once, after the constructor.
 */
package com.alvatix.tangsw.activity.mine.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Assigns the address list views and routes the four clickable ids to target.onClick.
 */
public class MineAddressActivity_ViewBinding<T extends MineAddressActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here as well as in the target. ll_click_all, tv_dele and
   * rl_add_address have no target field, yet unbind() still needs them to detach their listeners.
   */
  private View tvRView;

  private View llClickAllView;

  private View tvDeleView;

  private View rlAddAddressView;

  public MineAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string only feeds the error thrown when the id is absent from the layout.
    // castView then checks that the found view is a TextView before the field is set.
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending in the same main-thread frame. A quick double tap on delete or add therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.checkboxAll = finder.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.rlButton = finder.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ll_click_all, "method 'onClick'");
    llClickAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dele, "method 'onClick'");
    tvDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_address, "method 'onClick'");
    rlAddAddressView = view;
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
    target.tvR = null;
    target.rv = null;
    target.ivL = null;
    target.checkboxAll = null;
    target.rlButton = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable.
    tvRView.setOnClickListener(null);
    tvRView = null;
    llClickAllView.setOnClickListener(null);
    llClickAllView = null;
    tvDeleView.setOnClickListener(null);
    tvDeleView = null;
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;

    this.target = null;
  }
}
