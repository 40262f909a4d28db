/*
 * Lists second-hand listings of one type page by page, with filters for market, model and price.
 * The filter buttons open picker screens with startActivityForResult. onActivityResult stores the
 * chosen ids in the filter fields, resets page to 1 and reloads. GetSaleSecondList sends the type
 * id, all five filters and the page number, then either replaces the adapter's data on page 1 or
 * appends only the items not already shown. The page field is shared by pull-to-refresh,
 * load-more, the filter results and the error path, which steps it back after a failed later page.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.home.BusinessLocationActivity;
import com.alvatix.tangsw.activity.home.ClassifyActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.SecondHandAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.SecondHandBean;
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
 * 二手车列表
 */
public class SecondHandListActivity extends AActivity {


    @BindView(R.id.market)
    TextView market;
    @BindView(R.id.childmodel)
    TextView childmodel;
    @BindView(R.id.childprice)
    TextView childprice;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    Intent intent;

    /**
     * Filter ids start empty and are always sent, empty or not; each is overwritten only by its
     * own picker's result.
     */
    String brandid = "", modelid = "", marketid = "", submarketid = "", price = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    SecondHandAdapter adapter;
    /**
     * 1-based number of the last page requested; page 1 replaces the list and higher pages append
     * to it.
     */
    int page = 1;

    /**
     * Holds only the most recent reply's page, not everything shown; the adapter keeps the full
     * list.
     */
    List<SecondHandBean> secondHandList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_second_hand_list;
    }

    @Override
    public void init() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the progress dialog shown by
                // GetSaleSecondList stands in for it during the load.
                srf.setRefreshing(false);
                page = 1;
                GetSaleSecondList();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, UiUtil.dp2px(getApplicationContext(), 0), getResources().getColor(R.color.line)));
        adapter = new SecondHandAdapter(getApplication());
        rv.setAdapter(adapter);
        // Each load-more bumps the page. GetSaleSecondList clears the loading flag when the reply
        // arrives.
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int current_page) {
                adapter.setLoadingMore(true);

                page += 1;
                GetSaleSecondList();
            }
        });

        GetSaleSecondList();
    }

    @OnClick({R.id.location, R.id.model, R.id.price})
    public void onClick(View v) {
        // Request codes 1, 2 and 3 select the branch in onActivityResult. The location and model
        // pickers return two ids each ("id" and "id2"), and the price picker returns one.
        switch (v.getId()) {
            case R.id.location:
                intent = new Intent(getApplicationContext(), BusinessLocationActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;

            case R.id.model:
                intent = new Intent(getApplicationContext(), BusinessLocationActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
                break;

            case R.id.price:
                intent = new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", 4);
                startActivityForResult(intent, 3);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data intent, for example after pressing back, the filters and list stay
        // unchanged; resultCode is not checked.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            market.setText(data.getStringExtra("text"));

            marketid = data.getStringExtra("id");
            submarketid = data.getStringExtra("id2");

            // A changed filter restarts at page 1, so the reply replaces the list instead of being
            // appended.
            page = 1;
            GetSaleSecondList();
        } else if (requestCode == 2) {
            childmodel.setText(data.getStringExtra("text"));

            brandid = data.getStringExtra("id");
            modelid = data.getStringExtra("id2");
            page = 1;
            GetSaleSecondList();
        } else if (requestCode == 3) {
            childprice.setText(data.getStringExtra("text"));
            price = data.getStringExtra("id");
            page = 1;
            GetSaleSecondList();
        }
    }

    /**
     * 获取二手车列表
     */
    public void GetSaleSecondList() {
        // The loading-more flag is reset when the reply or the error arrives, so a new load-more
        // can fire.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", getIntent().getStringExtra("id"));

        map.put("brandid", brandid);
        map.put("modelid", modelid);
        map.put("marketid", marketid);
        map.put("submarketid", submarketid);
        map.put("price", price);
        map.put("page", page+"");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))){
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }

        Requrst.Requset(AppHttpUrl.GetSaleSecondList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            Gson gson = new Gson();
                            Type jsonType = new TypeToken<List<SecondHandBean>>() {
                            }.getType();
                            secondHandList = gson.fromJson(jsonObject.getString("result"), jsonType);

                            List<SecondHandBean> data2 = adapter.getDatas();
                            List<SecondHandBean> data3=new ArrayList<>();
                            // Keeps the reply items whose secondid is not already in the adapter.
                            // For example, shown ids a, b, c and a reply of c, d give data3 = [d].
                            // With an empty adapter, data3 stays empty.
                            if (data2 != null && data2.size() > 0) {
                                for (int i = 0; i < secondHandList.size(); i++) {
                                    boolean isDel = false;
                                    for (int j = 0; j < data2.size(); j++) {
                                        if (secondHandList.get(i).getSecondid().equals(data2.get(j).getSecondid())) {
                                            isDel = true;
                                            break;
                                        }
                                    }
                                    if (!isDel) {
                                        data3.add(secondHandList.get(i));
                                    }

                                }

                            }

                            // Page 1 takes the whole reply without deduplication; later pages
                            // append only the new items collected above.
                            if (page == 1) {
                                adapter.setDatas(secondHandList);
                            } else {
                                adapter.addDatas(data3);
                            }
                            // hasNext 0 stops further load-more; any other number allows it.
                            int paLoadMore = jsonObject.getInt("hasNext");
                            if (paLoadMore == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }

                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                // A failed later page steps back, e.g. page 3 failing leaves page 2, so the next
                // load-more asks for page 3 again; page 1 stays at 1.
                if (page > 1) {
                    page -= 1;
                }
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }
}
