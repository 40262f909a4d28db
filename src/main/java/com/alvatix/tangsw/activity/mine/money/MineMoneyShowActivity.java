/*
 * Lists the user's balance history one page at a time. init wires pull-to-refresh to reset page to
 * 1 and the adapter's load-more hook to increment it; both then call GetUserBalanceList, which
 * init also calls once for the first page. A reply for page 1 replaces the adapter data, later
 * pages are appended, and the reply's hasNext field tells the adapter whether a next page exists.
 * Status -97 clears the saved userid and opens LoginActivity.
 */
package com.alvatix.tangsw.activity.mine.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.MSAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.BalanceBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额明细
 */
public class MineMoneyShowActivity extends AActivity {

    TextView tvTitle;
    RecyclerView rv;
    SwipeRefreshLayout srf;
    MSAdapter adapter;
    /**
     * 1-based page number sent with each request; it changes before the request is made, and
     * onError steps it back when it is above 1.
     */
    int page = 1;

    /**
     * Holds only the most recently fetched page, not the combined list the adapter displays.
     */
    List<BalanceBean> BalanceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_money_show;
    }

    @Override
    public void init() {
        tvTitle.setText("余额明细");
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once, and the progress dialog shown by
                // GetUserBalanceList indicates the loading instead.
                srf.setRefreshing(false);
                page = 1;
                GetUserBalanceList();
            }
        });
        adapter = new MSAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                // Loading flag set while this page is in flight; both onSuccess and onError clear
                // it when the reply arrives.
                adapter.setLoadingMore(true);
                page++;
                GetUserBalanceList();
            }
        });
        GetUserBalanceList();
    }

    public void GetUserBalanceList() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Log.e("ppppppp", page + "");
        Log.e("ppppppp", MySharedPreference.get("userid", "", getApplicationContext()) + "");
        Requrst.Requset(AppHttpUrl.GetUserBalanceList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statue = jsonObject.getInt("status");
                    // Any status other than -97 or 0 falls through with no message, though the
                    // loading flag and dialog are still cleared below.
                    switch (statue) {
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<BalanceBean>>() {
                            }.getType();
                            BalanceList = gson.fromJson(jsonObject.getString("result"), type);
                            if (page == 1) {
                                adapter.setDatas(BalanceList);
                            } else {
                                adapter.addDatas(BalanceList);
                            }
                            // A hasNext of 0 tells the adapter there is no next page; any other
                            // value tells it there is one.
                            if (jsonObject.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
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
                // Undoes the increment made in onLoadMore so the next try asks for the same page.
                // For example, a failure on page 3 returns page to 2, and the next load-more
                // requests page 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                adapter.setLoadingMore(false);
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }
}
