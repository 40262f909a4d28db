/*
 * Binds the select-all image, the delete text, the bottom bar, the list and the select-all row
 * onto the fragment. Clicks on tv_dele and ll_click_all go to the shared onClick, which has to
 * branch on the view id. unbind nulls the five fields and detaches both listeners; a second call
 * throws.
 */
package com.alvatix.tangsw.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class MineShouCFragment_ViewBinding<T extends MineShouCFragment> implements Unbinder {
  protected T target;

  private View view_tv_dele;

  private View view_ll_click_all;

  public MineShouCFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field is named checkboxAll, but the id looked up is R.id.checkbox, so the layout must
    // carry that id or binding throws.
    target.checkboxAll = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkboxAll'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_dele, "field 'tvDele' and method 'onClick'");
    target.tvDele = finder.castView(view, R.id.tv_dele, "field 'tvDele'", TextView.class);
    view_tv_dele = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlButton = finder.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Fetched untyped so the same view fills the llClickAll field and also receives the listener.
    view = finder.findRequiredView(source, R.id.ll_click_all, "field 'llClickAll' and method 'onClick'");
    target.llClickAll = finder.castView(view, R.id.ll_click_all, "field 'llClickAll'", LinearLayout.class);
    view_ll_click_all = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkboxAll = null;
    target.tvDele = null;
    target.rlButton = null;
    target.rv = null;
    target.llClickAll = null;

    // Listeners are removed before the references are cleared, so the views stop holding the
    // captured fragment.
    view_tv_dele.setOnClickListener(null);
    view_tv_dele = null;
    view_ll_click_all.setOnClickListener(null);
    view_ll_click_all = null;

    this.target = null;
  }
}
