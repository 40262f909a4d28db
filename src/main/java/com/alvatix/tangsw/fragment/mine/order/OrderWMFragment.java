/*
 * Shows the stored user's takeout orders as a paged list with swipe refresh, load-more and delete.
 * configViews sends no request; the first one comes from onResume, which resets to page 1 each
 * time the fragment comes back. Page 1 replaces the adapter's data and later pages are appended,
 * with hasNext turning load-more on or off. The list request and the delete callback share page
 * and orderList.
 */
package com.alvatix.tangsw.fragment.mine.order;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.OrderZTAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.OrderBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

public class OrderWMFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;

    OrderZTAdapter adapter;
    /**
     * 1-based page number of the latest takeout list request.
     */
    int page = 1;
    List<OrderBean> orderList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.order_wm_fragment;
    }

    @Override
    protected void configViews() {
        adapter = new OrderZTAdapter(getContext(), 2);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OnLoadMore() {

            @Override
            public void onLoadMore(int start) {
                // Sets the load-more flag and moves to the next page before asking for it;
                // GetUserTakeOutOrderList clears the flag on any reply or error.
                adapter.setLoadingMore(true);
                page++;
                GetUserTakeOutOrderList();
            }

        });
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reply replace the list. The swipe spinner is
                // hidden at once, leaving the progress dialog as the only busy sign.
                page = 1;
                GetUserTakeOutOrderList();
                srf.setRefreshing(false);
            }
        });
        adapter.setOnAdapterClick(new OrderZTAdapter.OnAdapterClick() {
            @Override
            public void OnClick(int index) {
                DeleteUserOrder(index);
            }

        });

    }

    /**
     * Deletes the order at adapter position index for the stored user id through DeleteUserOrder.
     * Status 0 removes the row locally, -97 clears the stored user id and opens login, and any
     * other status shows the server's result text.
     */
    private void DeleteUserOrder(final int index) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", adapter.getDatas().get(index).getOrderid() + "");
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.DeleteUserOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            Tools.showToast(getActivity(), "删除成功");
                            // The entry at index is removed from the list getDatas returns, and
                            // that same list is handed back through setDatas to refresh the rows.
                            orderList= adapter.getDatas();
                            orderList.remove(index);
                            adapter.setDatas(orderList);
                            break;
                        case -97:
                            // session invalid: clear the user id and return to login
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);

                            break;

                        default:
                            Tools.showToast(getActivity(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    // Malformed JSON leaves the list as it is; the dialog is dismissed after the
                    // catch either way.
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception jsonObject) {
                dismissProgressDialog();
                Tools.showToast(getActivity(), jsonObject.toString());
            }
        });
    }

    /**
     * Requests the takeout orders on page number page for the stored user id.
     */
    public void GetUserTakeOutOrderList() {
        // Clears the load-more flag when the reply arrives so another page can be asked for once this
        // one returns.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetUserTakeOutOrderList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                // Cleared before parsing, so a JSON error below cannot leave load-more stuck on.
                adapter.setLoadingMore(false);
                Log.e(">>返回参数>>>", data);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<OrderBean>>() {
                            }.getType();
                            orderList = gson.fromJson(jsonObject.getString("result"), type);
                            // Page 1 (first load, refresh or resume) replaces the rows; page 2 or
                            // later is appended after them.
                            if (page==1) {
                                adapter.setDatas(orderList);
                            }else {
                                adapter.addDatas(orderList);
                            }
                            // A hasNext of 0 ends paging; any other value leaves load-more on.
                            if (jsonObject.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        case -97:
                            // session invalid: clear the user id and return to login
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);

                            break;

                        default:
                            Tools.showToast(getActivity(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception jsonObject) {
                adapter.setLoadingMore(false);
                // Rolls back the failed page so the next load-more asks for it again; for example,
                // a failed page 4 leaves page at 3. Page 1 is kept.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                Tools.showToast(getActivity(), jsonObject.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is also the first load, since configViews sends no request; the list is filled here
        // from page 1 each time the fragment resumes.
        page = 1;
        GetUserTakeOutOrderList();
    }
}
