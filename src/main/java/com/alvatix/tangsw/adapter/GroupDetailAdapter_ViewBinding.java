/*
 * Looks up the ll_delete view in the source and routes its clicks to the target's onViewClicked.
 * On unbind it detaches that listener and drops both references.
 */
package com.alvatix.tangsw.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GroupDetailAdapter_ViewBinding<T extends GroupDetailAdapter>
  implements Unbinder
{
  protected T target;
  private View llDeleteView;

  public GroupDetailAdapter_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    llDeleteView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap makes
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClicked();
      }
    });
  }

  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    llDeleteView.setOnClickListener(null);
    llDeleteView = null;

    this.target = null;
  }
}
