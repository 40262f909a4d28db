/*
 * Lists the meal products for one VIP level and passes a purchase result back. start opens it for
 * a result with a VIP id and price; initData builds the adapter and row click handling, initView
 * attaches the adapter, and reqData fills it from the server. Tapping a row opens the detail
 * screen for a result. When that purchase returns RESULT_OK, this screen also finishes with
 * RESULT_OK, so the caller sees the purchase.
 */
package com.alvatix.tangsw.second.activity.meal;

import android.app.Activity;
import android.content.Intent;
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
import com.alvatix.base.utils.text.SpanUtils;
import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.ProductJSON;
import com.alvatix.tangsw.second.bean.rec.meal.MealProListRec;
import com.alvatix.tangsw.second.bean.req.meal.MealProListReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐列表
 */
public class MealProListActivity extends BlueTitleActivity {

    private static final String VIP_ID = "vipId";
    private static final String VIP_PRICE = "vipPrice";

    /**
     * Identifies the detail screen's result in onActivityResult.
     */
    private static final int REQ_BUY_VIP_MEAL = 35;

    /**
     * Backing list handed to the adapter; rows arrive through reloadListView in reqData.
     */
    private List<ProductJSON> contentList = new ArrayList<>();
    private SimpleRecycleViewAdapter<ProductJSON> contentAdapter;

    private Integer vipId;
    private String vipPrice;
    private RequestManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal_pro_list;
    }

    @Override
    protected void init(TitleView mTitle) {
        mTitle.setTitle("套餐");
        initData();
        initView();

        reqData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing VIP id (-1) finishes the screen.
        vipId = intent.getIntExtra(VIP_ID, -1);
        if (vipId == -1) {
            finish();
            return;
        }
        vipPrice = intent.getStringExtra(VIP_PRICE);

        // The adapter must exist here because initView attaches it to the RecyclerView next.
        contentAdapter = createContentAdapter(contentList);
        contentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BaseAdapter adapter, View view, int position) {
                ProductJSON item = (ProductJSON) adapter.getItem(position);
                // Passes the row's product id along with this screen's VIP id and price.
                MealProDetailsActivity.start(mActivity, REQ_BUY_VIP_MEAL, vipId, vipPrice, item.getProductId());
            }
        });

        // One Glide manager tied to this activity is reused for every row image.
        manager = Glide.with(mActivity);
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg_v_1dp));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(contentAdapter);
    }

    private SimpleRecycleViewAdapter<ProductJSON> createContentAdapter(List<ProductJSON> list) {
        return new SimpleRecycleViewAdapter<ProductJSON>(mActivity, list, R.layout.item_meal_list) {
            @Override
            public void BindData(BaseViewHolder holder, ProductJSON item, int position, List<Object> payloads) {
                manager.load(item.getProductLogo())
                        .into((ImageView) holder.getView(R.id.iv_img));

                // Every row shows the same VIP price from the intent; the per-product market fee
                // is shown as a struck-through label.
                holder.setText(R.id.tv_meal_name, item.getProductName())
                        .setText(R.id.tv_meal_price, String.format("￥%s", vipPrice))
                        .setText(R.id.tv_market_fee, SpanUtils.getStrikethroughSpan("￥" + item.getMarketFee(),
                                String.format("市场价: ￥%s", item.getMarketFee())));
            }
        };
    }

    private void reqData() {
        new MealProListReq(vipId).doRequest(new MyHttpCallBack<MealProListRec>(mActivity) {
            @Override
            public void onResult(MealProListRec bean) {
                contentAdapter.reloadListView(bean.getResult(), true);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful purchase under REQ_BUY_VIP_MEAL closes this screen; other request
        // codes or non-OK results leave it open.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_BUY_VIP_MEAL) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 开启界面方法
     */
    public static void start(Activity activity, int requestCode, Integer vipId, String vipPrice) {
        // Opened for a result so a completed purchase travels back to the caller.
        Intent intent = new Intent(activity, MealProListActivity.class);
        intent.putExtra(VIP_ID, vipId);
        intent.putExtra(VIP_PRICE, vipPrice);
        activity.startActivityForResult(intent, requestCode);
    }
}
