/*
 * Binds JiFenPaySActivity's title, product name, a text view and the left icon into its fields,
 * and sends clicks on tv_detail and tv_gou to target.onViewClicked rather than onClick. The two
 * clickable views get no target field. The binding keeps them privately so unbind can detach their
 * listeners before dropping target.
 */
package com.alvatix.tangsw.activity.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class JiFenPaySActivity_ViewBinding<T extends JiFenPaySActivity> implements Unbinder {
  protected T target;

  private View tvDetailClickView;

  private View tvGouClickView;

  public JiFenPaySActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvYuanNo = finder.findRequiredViewAsType(source, R.id.tv_yuan_no, "field 'tvYuanNo'", TextView.class);
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    View view;
    // Both listeners call onViewClicked with the tapped view, so that method distinguishes
    // R.id.tv_detail from R.id.tv_gou by the view passed in.
    view = finder.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gou, "method 'onViewClicked'");
    tvGouClickView = view;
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
    target.tvProductName = null;
    target.tvYuanNo = null;
    target.ivL = null;

    // Listeners are removed before target is nulled. A repeated unbind throws at the null check
    // above instead of reaching these calls with null fields.
    tvDetailClickView.setOnClickListener(null);
    tvDetailClickView = null;
    tvGouClickView.setOnClickListener(null);
    tvGouClickView = null;

    this.target = null;
  }
}
