/*
 * Fills a row holder's four view fields from the inflated row and clears them again on unbind. All
 * lookups happen once, in the constructor.
 */
package com.alvatix.tangsw.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

public class BuyVipActivity$MyAdapter$HoldView_ViewBinding<T extends BuyVipActivity.MyAdapter.HoldView> implements Unbinder {
  protected T target;

  public BuyVipActivity$MyAdapter$HoldView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has another view type, so each id must
    // exist in the row layout with the class given.
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lay = finder.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.root_lay = finder.findRequiredViewAsType(source, R.id.root_lay, "field 'root_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;
    target.lay = null;
    target.root_lay = null;

    this.target = null;
  }
}
