/*
 * Lists mall products in pages, with pull-to-refresh and loading more at the end of the scroll.
 * Tapping a row opens StoreProDetailsActivity for that product id. Both paths share one PageInfo:
 * reqStart resets it for a fresh load, and reaching the end advances it when more pages are
 * allowed. Each response goes to the adapter with pageInfo.isClear() as its reload flag, and the
 * same PageInfo is passed into the callback.
 */
package com.alvatix.tangsw.second.activity.store;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.base.network.rxjava.bean.PageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alvatix.base.adapter.recyclerview2.BaseAdapter;
import com.alvatix.base.adapter.recyclerview2.BaseViewHolder;
import com.alvatix.base.adapter.recyclerview2.SimpleRecycleViewAdapter;
import com.alvatix.base.listener.OnScrollListenerTag;
import com.alvatix.base.listener.ScrollCallback;
import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.ProductJSON;
import com.alvatix.tangsw.second.bean.rec.store.GetMallProductListRec;
import com.alvatix.tangsw.second.bean.req.base.PageReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 唐僧商城-商品列表
 *
 */

public class StoreProListActivity extends BlueTitleActivity {

    /**
     * One Glide request manager tied to the activity, reused to load every row's thumbnail.
     */
    private RequestManager manager;
    private SimpleRecycleViewAdapter<ProductJSON> contentAdapter;
    /**
     * Backing list handed to the adapter, which reloads it as pages arrive.
     */
    private List<ProductJSON> contentList = new ArrayList<>();

    /**
     * Holds the page number and whether more pages can load, shared by refresh, scroll and the
     * request callback.
     */
    private PageInfo pageInfo = new PageInfo();

    private RecyclerView tangRv;
    private SwipeRefreshLayout swipeLayout;

    @Override
    protected void init(TitleView title) {
        title.setTitle("唐僧商城");
        initData();
        initView();
        // The first load shows a progress indicator; a pull-to-refresh passes false because the
        // swipe layout shows its own.
        reqStart(true);
    }

    private void initData() {
        manager = Glide.with(mActivity);
        contentAdapter = createContentAdapter(contentList);
        contentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped product's id.
                ProductJSON item = (ProductJSON) adapter.getItem(position);
                StoreProDetailsActivity.start(mActivity, item.getProductId());
            }
        });
    }

    private void initView() {
        tangRv = findViewById(R.id.tang_rv);
        //添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(mActivity,
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_bg_v_1dp));
        tangRv.addItemDecoration(divider);
        tangRv.setLayoutManager(new LinearLayoutManager(mActivity));
        tangRv.setAdapter(contentAdapter);
        tangRv.addOnScrollListener(new OnScrollListenerTag(new ScrollCallback() {
            @Override
            public void scrollEnd() {
                // Loads more only when PageInfo allows it, and calls next() before the request so
                // reqData sends the following page number.
                if (pageInfo.isCanLoadMore()) {
                    pageInfo.next();
                    reqData(false);
                }
            }
        }));

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page.
                reqStart(false);
            }
        });
    }

    private void reqStart(boolean isShowProgress) {
        // Resets paging state so the next response counts as a fresh first page.
        pageInfo.init();
        reqData(isShowProgress);
    }

    private void reqData(boolean isShowProgress) {
        new PageReq(AppHttpUrl.GetMallProductList, pageInfo.getPageNo())
                .doRequest(isShowProgress, new MyHttpCallBack<GetMallProductListRec>(mActivity, pageInfo) {
                    @Override
                    public void onResult(GetMallProductListRec bean) {
                        contentAdapter.reloadListView(bean.getResult(), pageInfo.isClear());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the refresh spinner once the request finishes, after the base
                        // callback's own onFinish work.
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    private SimpleRecycleViewAdapter<ProductJSON> createContentAdapter(List<ProductJSON> list) {
        // Binds each row with its thumbnail, name, price and market price, each price prefixed
        // with "￥".
        return new SimpleRecycleViewAdapter<ProductJSON>(mActivity, list, R.layout.item_store_product) {
            @Override
            public void BindData(BaseViewHolder holder, ProductJSON item, int position, List<Object> payloads) {
                manager.load(item.getProductThumbnail()).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_title, item.getProductName())
                        .setText(R.id.tv_price_range, String.format("￥%s", item.getProductPrice()))
                        .setText(R.id.tv_market_price, String.format("市场价: ￥%s", item.getMarketPrice()))
                ;
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tang;
    }

}
