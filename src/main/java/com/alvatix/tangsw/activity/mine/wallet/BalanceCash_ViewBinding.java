/*
 * Binds BalanceCash's withdrawal screen: the lay1 row, the fee text and the fee input, the button,
 * three text views and the title. lay1 and btn are both stored on the activity and send taps to
 * onViewClicked(View), which receives the tapped view. unbind() nulls all eight fields, detaches
 * the two listeners and then clears target, so it can run only once.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the withdrawal form; the account row and the button go to onViewClicked.
 */
public class BalanceCash_ViewBinding<T extends BalanceCash> implements Unbinder {
  protected T target;

  private View lay1View;

  private View btnView;

  public BalanceCash_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // lay1 is fetched as a View and then cast to LinearLayout, so a layout where lay1 is another
    // type fails here.
    view = finder.findRequiredView(source, R.id.lay1, "field 'lay1' and method 'onViewClicked'");
    target.lay1 = finder.castView(view, R.id.lay1, "field 'lay1'", LinearLayout.class);
    lay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_fee and ed_fee are stored only; they forward no clicks.
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.edFee = finder.findRequiredViewAsType(source, R.id.ed_fee, "field 'edFee'", EditText.class);
    // btn gets both a Button field and a listener, so the handler receives the same object the
    // activity holds.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 to tv3 and the title are looked up after the clickable views; a missing one throws after
    // both listeners are already attached.
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay1 = null;
    target.tvFee = null;
    target.edFee = null;
    target.btn = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvTitle = null;

    // The binding's own copies are used here because lay1 and btn were nulled on the activity
    // above.
    lay1View.setOnClickListener(null);
    lay1View = null;
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
