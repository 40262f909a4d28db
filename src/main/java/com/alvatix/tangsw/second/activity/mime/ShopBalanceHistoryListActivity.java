/*
 * Shows the balance history of one shop binding as a vertical list with dividers. The caller
 * passes the binding id through start. init reads the id, builds the page state and the row
 * adapter over contentList, attaches the adapter to the RecyclerView, and then sends one request.
 * The result of that request goes to the adapter's reloadListView. The id and the page state are
 * the only inputs to that request.
 */
package com.alvatix.tangsw.second.activity.mime;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.network.rxjava.bean.PageInfo;
import com.alvatix.base.adapter.recyclerview2.BaseAdapter;
import com.alvatix.base.adapter.recyclerview2.BaseViewHolder;
import com.alvatix.base.adapter.recyclerview2.SimpleRecycleViewAdapter;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.base.view.TitleView;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.ShopBalanceHistoryListJSON;
import com.alvatix.tangsw.second.bean.req.mime.ShopBalanceHistoryReq;

import java.util.ArrayList;
import java.util.List;

public class ShopBalanceHistoryListActivity extends BlueTitleActivity {

    /**
     * Extra key shared by start, which writes the id, and initData, which reads it back as an int.
     */
    private static final String USER_SHOP_ID = "userShopId";

    /**
     * A null userShopId leaves no readable int, so getIntExtra falls back to -1 and the started
     * screen closes itself.
     */
    public static void start(Context context, Integer userShopId) {
        Intent intent = new Intent(context, ShopBalanceHistoryListActivity.class);
        intent.putExtra(USER_SHOP_ID, userShopId);
        context.startActivity(intent);
    }

    private List<ShopBalanceHistoryListJSON> contentList = new ArrayList<>();
    private SimpleRecycleViewAdapter<ShopBalanceHistoryListJSON> contentAdapter;
    private PageInfo pageInfo;
    private Integer userShopId;

    @Override
    protected void init(TitleView titleView) {
        titleView.setTitle("账单");
        initData();
        // initData finishes the activity on an invalid id; nothing else is set up then
        if (isFinishing()) {
            return;
        }
        initView();
        reqData();
    }

    /**
     * Must run before initView, which attaches the adapter created here. -1 is the getIntExtra
     * default, so a missing or null id takes the error path: a tip is shown and finish is called,
     * and pageInfo and the adapter stay unset.
     */
    private void initData() {
        userShopId = getIntent().getIntExtra(USER_SHOP_ID, -1);
        if (userShopId == -1) {
            Tip.showShort("商家绑定id有误");
            finish();
            return;
        }
        // pageInfo is reset here and then used twice: reqData reads the page number from it, and
        // the request callback also receives it.
        pageInfo = new PageInfo();
        pageInfo.init();
        contentAdapter = createContentAdapter(contentList);
        contentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseAdapter adapter, View view, int position) {
                ShopBalanceHistoryListJSON item = (ShopBalanceHistoryListJSON) adapter.getItem(position);
            }
        });
    }

    /**
     * Vertical list with a 1dp divider drawable between rows; contentAdapter must already exist
     * from initData, or setAdapter gets null.
     */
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
    private SimpleRecycleViewAdapter<ShopBalanceHistoryListJSON> createContentAdapter(List<ShopBalanceHistoryListJSON> listData) {
        // Each row binds the title, creation time and balance as plain text straight from the JSON
        // item, with no formatting of the balance.
        SimpleRecycleViewAdapter<ShopBalanceHistoryListJSON> adapter = new SimpleRecycleViewAdapter<ShopBalanceHistoryListJSON>(mActivity,
                listData, R.layout.item_shop_balance_history) {
            @Override
            public void BindData(BaseViewHolder holder, ShopBalanceHistoryListJSON item, int position, List<Object> payloads) {
                holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_balance, item.getBalance());
            }
        };
        return adapter;
    }

    /**
     * Reads the page number from pageInfo, so initData must have completed. The request passes
     * pageInfo into the callback, and on success the returned list is handed to reloadListView.
     */
    private void reqData() {
        ShopBalanceHistoryReq req = new ShopBalanceHistoryReq(pageInfo.getPageNo(), userShopId);
        req.doRequest(true, new MyHttpCallBack<BaseRec<List<ShopBalanceHistoryListJSON>>>(mActivity, pageInfo) {
            @Override
            public void onResult(BaseRec<List<ShopBalanceHistoryListJSON>> bean) {
                contentAdapter.reloadListView(bean.getResult(), true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_balance_history_list;
    }
}
