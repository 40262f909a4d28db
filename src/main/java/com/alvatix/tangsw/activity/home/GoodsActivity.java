/*
 * Shows a paged list of one shop's products, whose shop id arrives as the "shopid" intent extra.
 * init sets up the RecyclerView, the adapter's click and load-more listeners and the swipe
 * refresh, then fetches page 1. GetShopProductList posts the shop id, page number and any stored
 * userid. Its callback replaces the adapter data on page 1, or on later pages appends only items
 * whose productid is new. The page field is shared state: load-more increments it before fetching,
 * refresh resets it to 1, and a failed request rolls it back.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.BusinessDetailAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.ProductBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
public class GoodsActivity extends AActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Holds the rows shown; its getDatas() serves both item clicks and the duplicate check when
     * later pages arrive.
     */
    BusinessDetailAdapter adapter;

    @BindView(R.id.srf)
    SwipeRefreshLayout srf;

    /**
     * Overwritten with the parsed result of each successful response before that result is merged
     * into the adapter.
     */
    List<ProductBean> productList = new ArrayList<>();

    String isshowvipdiscount = "";


    /**
     * 1-based page number sent to the server. Load-more increments it, refresh resets it to 1, and
     * onError decrements it when above 1 so the failed page is requested again next time.
     */
    int page = 1;
    @Override
    public int setlayout() {
        return R.layout.activity_goods;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void init() {
        tvTitle.setText("商品列表");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                RecyclerView.VERTICAL, UiUtil.dp2px(getApplicationContext() , 0), getResources().getColor(R.color.line)));

        adapter = new BusinessDetailAdapter(getApplicationContext());
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                // Takes the product id from the adapter's current list at the clicked position and
                // passes it as the "productid" extra.
                intent.putExtra("productid" , adapter.getDatas().get(position).getProductid());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                // Both callbacks of GetShopProductList clear this loading flag again, whether the
                // request succeeds or fails.
                adapter.setLoadingMore(true);
                page ++;
                GetShopProductList();
            }
        });

        GetShopProductList();


        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner stops at once, and the progress dialog from
                // GetShopProductList shows the wait instead. Resetting page to 1 makes the
                // response replace the list rather than append to it.
                srf.setRefreshing(false);
                page = 1;
                GetShopProductList();
            }
        });
    }

    public void GetShopProductList(){
        // Dismissed at the end of both onSuccess and onError.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shopid" , getIntent().getStringExtra("shopid"));
        map.put("typeid" , "");
        map.put("page" , page + "");
        // userid is sent only when a non-empty one is stored in shared preferences.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid","",getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid","",getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopProductList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                System.out.println(">>返回参数>>>" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            isshowvipdiscount = jsonObject.getString("isshowvipdiscount");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ProductBean>>() {
                            }.getType();
                            productList = gson.fromJson(jsonObject.getString("result"), type);
                            //去除重复的
                            List<ProductBean> List = adapter.getDatas();//原先的数据
                            // delete collects the fetched products whose productid matches none
                            // already in the adapter, which are the ones to append. Example: the
                            // adapter holds ids A and B and the page returns B and C, so delete
                            // ends as [C]. If the adapter list is null or empty, delete stays
                            // empty.
                            List<ProductBean> delete = new ArrayList<>();
                            if (List != null && List.size() > 0) {
                                for (int i = 0; i < productList.size(); i++) {
                                    boolean isTrue = false;
                                    for (int j = 0; j < List.size(); j++) {
                                        if (productList.get(i).getProductid().equals(List.get(j).getProductid())) {
                                            isTrue = true;
                                            break;
                                        }
                                    }
                                    if (!isTrue) {
                                        delete.add(productList.get(i));
                                    }
                                }
                            }


                            // Page 1 replaces the whole list with the fetched items, unfiltered;
                            // later pages append only the new items in delete.
                            if (page == 1) {
                                adapter.setDatas(productList);
                            } else {
                                adapter.addDatas(delete);
                            }
                            // A next page is offered only when hasNext is 1 and the shown count is
                            // still below totalcount. For example, hasNext 1 with 20 rows shown
                            // and a totalcount of 20 gives no next page.
                            if (jsonObject.getInt("hasNext") == 1 && adapter.getDatas().size() < jsonObject.getInt("totalcount")) {
                                adapter.setHasNextPage(true);
                            } else {
                                adapter.setHasNextPage(false);
                            }
                            break;
                        // Status -97 clears the stored userid and opens LoginActivity, leaving the
                        // list as it is.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            // For any other status, the result field is shown as the toast text.
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the switch, even when parsing threw a JSONException, so the loading
                // flag and the dialog are cleared on every success callback.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                // Undoes the load-more increment; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

}
