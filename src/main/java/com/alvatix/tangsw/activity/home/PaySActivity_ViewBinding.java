/*
 * Binds the result screen's labels, image and layout blocks into the target and makes tv_gou and
 * tv_detail clickable. Each click forwards the tapped view to the target's onClick. The clickable
 * views are looked up first with findRequiredView, so the same instance serves as both field and
 * listener source; the nine display views follow with typed lookups. unbind clears all eleven
 * fields, then the two listeners, and throws if repeated.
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

/**
 * Binds the purchase result screen; tv_gou and tv_detail go to onClick.
 */
public class PaySActivity_ViewBinding<T extends PaySActivity> implements Unbinder {
  protected T target;

  private View viewTvGou;

  private View viewTvDetail;

  /**
   * final lets the two anonymous listeners capture target.
   */
  public PaySActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // tv_gou is looked up before the display views, so if a later id is missing, this listener is
    // already attached when the constructor throws.
    view = finder.findRequiredView(source, R.id.tv_gou, "field 'tvGou' and method 'onClick'");
    target.tvGou = finder.castView(view, R.id.tv_gou, "field 'tvGou'", TextView.class);
    viewTvGou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJifen = finder.findRequiredViewAsType(source, R.id.tvJifen, "field 'tvJifen'", TextView.class);
    // R.id.iv_L and R.id.tvTitle are spelled differently from the iv_l and tv_title ids that other
    // screens here use. Java treats them as separate ids, so the layout must use these exact
    // names.
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_L, "field 'ivL'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvYuanNo = finder.findRequiredViewAsType(source, R.id.tv_yuan_no, "field 'tvYuanNo'", TextView.class);
    target.lay_quan = finder.findRequiredViewAsType(source, R.id.lay_quan, "field 'lay_quan'", LinearLayout.class);
    target.tv_goods = finder.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    // lay_1 and lay_2 are both LinearLayouts, so the binding cannot detect their ids being
    // swapped.
    target.lay_1 = finder.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", LinearLayout.class);
    target.lay_2 = finder.findRequiredViewAsType(source, R.id.lay_2, "field 'lay_2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGou = null;
    target.tvDetail = null;
    target.tvJifen = null;
    target.ivL = null;
    target.tvTitle = null;
    target.tvProductName = null;
    target.tvYuanNo = null;
    target.lay_quan = null;
    target.tv_goods = null;
    target.lay_1 = null;
    target.lay_2 = null;

    // Removing both listeners drops their captured target, so the activity is not kept reachable
    // through these views.
    viewTvGou.setOnClickListener(null);
    viewTvGou = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;

    this.target = null;
  }
}
