/*
 * Wires the nickname screen's views into its activity. The constructor looks up each view by id in
 * the given source and stores the ones the activity reads in its fields. Clicks on three views are
 * routed to the single onClick(View), which tells them apart by the view passed in. unbind()
 * reverses this and may run only once, after the constructor.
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
 * Binds the nickname field; back, clear and save go to onClick.
 */
public class MineChangeNActivity_ViewBinding<T extends MineChangeNActivity> implements Unbinder {
  protected T target;

  /**
   * These references are needed because iv_l and rl_cha get no field on the activity, so only this
   * binding can reach them to detach their listeners.
   */
  private View ivLView;

  private View rlChaView;

  private View tvRView;

  public MineChangeNActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_r is fetched once as a plain View so that one instance is cast into tvR, kept here and
    // given a listener; a missing id throws, naming the quoted field and method.
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_l, "method 'onClick'");
    ivLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cha, "method 'onClick'");
    rlChaView = view;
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
    // A second call finds target null, because the last step below clears it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.tvTitle = null;
    target.tvR = null;

    ivLView.setOnClickListener(null);
    ivLView = null;
    rlChaView.setOnClickListener(null);
    rlChaView = null;
    tvRView.setOnClickListener(null);
    tvRView = null;

    this.target = null;
  }
}
