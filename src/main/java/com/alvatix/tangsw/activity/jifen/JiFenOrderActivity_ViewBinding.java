/*
 * Connects JiFenOrderActivity's layout to twenty-four view fields and sends clicks on six of them
 * to target.onClick. Each id is resolved against source through Finder, which fails the whole
 * binding if a required view is absent or has another type, so the layout must contain every id
 * listed here. Clickable views are looked up once, cast into the field and kept in a private field
 * of the binding. unbind later clears the target's fields, detaches those six listeners and drops
 * target, after which another unbind throws.
 */
package com.alvatix.tangsw.activity.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class JiFenOrderActivity_ViewBinding<T extends JiFenOrderActivity> implements Unbinder {
  protected T target;

  /**
   * One private field per clickable view. unbind nulls the target's own field first, so the
   * listener can only be removed through this copy.
   */
  private View ivDeleClickView;

  private View ivAddClickView;

  private View rlChangewayClickView;

  private View tvSubmitClickView;

  private View llAddressClickView;

  private View rlAddClickView;

  public JiFenOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The header views (title, left and right icons, right text, header row) are bound only as
    // fields, with no listeners attached in this binding.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.ivR = finder.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.tvR = finder.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    View view;
    // The description string names both the field and the method, so a Finder failure says which
    // binding needed the view.
    view = finder.findRequiredView(source, R.id.iv_dele, "field 'ivDele' and method 'onClick'");
    target.ivDele = finder.castView(view, R.id.iv_dele, "field 'ivDele'", ImageView.class);
    ivDeleClickView = view;
    // A DebouncingOnClickListener drops a tap that lands before the main thread has run the
    // re-enable step posted by the previous debounced click. A fast double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWay = finder.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_changeway, "field 'rlChangeway' and method 'onClick'");
    target.rlChangeway = finder.castView(view, R.id.rl_changeway, "field 'rlChangeway'", RelativeLayout.class);
    rlChangewayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSubmit is found once and used twice: castView checks it is a TextView for the field, and
    // the same view receives the listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // activityJiFenOrder is looked up by id like any other view, so the root layout needs that id
    // too or binding fails.
    target.activityJiFenOrder = finder.findRequiredViewAsType(source, R.id.activity_ji_fen_order, "field 'activityJiFenOrder'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // With six listeners all calling onClick, that method has to branch on the clicked view, for
    // instance R.id.rl_add versus R.id.ll_address.
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvProductname = finder.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.tvProductprice = finder.findRequiredViewAsType(source, R.id.tv_productprice, "field 'tvProductprice'", TextView.class);
    target.tvProductscore = finder.findRequiredViewAsType(source, R.id.tv_productscore, "field 'tvProductscore'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    // This field keeps its underscore name, and the description string repeats it for Finder's
    // error text.
    target.iv_productlogo = finder.findRequiredViewAsType(source, R.id.iv_productlogo, "field 'iv_productlogo'", ImageView.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling stops the target from holding views of a layout it no longer uses once unbind has
    // run.
    target.tvTitle = null;
    target.ivL = null;
    target.ivR = null;
    target.tvR = null;
    target.rlHead = null;
    target.ivDele = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.tvWay = null;
    target.rlChangeway = null;
    target.tvSubmit = null;
    target.activityJiFenOrder = null;
    target.llAddress = null;
    target.rlAdd = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvProductname = null;
    target.tvProductprice = null;
    target.tvProductscore = null;
    target.tvScore = null;
    target.tvTotalfee = null;
    target.iv_productlogo = null;
    target.tvDiscount = null;

    // Each listener is an anonymous class holding target, so removing it breaks the reference from
    // the view back to the activity.
    ivDeleClickView.setOnClickListener(null);
    ivDeleClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    rlChangewayClickView.setOnClickListener(null);
    rlChangewayClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    rlAddClickView.setOnClickListener(null);
    rlAddClickView = null;

    // Clearing target last makes the null check at the top of unbind reject any later call.
    this.target = null;
  }
}
