/*
 * Lists the products of one set meal and opens a product's detail screen when it is tapped. init
 * reads the title, meal id and sale amount from the launching intent and then requests the meal's
 * products by that id. The reply builds a new adapter and attaches it with a vertical layout
 * manager. Each row shows the product logo, name and market price, while the price and points
 * shown depend only on the title.
 */
package com.alvatix.tangsw.activity.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvatix.base.adapter.recycleview.BaseViewHolder;
import com.alvatix.base.adapter.recycleview.SimpleRecycleViewAdapter;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.second.activity.meal.MealProDetailsActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.ProductJSON;
import com.alvatix.tangsw.second.bean.rec.meal.MealProListRec;
import com.alvatix.tangsw.second.bean.req.meal.MealProListReq;

import java.util.ArrayList;
import java.util.List;

public class SetMealActivity extends AActivity {

    /**
     * Request code passed to the product detail screen when a row is tapped.
     */
    private static final int REQ_BUY_VIP_MEAL = 0x23;

    private RecyclerView item_home_vip_recycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<ProductJSON> result = new ArrayList<>();
    private SimpleRecycleViewAdapter<ProductJSON> vipItemAdapter;

    @Override
    public int setlayout() {
        return R.layout.activity_set_meal;
    }
    private String title;
    private String id;
    private String saleAmount;

    @Override
    public void init() {
        ButterKnife.bind(this);
        // title has to be present because vipAdapter2 compares it for each row, and id has to
        // parse as an integer or parseInt throws below.
        title=getIntent().getStringExtra("title");
        tvTitle.setText(title);
        id=getIntent().getStringExtra("id");
        saleAmount = getIntent().getStringExtra("saleAmount");
        item_home_vip_recycler = (RecyclerView) findViewById(R.id.item_home_vip_recycler);
        initListAdapter();
        reqVipItemData(Integer.parseInt(id) );


    }

    /**
     * Fetches the products of meal vipId. Each result builds a new adapter that replaces any
     * earlier one, so the list shows only the latest reply.
     */
    private void reqVipItemData(Integer vipId) {
        new MealProListReq(vipId ).doRequest(new MyHttpCallBack<MealProListRec>(this) {
            @Override
            public void onResult(MealProListRec bean) {
                result = bean.getResult();
                vipItemAdapter = vipAdapter2(result);
                item_home_vip_recycler.setLayoutManager(new LinearLayoutManager(SetMealActivity.this,LinearLayoutManager.VERTICAL, false));
                item_home_vip_recycler.setAdapter(vipItemAdapter);
                Log.e("", "");
            }
        });
    }
    /**
     * Builds a row adapter over list. The fee and points text come from the title: "500套餐区" gives
     * ¥ 500 and +1积分, "2000套餐区" gives ¥ 2000 and +5积分, and any other title gives ¥ 5000 and +15积分.
     */
    private SimpleRecycleViewAdapter<ProductJSON> vipAdapter2(List<ProductJSON> list) {
        return new SimpleRecycleViewAdapter<ProductJSON>(this, list, R.layout.item_set_meal) {

            @Override
            public void BindData(BaseViewHolder holder, final ProductJSON item, int position, List<Object> payloads) {
                Log.e("", "");
                Glide.with(mContext).load(item.getProductLogo()).into(((ImageView) holder.getView(R.id.iv_image)));
                holder
                        .setText(R.id.tv_title, item.getProductName())
                        .setText(R.id.tv_jifen, "市场价¥ " + item.getMarketFee());
                if(title.equals("500套餐区")){
                    holder. setText(R.id.tv_fee,"¥ 500");
                    holder. setText(R.id.tv_jifen2,"+1积分");
                }else if(title.equals("2000套餐区")){
                    holder. setText(R.id.tv_fee,"¥ 2000");
                    holder. setText(R.id.tv_jifen2,"+5积分");
                }else {
                    holder. setText(R.id.tv_fee,"¥ 5000");
                    holder. setText(R.id.tv_jifen2,"+15积分");
                }
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the product detail with request code REQ_BUY_VIP_MEAL, the meal id
                        // parsed again from id, the sale amount and the tapped product's id.
                        MealProDetailsActivity.start((Activity)mContext, REQ_BUY_VIP_MEAL,  Integer.valueOf(id) ,saleAmount, item.getProductId());
                    }
                });
            }
        };
    }

    private void initListAdapter() {
    }

}
