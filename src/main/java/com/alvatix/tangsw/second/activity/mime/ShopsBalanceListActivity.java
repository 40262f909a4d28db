/*
 * Lists the wallet balance of each shop the user is bound to, and opens that shop's balance
 * history when its row is tapped. init creates the Glide request manager and the adapter, attaches
 * the adapter to the RecyclerView, and then sends a single request that carries only its URL. The
 * response list is handed to the adapter. The click handler passes the row's userShopId to
 * ShopBalanceHistoryListActivity.start, which closes that screen if the id reads back as -1.
 */
package com.alvatix.tangsw.second.activity.mime;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alvatix.base.adapter.recyclerview2.BaseAdapter;
import com.alvatix.base.adapter.recyclerview2.BaseViewHolder;
import com.alvatix.base.adapter.recyclerview2.SimpleRecycleViewAdapter;
import com.alvatix.base.utils.text.DecimalUtils;
import com.alvatix.base.view.TitleView;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.ShopBalanceListJSON;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class ShopsBalanceListActivity extends BlueTitleActivity {

    private List<ShopBalanceListJSON> contentList = new ArrayList<>();
    private SimpleRecycleViewAdapter<ShopBalanceListJSON> contentAdapter;
    /**
     * Glide request manager bound to this activity. It is created once in initData and reused by
     * every row bind to load shop logos.
     */
    private RequestManager manager;

    @Override
    protected void init(TitleView titleView) {
        titleView.setTitle("商家钱包");
        initData();
        initView();
        reqData();
    }

    /**
     * Order matters here: manager must be set before any row binds, and the adapter must exist
     * before initView attaches it.
     */
    private void initData() {
        manager = Glide.with(mActivity);
        contentAdapter = createContentAdapter(contentList);
        contentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseAdapter adapter, View view, int position) {
                ShopBalanceListJSON item = (ShopBalanceListJSON) adapter.getItem(position);
                // A null userShopId here reaches the history screen as its -1 default, so that
                // screen shows an error tip and closes.
                ShopBalanceHistoryListActivity.start(mActivity, item.getUserShopId());
            }
        });
    }

    private void initView() {
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg_v_1dp));
        rvContent.addItemDecoration(itemDecoration);
        rvContent.setAdapter(contentAdapter);
    }

    /**
     * 制作内容Adapter
     */
    private SimpleRecycleViewAdapter<ShopBalanceListJSON> createContentAdapter(List<ShopBalanceListJSON> listData) {
        // Each row shows the shop name and the logo loaded into iv_icon. It also shows the
        // balance: its double value is formatted by DecimalUtils.priceSec and prefixed with "余额:
        // ".
        SimpleRecycleViewAdapter<ShopBalanceListJSON> adapter = new SimpleRecycleViewAdapter<ShopBalanceListJSON>(mActivity,
                listData, R.layout.item_shop_balance) {
            @Override
            public void BindData(BaseViewHolder holder, ShopBalanceListJSON item, int position, List<Object> payloads) {
                holder.setText(R.id.tv_shop_name, item.getShopName())
                        .setText(R.id.tv_balance, String.format("余额: %s",
                                DecimalUtils.priceSec(item.getBalance().doubleValue())));
                manager.load(item.getShopLogo()).into((ImageView) holder.getView(R.id.iv_icon));
            }
        };
        return adapter;
    }

    /**
     * Unlike the history request, this one sends no page number or shop id. The response list is
     * passed to reloadListView, and the second argument is true as in the history screen.
     */
    private void reqData() {
        BaseReq req = new BaseReq(AppHttpUrl.GetUserShopBalanceList);
        req.doRequest(true, new MyHttpCallBack<BaseRec<List<ShopBalanceListJSON>>>(mActivity) {
            @Override
            public void onResult(BaseRec<List<ShopBalanceListJSON>> bean) {
                contentAdapter.reloadListView(bean.getResult(), true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_balance_list;
    }
}
