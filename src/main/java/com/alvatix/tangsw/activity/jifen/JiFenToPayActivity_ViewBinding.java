/*
 * Attaches JiFenToPayActivity's layout to twenty-six view fields and sends clicks on seven views
 * to target.onClick: three check boxes, three relative layouts and the submit text. Every id is
 * resolved in source through Finder, and any missing or wrongly typed view makes the constructor
 * throw, leaving no binding. Clickable views are kept in private fields so that unbind, which
 * clears the target's fields first, can still reach them to remove listeners. unbind then nulls
 * target, so a second unbind fails.
 */
package com.alvatix.tangsw.activity.jifen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class JiFenToPayActivity_ViewBinding<T extends JiFenToPayActivity> implements Unbinder {
  protected T target;

  /**
   * One private field per clickable view. unbind needs them because it nulls the target's fields
   * before removing listeners.
   */
  private View checkbox1ClickView;

  private View rlQianbaoClickView;

  private View checkbox2ClickView;

  private View rlWeixinClickView;

  private View checkbox3ClickView;

  private View rlZhifubaoClickView;

  private View tvSubmitClickView;

  public JiFenToPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // ivL is bound before tvTitle here; the order is free because each lookup reads source
    // independently.
    target.ivL = finder.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivR = finder.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.tvR = finder.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Unlike JiFenOrderActivity's binding, ivDele, tvNum and ivAdd are bound here only as fields,
    // with no click listeners attached.
    target.ivDele = finder.findRequiredViewAsType(source, R.id.iv_dele, "field 'ivDele'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    View view;
    // For a CheckBox, the platform toggles the checked state before calling the click listener, so
    // target.onClick sees checkbox1's new state.
    view = finder.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onClick'");
    target.checkbox1 = finder.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    checkbox1ClickView = view;
    // Debounced: after one debounced click fires, further taps are ignored until the main thread
    // runs the posted re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on rlQianbao arrive with the layout as the view, not checkbox1, and do not toggle the
    // check box on their own.
    view = finder.findRequiredView(source, R.id.rl_qianbao, "field 'rlQianbao' and method 'onClick'");
    target.rlQianbao = finder.castView(view, R.id.rl_qianbao, "field 'rlQianbao'", RelativeLayout.class);
    rlQianbaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onClick'");
    target.checkbox2 = finder.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    checkbox2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onClick'");
    target.rlWeixin = finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'onClick'");
    target.checkbox3 = finder.castView(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    checkbox3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onClick'");
    target.rlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSubmit is the seventh listener, so onClick has to branch across seven ids, e.g.
    // R.id.tv_submit versus R.id.checkbox3.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on every view is field-only. llFail and the product and price views still need
    // their ids in the layout, or binding fails.
    target.activityJiFenOrder = finder.findRequiredViewAsType(source, R.id.activity_ji_fen_order, "field 'activityJiFenOrder'", LinearLayout.class);
    target.llFail = finder.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.ivProductlogo = finder.findRequiredViewAsType(source, R.id.iv_productlogo, "field 'ivProductlogo'", ImageView.class);
    target.tvProductname = finder.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.tvProductprice = finder.findRequiredViewAsType(source, R.id.tv_productprice, "field 'tvProductprice'", TextView.class);
    target.tvProductscore = finder.findRequiredViewAsType(source, R.id.tv_productscore, "field 'tvProductscore'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalfee = finder.findRequiredViewAsType(source, R.id.tv_totalfee, "field 'tvTotalfee'", TextView.class);
    target.tvBao = finder.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    // tv_suoxu keeps its underscore name, which the description string repeats for Finder's error
    // text.
    target.tv_suoxu = finder.findRequiredViewAsType(source, R.id.tv_suoxu, "field 'tv_suoxu'", TextView.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first; the click views stay reachable through this binding's own fields
    // below.
    target.ivL = null;
    target.tvTitle = null;
    target.ivR = null;
    target.tvR = null;
    target.rlHead = null;
    target.ivDele = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.checkbox1 = null;
    target.rlQianbao = null;
    target.checkbox2 = null;
    target.rlWeixin = null;
    target.checkbox3 = null;
    target.rlZhifubao = null;
    target.tvSubmit = null;
    target.activityJiFenOrder = null;
    target.llFail = null;
    target.ivProductlogo = null;
    target.tvProductname = null;
    target.tvProductprice = null;
    target.tvProductscore = null;
    target.tvScore = null;
    target.tvTotalfee = null;
    target.tvBao = null;
    target.tv_suoxu = null;
    target.tvDiscount = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    checkbox1ClickView.setOnClickListener(null);
    checkbox1ClickView = null;
    rlQianbaoClickView.setOnClickListener(null);
    rlQianbaoClickView = null;
    checkbox2ClickView.setOnClickListener(null);
    checkbox2ClickView = null;
    rlWeixinClickView.setOnClickListener(null);
    rlWeixinClickView = null;
    checkbox3ClickView.setOnClickListener(null);
    checkbox3ClickView = null;
    rlZhifubaoClickView.setOnClickListener(null);
    rlZhifubaoClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;

    // Nulling target last arms the null check, so the binding cannot be unbound twice.
    this.target = null;
  }
}
