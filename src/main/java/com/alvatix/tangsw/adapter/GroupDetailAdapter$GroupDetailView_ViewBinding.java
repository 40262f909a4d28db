/*
 * Fills each view field of a GroupDetailView holder by id when constructed and clears them again
 * on unbind. The target reference also serves as the bound-or-released flag.
 */
package com.alvatix.tangsw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class GroupDetailAdapter$GroupDetailView_ViewBinding<T extends GroupDetailAdapter.GroupDetailView>
  implements Unbinder
{
  protected T target;

  public GroupDetailAdapter$GroupDetailView_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // source or the view has another type, so the item layout must contain all seven ids.
    target.imgGroupd = ((ImageView)finder.findRequiredViewAsType(source, R.id.img_groupd, "field 'imgGroupd'", ImageView.class));
    target.titleGroupd = ((TextView)finder.findRequiredViewAsType(source, R.id.title_groupd, "field 'titleGroupd'", TextView.class));
    target.costGroupd = ((TextView)finder.findRequiredViewAsType(source, R.id.cost_groupd, "field 'costGroupd'", TextView.class));
    target.payGroupd = ((TextView)finder.findRequiredViewAsType(source, R.id.pay_groupd, "field 'payGroupd'", TextView.class));
    target.tv1Groupd = ((TextView)finder.findRequiredViewAsType(source, R.id.tv1_groupd, "field 'tv1Groupd'", TextView.class));
    target.llDelete = ((LinearLayout)finder.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class));
    target.tvPay = ((TextView)finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class));
  }

  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGroupd = null;
    target.titleGroupd = null;
    target.costGroupd = null;
    target.payGroupd = null;
    target.tv1Groupd = null;
    target.llDelete = null;
    target.tvPay = null;

    this.target = null;
  }
}
