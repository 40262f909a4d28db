/*
 * Connects GroupPayActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id and assigns it to the matching field on the target. It also attaches a
 * debouncing click listener to the three option rows and the pay button, and each listener
 * forwards to onViewClicked. unbind reverses both steps and nulls every reference, so it can
 * succeed only once.
 */
package com.alvatix.tangsw.activity.mine.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GroupPayActivity_ViewBinding<T extends GroupPayActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131296722;

  private View view2131296723;

  private View view2131296724;

  private View view2131296387;

  public GroupPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.vipprice = finder.findRequiredViewAsType(source, R.id.vipprice, "field 'vipprice'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.price3 = finder.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    target.checkbox1 = finder.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.checkbox2 = finder.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.checkbox3 = finder.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", ImageView.class);
    target.tvBao = finder.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    target.llArea = finder.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_pay1, "method 'onViewClicked'");
    view2131296722 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap on the pay button sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay2, "method 'onViewClicked'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay3, "method 'onViewClicked'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view2131296387 = view;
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
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.logo = null;
    target.name = null;
    target.price = null;
    target.vipprice = null;
    target.tvArea = null;
    target.price3 = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.tvBao = null;
    target.llArea = null;

    // Listeners are removed before the references are dropped, so the views stop calling
    // onViewClicked on the activity.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    this.target = null;
  }
}
