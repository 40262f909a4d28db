/*
 * Lists life-service shops (shop type 12) page by page in a RecyclerView, filtered by subcategory,
 * market and sort order. Each filter is picked in another activity started for a result.
 * onActivityResult stores the chosen id, resets to page 1 and reloads. GetLifeServiceShopList
 * sends the current filters and page, then either replaces the rows (page 1) or appends only shops
 * not already shown. dataList mirrors the adapter's rows so that a tapped position maps to a shop,
 * whose id and market names are passed to LifeServiceDetailActivity.
 */
package com.alvatix.tangsw.activity.home.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.home.BusinessLocationActivity;
import com.alvatix.tangsw.activity.home.ClassifyActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.LifeServiceListAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.LifeServiceShopBean;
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

import butterknife.BindView;
import butterknife.OnClick;

//生活服务列表

public class LifeServiceListActivity extends AActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.childtype)
    TextView childtype;
    @BindView(R.id.market)
    TextView market;
    @BindView(R.id.sequence)
    TextView sequence;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    LifeServiceListAdapter adapter;
    Intent intent;
    /**
     * Filter values sent with every list request. All start empty except type1, which init takes
     * from the launching intent's id extra.
     */
    String type1 = "";
    String marketid = "";
    String submarketid = "";
    String ord = "";

    /**
     * Page index starting at 1. Load-more increments it before requesting, and a failed request
     * steps it back.
     */
    int page = 1;

    List<LifeServiceShopBean> lifeServiceShopList = new ArrayList<>();  //当前页
    /**
     * Must keep the same order as the adapter's rows, because item clicks index it by adapter
     * position.
     */
    List<LifeServiceShopBean> dataList = new ArrayList<>();  //所有数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_life_service_list;
    }

    @Override
    public void init() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        type1 = getIntent().getStringExtra("id");

        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1. The spinner is stopped at once, and the
                // progress dialog covers the request instead.
                page = 1;
                GetLifeServiceShopList();
                srf.setRefreshing(false);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, UiUtil.dp2px(getApplicationContext(), 0), getResources().getColor(R.color.line)));
        adapter = new LifeServiceListAdapter(getApplication());
        rv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int total) {
                // The loading flag set here is cleared again in both callbacks of the request.
                adapter.setLoadingMore(true);
                page++;
                GetLifeServiceShopList();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                intent = new Intent(getApplicationContext(), LifeServiceDetailActivity.class);
                intent.putExtra("shopid", dataList.get(position).getShopid());
                intent.putExtra("address", dataList.get(position).getMarketname()+dataList.get(position).getSubmarketname());
                startActivity(intent);
            }
        });
        GetLifeServiceShopList();
    }

    @OnClick({R.id.type, R.id.location, R.id.seq})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request codes 2, 3 and 4 here are the ones onActivityResult switches on. The
            // subcategory picker also gets shop type 12 and the dataJson extra passed through from
            // this activity's own intent.
            case R.id.type:  //选择子分类
                intent = new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("shoptype","12");
                intent.putExtra("dataJson",getIntent().getStringExtra("dataJson"));
                startActivityForResult(intent, 2);
                break;
            case R.id.location:  //选择地理位置
                intent = new Intent(getApplicationContext(), BusinessLocationActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 3);
                break;
            case R.id.seq:  //选择排序方式
                intent = new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the picker returned nothing, so the filters stay unchanged and no
        // reload happens.
        if (data == null)
            return;
        switch (requestCode) {
            case 2:
                childtype.setText(data.getStringExtra("text"));
                type1 = data.getStringExtra("id");
                break;
            case 3:
                market.setText(data.getStringExtra("text"));
                marketid = data.getStringExtra("id");
                submarketid = data.getStringExtra("id2");
                break;
            // Code 4, and any other request code, is treated as the sort picker.
            default:
                sequence.setText(data.getStringExtra("text"));
                ord = data.getStringExtra("id");
                break;
        }
        // 筛选条件变化后从第一页重新加载
        page = 1;
        GetLifeServiceShopList();
    }

    //生活服务商户列表
    //生活服务分类 (ShopType=12)的id 对应子分类。
    public void GetLifeServiceShopList() {
        showProgressDialog();
        lifeServiceShopList.clear();
        HashMap<String, String> mapParam = new HashMap<String, String>();
        mapParam.put("longitude", MySharedPreference.get("longitude", "", getApplicationContext()));
        mapParam.put("latitude", MySharedPreference.get("latitude", "", getApplicationContext()));
        mapParam.put("shoptype", "12");
        mapParam.put("type1", type1);
        mapParam.put("marketid", marketid);
        mapParam.put("submarketid", submarketid);
        mapParam.put("ord", ord);
        // Empty filters are still sent, as empty strings. The page number goes as text, for
        // example "2".
        mapParam.put("page", page + "");

        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext())))
            mapParam.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.GetLifeServiceShopList, mapParam, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>返回参数>>>", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<LifeServiceShopBean>>() {
                            }.getType();
                            lifeServiceShopList = gson.fromJson(jsonObject.getString("result"), type);
                            // A first page discards earlier rows, so refreshes and filter changes
                            // start from an empty list.
                            if (page == 1)
                                dataList.clear();
                            // Checks for duplicates by shopid against rows already in the adapter.
                            // For example, if the adapter shows A, B and C and page 2 returns C
                            // and D, list ends up holding only D. list stays empty when the
                            // adapter has no rows yet.
                            List<LifeServiceShopBean> datas=adapter.getDatas();
                            List<LifeServiceShopBean> list=new ArrayList<>();
                            if(datas!=null&&datas.size()>0){
                                for(int i=0;i<lifeServiceShopList.size();i++){
                                    boolean flag=false;
                                    for(int j=0;j<datas.size();j++){
                                        if(lifeServiceShopList.get(i).getShopid().equals(datas.get(j).getShopid())){
                                            flag=true;
                                            break;
                                        }
                                    }
                                    if(flag==false){
                                        list.add(lifeServiceShopList.get(i));
                                    }
                                }
                            }
                            // Page 1 takes the whole response unfiltered. Later pages append only
                            // the new shops to both dataList and the adapter, which keeps their
                            // positions aligned.
                            if (page == 1) {
                                dataList.addAll(lifeServiceShopList);
                                adapter.setDatas(lifeServiceShopList);
                            } else {
                                dataList.addAll(list);
                                adapter.addDatas(list);
                            }

                            // hasNext 0 tells the adapter there is no next page; any other value
                            // tells it there is one.
                            if (jsonObject.getInt("hasNext") == 0)
                                adapter.setHasNextPage(false);
                            else
                                adapter.setHasNextPage(true);

                            break;
                        // On status -97 the stored userid is cleared and the login screen is
                        // opened.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after each status branch and after a JSON error, so a later scroll can
                // trigger load-more again.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                // Undoing the increment makes the next load-more ask for the same page again. For
                // example, a failed page 3 leaves page at 2, and the retry requests page 3.
                if (page > 1)
                    page--;
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }


}
