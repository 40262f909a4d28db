/*
 * Shows one filtered, paged list of score orders for the stored user id and lets an entry be
 * deleted. configViews connects the RecyclerView, swipe refresh, load-more and delete click to the
 * adapter, then loads the first page; onResume reloads page 1 each time the fragment comes back.
 * The list request and the delete share page and orderList. page goes up before a load-more
 * request and is stepped back when that request does not succeed, so the same page is asked for
 * next time. type, set through setType, is sent as the status filter on every list request.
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

public class OrderType4 extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    OrderZTAdapter adapter;
    /**
     * type is the status filter sent with each list request and stays 0 until setType is called;
     * page is the 1-based page number of the latest list request.
     */
    int type = 0, page = 1;
    List<OrderBean> orderList = new ArrayList<>();

    /**
     * Must be called before the fragment loads its list, because type is read each time a request
     * is built; a later call only affects the next request.
     */
    public void setType(int type) {
        this.type=type;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.order_type_1;
    }

    @Override
    protected void configViews() {
        adapter = new OrderZTAdapter(getActivity(),5);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1 so the reply replaces the list instead of being
                // appended. The spinner is hidden at once rather than when the reply arrives,
                // leaving the progress dialog as the busy sign.
                page = 1;
                GetUserScoreOrderList();
                srf.setRefreshing(false);
            }
        });

        adapter.setOnLoadMoreListener(new OnLoadMore() {

            @Override
            public void onLoadMore(int start) {
                // Marks the adapter as loading before the request; both callbacks of
                // GetUserScoreOrderList clear the flag. Example: after page 2 has loaded, reaching
                // the end asks for page 3.
                adapter.setLoadingMore(true);
                page++;
                GetUserScoreOrderList();
            }

        });

        adapter.setOnAdapterClick(new OrderZTAdapter.OnAdapterClick() {
            @Override
            public void OnClick(int index) {
               // index is the adapter position of the tapped entry; it is used both to read the
               // order id and to remove the row locally.
               DeleteUserOrder(index);
            }
        });
        GetUserScoreOrderList();
    }

    /**
     * Asks the server to delete the order at index for the stored user id. Status 0 drops the row
     * locally without reloading, -97 sends the user to login, and any other status shows the
     * server's result text.
     */
    private void DeleteUserOrder(final int index) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", adapter.getDatas().get(index).getOrderid() + "");
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.DeleteUserScoreOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            Tools.showToast(getActivity(), "删除成功");
                            // A new list is built from the adapter's data so the entry at index
                            // can be removed and the result set back as the whole list.
                            orderList=new ArrayList<>(adapter.getDatas());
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
                    // On malformed JSON nothing in the list changes, but the dialog below is still
                    // dismissed.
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
     * Fetches page number page with status type for the stored user id. Page 1 replaces the
     * adapter's data and any later page is appended; hasNext decides whether load-more stays
     * available.
     */
    public void GetUserScoreOrderList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("status", type + "");
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetUserScoreOrderList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            // This local type is the Gson list type and hides the field of the
                            // same name only inside this block; the status filter was already read
                            // into the request map.
                            Type type = new TypeToken<List<OrderBean>>() {
                            }.getType();
                            orderList = gson.fromJson(jsonObject.getString("result"), type);
                            if (page == 1) {
                                adapter.setDatas(orderList);
                            } else {
                                adapter.addDatas(orderList);
                            }
                            // A hasNext of 0 turns load-more off; any other value, such as 1,
                            // keeps it on.
                            if (jsonObject.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        case -97:
                            // Steps back so the failed page is not skipped. If page 3 failed, page
                            // returns to 2 and the next load-more asks for 3 again; page 1 is
                            // never lowered.
                            if (page > 1) page--;
                            // session invalid: clear the user id and return to login
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);

                            break;

                        default:
                            if (page > 1) page--;
                            Tools.showToast(getActivity(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
                // The load-more flag is cleared once the reply is in, so another page can be asked for.
                adapter.setLoadingMore(false);
            }

            @Override
            public void onError(Exception jsonObject) {
                // Network or request failure uses the same page rollback as above, then resets the
                // dialog and the load-more flag before showing the error.
                if (page > 1) page--;
                dismissProgressDialog();
                adapter.setLoadingMore(false);
                Tools.showToast(getActivity(), jsonObject.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from page 1 so returning to the fragment replaces the list with fresh
        // first-page data.
        page = 1;
        GetUserScoreOrderList();
    }
}
