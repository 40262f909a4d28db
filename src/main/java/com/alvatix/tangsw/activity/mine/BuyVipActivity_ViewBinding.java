/*
 * Binds a BuyVipActivity's fee, title, list, head image, name and combo views, and routes two
 * clickable views into onClicked(View). tv_r is both a field and a click source, so it is found
 * once, cast to TextView for the field, and kept raw; tv_pay is only a click source. unbind clears
 * seven fields, detaches both listeners and clears target.
 */
package com.alvatix.tangsw.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the VIP purchase views; tv_pay and tv_r go to onClicked.
 */
public class BuyVipActivity_ViewBinding<T extends BuyVipActivity> implements Unbinder {
  protected T target;

  private View tvPayView;

  private View tvRView;

  public BuyVipActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // tv_r is bound before every other view, so an absent tv_r throws before any other field is
    // set.
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClicked'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCombo = finder.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvR = null;
    target.tvFee = null;
    target.tvTitle = null;
    target.rv = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCombo = null;

    // Listeners are removed in the reverse of bind order; each view is independent, so the order
    // has no effect.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvRView.setOnClickListener(null);
    tvRView = null;

    // Cleared last, so a repeat unbind fails at the check above.
    this.target = null;
  }
}
