/*
 * Binds the views of MineChangePActivity. tv_r and tv_yzm are looked up once, stored in the
 * activity and given listeners that call onClick(View). tv_title, tv_phone and et_code are only
 * stored. unbind() nulls every field, detaches both listeners and leaves the binding spent.
 */
package com.alvatix.tangsw.activity.mine.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the deregistration form; the code button and confirm go to onClick.
 */
public class MineChangePActivity_ViewBinding<T extends MineChangePActivity> implements Unbinder {
  protected T target;

  /**
   * The binding keeps its own references so unbind() can detach listeners independently of the
   * activity's fields.
   */
  private View tvYzmView;

  private View tvRView;

  public MineChangePActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing or wrongly typed tv_r throws here, before any other field is set.
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_phone and et_code get fields only; a tap on them never reaches onClick.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The same instance goes to tvYzm, to tvYzmView and to the listener's argument.
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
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
    // Calling unbind() twice throws, because target is nulled on the last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvR = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvYzm = null;

    // tvYzmView and tvRView are still set here even though the target's fields were just cleared.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvRView.setOnClickListener(null);
    tvRView = null;

    this.target = null;
  }
}
