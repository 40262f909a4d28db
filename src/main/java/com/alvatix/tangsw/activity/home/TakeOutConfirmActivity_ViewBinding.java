/*
 * Binds a TakeOutConfirmActivity's fee, count and option views and routes clicks on rl_qianbao,
 * rl_weixin, rl_zhifubao and btn_ok to one onViewClicked handler. The constructor assigns eleven
 * target fields by id and keeps the four click sources in private fields, since none of them has a
 * field on the target. unbind nulls those fields, detaches all four listeners and drops the
 * target. A second unbind throws.
 */
package com.alvatix.tangsw.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class TakeOutConfirmActivity_ViewBinding<T extends TakeOutConfirmActivity> implements Unbinder {
  protected T target;

  private View viewDFC5;

  private View view9537;

  private View viewAE77;

  private View view0001;

  /**
   * target is final because the four anonymous listeners capture it.
   */
  public TakeOutConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvBao = finder.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    // checkbox1 to checkbox3 are bound as ImageView, so the layout elements must be ImageView or a
    // subclass or binding throws.
    target.checkbox1 = finder.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.checkbox2 = finder.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.checkbox3 = finder.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", ImageView.class);
    target.tvGoodcount = finder.findRequiredViewAsType(source, R.id.tv_goodcount, "field 'tvGoodcount'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    target.tvServicefee = finder.findRequiredViewAsType(source, R.id.tv_servicefee, "field 'tvServicefee'", TextView.class);
    target.tvPreferentialfee = finder.findRequiredViewAsType(source, R.id.tv_preferentialfee, "field 'tvPreferentialfee'", TextView.class);
    // The four click views are found without a type because the target keeps no field for them;
    // only their listeners use them.
    view = finder.findRequiredView(source, R.id.rl_qianbao, "method 'onViewClicked'");
    viewDFC5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each source passes the clicked view, which is how the shared handler tells the four
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
    view9537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "method 'onViewClicked'");
    viewAE77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view0001 = view;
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
    // target is null after a previous unbind, so repeating it fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.item = null;
    target.tvBao = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.tvGoodcount = null;
    target.tvFee = null;
    target.tvTotalfee = null;
    target.tvServicefee = null;
    target.tvPreferentialfee = null;

    // Each stored view gets its listener removed so the captured target is no longer reachable
    // from the layout.
    viewDFC5.setOnClickListener(null);
    viewDFC5 = null;
    view9537.setOnClickListener(null);
    view9537 = null;
    viewAE77.setOnClickListener(null);
    viewAE77 = null;
    view0001.setOnClickListener(null);
    view0001 = null;

    this.target = null;
  }
}
