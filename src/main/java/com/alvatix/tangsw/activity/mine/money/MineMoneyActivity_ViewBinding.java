/*
 * Binds the wallet screen. The title and balance texts go into fields. The tv_r and tv_chongzhi
 * texts are both fields and click sources, and both forward to target.onClick(View). unbind()
 * clears the four fields, detaches both listeners and then drops target, so a repeat call throws.
 */
package com.alvatix.tangsw.activity.mine.money;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the wallet views; the details and top-up texts go to onClick.
 */
public class MineMoneyActivity_ViewBinding<T extends MineMoneyActivity> implements Unbinder {
  protected T target;

  private View tvRView;

  private View tvChongzhiView;

  public MineMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // findRequiredView throws with this description if tv_r is absent, and castView then checks
    // its type before the field is set. The listener is therefore attached only to a view that
    // passed both checks.
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onClick'");
    target.tvChongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    tvChongzhiView = view;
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
    target.tvR = null;
    target.tvChongzhi = null;

    // This uses the saved views because target.tvR and target.tvChongzhi were already nulled just
    // above.
    tvRView.setOnClickListener(null);
    tvRView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;

    this.target = null;
  }
}
