/*
 * Lists store orders in status tabs and switches between pickup and delivery order types, with
 * StoreOrderListPresenter fetching data and calling back showOrderList. The ViewPager pages start
 * as empty shells. On a refresh, the page currently shown gets its RecyclerView wired with a new
 * adapter, a divider and the shared scroll listener that requests more data. Results that are not
 * refreshes go to that same adapter. Tab changes and the type toggle update the presenter's
 * filters, each row's action button deletes, pays or confirms, and a RESULT_OK from the details
 * screen triggers a refresh.
 */
package com.alvatix.tangsw.second.activity.store;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alvatix.base.adapter.pager.BasePagerAdapter;
import com.alvatix.base.adapter.pager.ViewHolder;
import com.alvatix.base.adapter.recyclerview2.BaseAdapter;
import com.alvatix.base.adapter.recyclerview2.BaseViewHolder;
import com.alvatix.base.adapter.recyclerview2.SimpleRecycleViewAdapter;
import com.alvatix.base.bean.TabInfo;
import com.alvatix.base.listener.OnScrollListenerTag;
import com.alvatix.base.listener.ScrollCallback;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.base.view.EmptyRecyclerView;
import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.json.PayOrderInfoJSON;
import com.alvatix.tangsw.second.bean.json.StoreOrderDetailsJSON;
import com.alvatix.tangsw.second.dialog.pay.OrderPayWayDialogFragment;
import com.alvatix.tangsw.second.enums.TswType;
import com.alvatix.tangsw.second.listener.OnTabConfirmListener;
import com.alvatix.tangsw.second.mvp.presenter.StoreOrderListPresenter;
import com.alvatix.tangsw.second.mvp.view.StoreOrderListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class StoreOrderListActivity extends BlueTitleActivity implements StoreOrderListView {

    /**
     * Each entry holds the tab position, label, whether it starts selected, and a tag. The tag is
     * the status filter given to presenter.updateOrderStatus; for example, the "已超时" tab passes
     * -99 and "全部" passes -1.
     */
    private TabInfo[] tabInfos = {
            new TabInfo(0, "全部", true, -1),
            new TabInfo(1, "待付款", false, 0),
            new TabInfo(2, "已超时", false, -99),
            new TabInfo(3, "已支付", false, 1),
            new TabInfo(4, "已完成", false, 2),
    };
    private TabLayout tlSort;
    private ViewPager vpOrder;
    private BasePagerAdapter<TabInfo> pagerAdapter;
    /**
     * A separate list built from tabInfos that backs the pager adapter, one page per tab.
     */
    private List<TabInfo> pagerList = new ArrayList<>(Arrays.asList(tabInfos));
    private StoreOrderListPresenter presenter;
    private View mLastView;
    private RequestManager manager;
    private DividerItemDecoration decoration;
    /**
     * Adapter of the page last built by showOrderList. It is replaced on every refresh and is the
     * target for non-refresh results.
     */
    private SimpleRecycleViewAdapter<StoreOrderDetailsJSON> currentAdapter;
    /**
     * Request code given to the details screen and matched in onActivityResult.
     */
    private static final int REQ_DETAILS = 17;
    /**
     * A single listener instance shared by all pages. showOrderList removes it before adding it,
     * so a page that is rebuilt never holds it twice.
     */
    private final OnScrollListenerTag scrollListener = new OnScrollListenerTag(new ScrollCallback() {
        @Override
        public void scrollEnd() {
            presenter.reqMore();
        }
    });

    @Override
    protected void init(TitleView title) {
        title.setTitle("自提订单");
        initData();
        initView();
        // The first load is issued only after the views exist, because showOrderList reads
        // vpOrder.
        presenter.reqData();
    }

    private void initData() {
        manager = Glide.with(mActivity);
        presenter = new StoreOrderListPresenter(this);
        pagerAdapter = createPagerAdapter(pagerList);
        decoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg_v_10dp));
    }

    private BasePagerAdapter<TabInfo> createPagerAdapter(List<TabInfo> list) {
        // convert binds nothing; a page only gets content when showOrderList wires its
        // RecyclerView.
        return new BasePagerAdapter<TabInfo>(mActivity, list, R.layout.item_recycler_view) {
            @Override
            protected void convert(ViewHolder holder, TabInfo item, int position) {
            }
        };
    }

    private void initView() {
        vpOrder = findViewById(R.id.vp_order);
        // A limit of 4 with five tabs keeps every page instantiated once created.
        vpOrder.setOffscreenPageLimit(4);
        vpOrder.setAdapter(pagerAdapter);
        tlSort = findViewById(R.id.tl_sort);
        tlSort.setupWithViewPager(vpOrder);
        // setupWithViewPager fills tabs from the adapter, so they are cleared and rebuilt from
        // tabInfos to carry labels and tags. The listener is registered first, so adding the
        // initially selected tab can already report a selection.
        tlSort.removeAllTabs();
        tlSort.addOnTabSelectedListener(onTabConfirmListener);
        for (TabInfo info : tabInfos) {
            tlSort.addTab(tlSort.newTab().setText(info.name).setTag(info.tag), info.position, info.isSelected);
        }

        TextView tvTakeThier = findViewById(R.id.tv_take_their);
        // Tags 1 and 2 are the order type given to presenter.updateOrderType, and they also choose
        // the title.
        tvTakeThier.setTag(1);
        tvTakeThier.setOnClickListener(onClickListener);
        TextView tvDelivery = findViewById(R.id.tv_delivery);
        tvDelivery.setTag(2);
        tvDelivery.setOnClickListener(onClickListener);
        // Pickup starts selected, matching the title set in init.
        setLastView(tvTakeThier);
    }

    /**
     * Keeps exactly one of the two type toggles selected at a time.
     */
    public void setLastView(View view) {
        if (mLastView != null) {
            mLastView.setSelected(false);
        }
        view.setSelected(true);
        mLastView = view;
    }

    private OnTabConfirmListener onTabConfirmListener = new OnTabConfirmListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab position indexes tabInfos, and its Integer tag becomes the status filter.
            presenter.updateOrderStatus((Integer) tabInfos[tab.getPosition()].tag);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            if (currentAdapter != null) {
                // Resets the adapter of the page being left, before the newly selected tab's data
                // arrives.
                currentAdapter.reloadListView(null, true);
            }
        }
    };

    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View v) {
            switch (v.getId()) {
                case R.id.tv_take_their:
                case R.id.tv_delivery:
                    setLastView(v);
                    // mLastView was just set to v, so this is the tag of the clicked toggle.
                    presenter.updateOrderType((Integer) mLastView.getTag());
                    mTitle.setTitle(((Integer) mLastView.getTag()) == 1 ? "自提订单" : "送货订单");
                    break;
                case R.id.tv_change_order:
                    // The row button carries its order as its tag, set in BindData.
                    StoreOrderDetailsJSON jsonTag = (StoreOrderDetailsJSON) v.getTag();
                    // Delete takes precedence over status, matching the label rule in BindData.
                    if (jsonTag.getDeleteButtonShowStatus()) {
                        presenter.deleteOrder(jsonTag.getOrderId());
                        return;
                    }
                    // Only statuses 0 and 4 trigger an action here.
                    switch (jsonTag.getOrderStatus()) {
                        case 0: // 待付款
                            new OrderPayWayDialogFragment().setData(new PayOrderInfoJSON(
                                    jsonTag.getOrderId(), jsonTag.getOrderNo(), jsonTag.getTotalAmount()
                            ), 1).setOnPayWayConfirmListener(new OrderPayWayDialogFragment.OnPayWayConfirmListener() {
                                @Override
                                public void onPayClick(boolean isPaySuccess, Integer orderNo) {
                                    if (isPaySuccess) {
                                        // After a successful payment the list is reloaded so the
                                        // row shows its new status.
                                        presenter.refreshData();
                                    }
                                }
                            }).show(getSupportFragmentManager(), "OrderPayWayDialogFragment");
                            break;
                        case 4: // 确认收货
                            presenter.confirmOrder(jsonTag.getOrderId());
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK causes a refresh; the details screen sets it after changing the order.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_DETAILS:
                    presenter.refreshData();
                    break;
            }
        }
    }

    @Override
    public void showOrderList(List<StoreOrderDetailsJSON> list, boolean isRefresh) {
        if (isRefresh) {
            // Takes the child at the current index as the visible page. If it is null, nothing is
            // rebuilt and this result is dropped.
            View childAt = vpOrder.getChildAt(vpOrder.getCurrentItem());
            if (childAt != null) {
                EmptyRecyclerView rvContent = childAt.findViewById(R.id.rv_content);
                rvContent.setShowEmptyRv(true);
                rvContent.setEmptyView(childAt.findViewById(R.id.empty_view));
                // Removing before adding stops dividers from stacking when the same page is
                // refreshed again.
                rvContent.removeItemDecoration(decoration);
                rvContent.addItemDecoration(decoration);
                rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
                SimpleRecycleViewAdapter<StoreOrderDetailsJSON> adapter = createContentAdapter(list);
                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(BaseAdapter parent, View view, int position) {
                        StoreOrderDetailsJSON item = (StoreOrderDetailsJSON) parent.getItem(position);
                        // Opened for a result, so changes made on the details screen come back
                        // through onActivityResult.
                        StoreOrderDetailsActivity.start(mActivity, REQ_DETAILS, item.getOrderId());
                    }
                });
                currentAdapter = adapter;
                rvContent.setAdapter(currentAdapter);
                rvContent.removeOnScrollListener(scrollListener);
                rvContent.addOnScrollListener(scrollListener);
            }
        } else {
            // Results that are not refreshes are ignored until a page has been built.
            if (currentAdapter != null) {
                currentAdapter.reloadListView(list, false);
            }
        }
    }

    private SimpleRecycleViewAdapter<StoreOrderDetailsJSON> createContentAdapter(List<StoreOrderDetailsJSON> list) {
        return new SimpleRecycleViewAdapter<StoreOrderDetailsJSON>(mActivity, list, R.layout.item_store_order_list) {
            @Override
            public void BindData(BaseViewHolder holder, StoreOrderDetailsJSON item, int position, List<Object> payloads) {
                holder.setText(R.id.tv_order_status, item.getOrderStatusName())
                        .setText(R.id.tv_pro_name, item.getProductName())
                        .setText(R.id.tv_pro_num, String.format(Locale.getDefault(), "x%d", item.getBuyCount()))
                        .setText(R.id.tv_price, String.format("￥%s", item.getTotalAmount()));

                // Uses the RequestManager created once in initData, which is tied to this
                // activity.
                manager.load(item.getProductThumbnail()).into(((ImageView) holder.getView(R.id.iv_img)));

                // The button shows when the order can be deleted or when TswType.isShowOrderButton
                // accepts its status.
                boolean isChange = item.getDeleteButtonShowStatus() || TswType.isShowOrderButton(item.getOrderStatus());
                TextView tvOrderChange = (TextView) holder.getView(R.id.tv_change_order);
                tvOrderChange.setTag(item);
                tvOrderChange.setOnClickListener(onClickListener);
                tvOrderChange.setVisibility(isChange ? View.VISIBLE : View.GONE);
                // The selected state marks the delete style of the button.
                tvOrderChange.setSelected(item.getDeleteButtonShowStatus());
                if (isChange) {
                    // The label is chosen in the same order the click handler acts: delete first,
                    // then pay for status 0, otherwise confirm receipt.
                    tvOrderChange.setText(item.getDeleteButtonShowStatus() ? "删除订单" : item.getOrderStatus() == 0 ? "支付" : "确认收货");
                }
            }
        };
    }

    @Override
    public FragmentActivity getAct() {
        return mActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order_list;
    }
}
