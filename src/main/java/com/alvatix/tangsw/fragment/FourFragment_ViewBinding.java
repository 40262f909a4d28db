/*
 * Looks up the profile screen's views in source, stores six of them in the fragment's fields, and
 * attaches a debouncing click listener to 17 views. All 17 listeners call the same target.onClick,
 * so that method has to tell them apart by the clicked view's id. The constructor does all the
 * binding in one pass and keeps a private reference to each clickable view. unbind later clears
 * the fragment's fields and detaches those listeners through the kept references. It may run once
 * per instance; a second call throws.
 */
package com.alvatix.tangsw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvatix.tangsw.R;

/**
 * Binds the profile header and routes every menu entry, the avatar and the QR code text to onClick.
 */
public class FourFragment_ViewBinding<T extends FourFragment> implements Unbinder {
  /**
   * Held so unbind can clear this fragment's fields; it is set to null at the end of unbind, which
   * is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each *ClickView field keeps one view that got a listener, so unbind can remove it. For the
   * ll_* rows and tv_store_order this is the only reference kept, because the fragment has no
   * field for them.
   */
  private View ivHeadClickView;

  private View tvCodeClickView;

  private View llTeamClickView;

  private View llApplyClickView;

  private View llOrderClickView;

  private View llAddressClickView;

  private View llGroupClickView;

  private View llShangpuClickView;

  private View llShangpinClickView;

  private View llJifengClickView;

  private View llLuntanClickView;

  private View llMoreClickView;

  private View llVipClickView;

  private View llWalletClickView;

  private View llErshouClickView;

  private View llShopsWalletClickView;

  private View tvStoreOrderClickView;

  /**
   * Runs the lookups in order. findRequiredView and findRequiredViewAsType throw if an id is
   * absent from source, or if the typed form finds a view of another class; the quoted description
   * names the field or method in that error. A failure part-way leaves the fields set before it
   * already assigned.
   */
  public FourFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One local is reused for every view that needs both a field and a listener, or a listener
    // alone.
    View view;
    // Fetched untyped because the same view serves two purposes: castView types it for the ivHead
    // field, and the raw reference is kept for the listener.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    // target is final so the anonymous listener can capture it, which means the listener holds the
    // fragment for as long as the view holds the listener; that is why unbind removes it. Butter
    // Knife's debouncing listener ignores clicks that arrive before its posted re-enable runs, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopfavoritescount = finder.findRequiredViewAsType(source, R.id.tv_shopfavoritescount, "field 'tvShopfavoritescount'", TextView.class);
    target.tvProductfavoritescount = finder.findRequiredViewAsType(source, R.id.tv_productfavoritescount, "field 'tvProductfavoritescount'", TextView.class);
    target.ivVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No fragment field is bound here, only the listener, and the description string mentions the
    // method alone to match.
    view = finder.findRequiredView(source, R.id.ll_team, "method 'onClick'");
    llTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_apply, "method 'onClick'");
    llApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    llOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_group, "method 'onClick'");
    llGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shangpu, "method 'onClick'");
    llShangpuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shangpin, "method 'onClick'");
    llShangpinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jifeng, "method 'onClick'");
    llJifengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_luntan, "method 'onClick'");
    llLuntanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip, "method 'onClick'");
    llVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    llWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ershou, "method 'onClick'");
    llErshouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shops_wallet, "method 'onClick'");
    llShopsWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only pattern for the store-order view: the fragment gets no field for it.
    view = finder.findRequiredView(source, R.id.tv_store_order, "method 'onClick'");
    tvStoreOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: the six fragment fields first, then the 17 listeners,
   * and finally the target reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind this.target is null, so a repeated call throws here instead of reaching
    // the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the fragment outlive its view hierarchy without keeping the old views
    // reachable.
    target.tvName = null;
    target.ivHead = null;
    target.tvShopfavoritescount = null;
    target.tvProductfavoritescount = null;
    target.ivVip = null;
    target.tvCode = null;

    // The listener is removed before the reference is dropped, which breaks the
    // view-to-listener-to-fragment chain. Nulling the field alone would leave the listener, and
    // with it target, attached to the view.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    llTeamClickView.setOnClickListener(null);
    llTeamClickView = null;
    llApplyClickView.setOnClickListener(null);
    llApplyClickView = null;
    llOrderClickView.setOnClickListener(null);
    llOrderClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    llGroupClickView.setOnClickListener(null);
    llGroupClickView = null;
    llShangpuClickView.setOnClickListener(null);
    llShangpuClickView = null;
    llShangpinClickView.setOnClickListener(null);
    llShangpinClickView = null;
    llJifengClickView.setOnClickListener(null);
    llJifengClickView = null;
    llLuntanClickView.setOnClickListener(null);
    llLuntanClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
    llVipClickView.setOnClickListener(null);
    llVipClickView = null;
    llWalletClickView.setOnClickListener(null);
    llWalletClickView = null;
    llErshouClickView.setOnClickListener(null);
    llErshouClickView = null;
    llShopsWalletClickView.setOnClickListener(null);
    llShopsWalletClickView = null;
    tvStoreOrderClickView.setOnClickListener(null);
    tvStoreOrderClickView = null;

    // Cleared last so the guard above sees null on any later call.
    this.target = null;
  }
}
