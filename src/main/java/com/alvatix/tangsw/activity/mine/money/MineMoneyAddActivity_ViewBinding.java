/*
 * Binds the top-up screen. The title, balance, two checkboxes, a remittance list and the amount
 * field go into the activity's fields. The two checkboxes and the tv_ok text send clicks through
 * debouncing listeners to target.onClick(View), which tells them apart by id. unbind() must follow
 * the constructor exactly once.
 */
package com.alvatix.tangsw.activity.mine.money;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the top-up views; both pay boxes and the confirm button go to onClick.
 */
public class MineMoneyAddActivity_ViewBinding<T extends MineMoneyAddActivity> implements Unbinder {
  protected T target;

  private View checkbox1View;

  private View checkbox2View;

  private View tvOkView;

  public MineMoneyAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // A CompoundButton toggles its checked state before it calls the click listener, so onClick
    // sees checkbox1's new state. The binding does not link the two boxes to each other.
    view = finder.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onClick'");
    target.checkbox1 = finder.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onClick'");
    target.checkbox2 = finder.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRemit = finder.findRequiredViewAsType(source, R.id.rv_remit, "field 'rvRemit'", RecyclerView.class);
    target.etFee = finder.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    // tv_ok has no field, so tvOkView is the only reference unbind() can use to detach its
    // listener.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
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
    target.tvBalance = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.rvRemit = null;
    target.etFee = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
