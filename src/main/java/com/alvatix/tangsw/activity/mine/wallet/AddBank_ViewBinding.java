/*
 * Binds AddBank's five edit fields, the tv_send text and the title. Taps on tv_send and btn both
 * call onViewClicked(View), which gets the tapped view and so can tell them apart. tv_send is
 * stored on the activity as well as clicked; btn is held only by the binding. unbind() nulls all
 * seven fields, detaches both listeners, then clears target so a repeat call throws.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the bank card form; the button and the send-code text go to onViewClicked.
 */
public class AddBank_ViewBinding<T extends AddBank> implements Unbinder {
  protected T target;

  private View btnView;

  /**
   * Kept so unbind() can detach tv_send's listener even after the activity's tvSend has been
   * nulled.
   */
  private View tvSendView;

  public AddBank_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edNum = finder.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.edBank = finder.findRequiredViewAsType(source, R.id.ed_bank, "field 'edBank'", EditText.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // One lookup serves both the tvSend field and the listener, so the handler receives the same
    // instance the activity holds.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn is found as a plain View with no field; its listener is the only reference to it besides
    // btnView.
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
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

    target.edName = null;
    target.edNum = null;
    target.edBank = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvSend = null;
    target.tvTitle = null;

    // btn's listener is removed before tv_send's, the reverse of the order in which they were
    // attached; neither order depends on the other.
    btnView.setOnClickListener(null);
    btnView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;

    this.target = null;
  }
}
