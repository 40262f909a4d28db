/*
 * Connects a Group2Activity layout to the activity's view fields and sends clicks on the share
 * icon and pay button to its onViewClicked. The constructor does all of the lookups and wiring,
 * and unbind later undoes them. The two clickable views are kept in this object so unbind can
 * remove their listeners. Unbind can run only once per binding: it clears the target, so a second
 * call throws.
 */
package com.alvatix.tangsw.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;
import com.youth.banner.Banner;

public class Group2Activity_ViewBinding<T extends Group2Activity> implements Unbinder {
  /**
   * Set by the constructor and cleared only at the end of unbind, so a null value means the
   * bindings were already removed.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the ivShare field on the activity is
   * cleared separately.
   */
  private View ivShareView;

  /**
   * The pay button has no field on the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View btPayView;

  public Group2Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layCall = finder.findRequiredViewAsType(source, R.id.lay_call, "field 'layCall'", LinearLayout.class);
    target.sell = finder.findRequiredViewAsType(source, R.id.sell, "field 'sell'", LinearLayout.class);
    target.assess = finder.findRequiredViewAsType(source, R.id.assess, "field 'assess'", LinearLayout.class);
    target.mi = finder.findRequiredViewAsType(source, R.id.mi, "field 'mi'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fee = finder.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.oldprice = finder.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.shangjia = finder.findRequiredViewAsType(source, R.id.shangjia, "field 'shangjia'", TextView.class);
    target.shopname = finder.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.goodsmome = finder.findRequiredViewAsType(source, R.id.goodsmome, "field 'goodsmome'", TextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llShangpin = finder.findRequiredViewAsType(source, R.id.ll_shangpin, "field 'llShangpin'", LinearLayout.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The view is looked up once and used both as the typed ivShare field and as the click source,
    // which is why the description names both uses.
    View view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // ButterKnife's debouncing listener passes the clicked view through, so onViewClicked can tell
    // share and pay apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This reuses the same local variable, and the description names only the method because no
    // field is bound for bt_pay.
    view = finder.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so the null check and the clearing below work on one
    // value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layCall = null;
    target.sell = null;
    target.assess = null;
    target.mi = null;
    target.name = null;
    target.fee = null;
    target.oldprice = null;
    target.shangjia = null;
    target.shopname = null;
    target.tvAddress = null;
    target.item = null;
    target.goodsmome = null;
    target.num = null;
    target.webview = null;
    target.llShangpin = null;
    target.banner = null;
    target.ivShare = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;

    this.target = null;
  }
}
