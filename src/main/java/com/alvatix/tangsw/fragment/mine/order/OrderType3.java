/*
 * Lists the saved user's orders from the delivery-order endpoint for one status, paged with
 * pull-to-refresh, and deletes an order when the adapter reports a row click. The value given to
 * setType is sent unchanged as the status field, 0 by default. configViews attaches the refresh,
 * load-more and delete listeners before the first GetUserDeliveryOrderList call, and onResume
 * loads page 1 again. Deleting removes the matching rows locally instead of reloading.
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

public class OrderType3 extends BaseFragment {

    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Read each time a request is built, so it must be set before configViews for the first load
     * to use that filter.
     */
    int type = 0;
    /**
     * Next page to request: refresh and resume reset it to 1, load-more raises it, and a failed
     * load lowers it again.
     */
    int page = 1;
    OrderZTAdapter adapter;
    List<OrderBean> orderList = new ArrayList<>();

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void configViews() {
        adapter = new OrderZTAdapter(getActivity(), 4);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                GetUserDeliveryOrderList();
                srf.setRefreshing(false);
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                adapter.setLoadingMore(true);
                page++;
                GetUserDeliveryOrderList();
            }
        });
        adapter.setOnAdapterClick(new OrderZTAdapter.OnAdapterClick() {
            @Override
            public void OnClick(int pos) {
                DeleteUserOrder(pos);
            }
        });
        // Requested last, so every listener is attached before any reply can arrive.
        GetUserDeliveryOrderList();
    }

    /**
     * Deletes one order on the server. Success shows a confirmation toast and prunes the local
     * rows, and -97 clears the saved userid and opens login. Other statuses show the server text
     * as a toast. On a network error the list is left unchanged.
     */
    private void DeleteUserOrder(final int pos) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        // Captured now because pos only indexes the rows as they were at click time.
        final String orderid = adapter.getDatas().get(pos).getOrderid() + "";
        map.put("orderid", orderid);
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.DeleteUserOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject object = new JSONObject(result);
                    switch (object.getInt("status")) {
                        case 0:
                            Tools.showToast(getActivity(), "删除成功");
                            // Removes from a copy of the adapter rows by order id, so a refresh
                            // before the reply arrives does not shift the removed row.
                            orderList = new ArrayList<>(adapter.getDatas());
                            // Backwards so removals do not skip rows. With ids 4, 4, 5 and orderid
                            // 4: i=2 keeps 5, i=1 removes, i=0 removes, leaving only 5.
                            for (int i = orderList.size() - 1; i >= 0; i--) {
                                if (orderid.equals(orderList.get(i).getOrderid() + "")) {
                                    orderList.remove(i);
                                }
                            }
                            adapter.setDatas(orderList);
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getActivity(), object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    /**
     * Loads one page for the current type as status. Status 0 parses the result into OrderBean
     * rows with Gson; page 1 replaces the adapter rows and later pages are appended. hasNext 0
     * ends paging. -97 clears the saved userid and opens login, and other statuses show the result
     * text as a toast.
     */
    public void GetUserDeliveryOrderList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        map.put("status", type + "");
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetUserDeliveryOrderList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject object = new JSONObject(result);
                    switch (object.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type1 = new TypeToken<List<OrderBean>>() {
                            }.getType();
                            orderList = gson.fromJson(object.getString("result"), type1);
                            if (page == 1) {
                                adapter.setDatas(orderList);
                            } else {
                                adapter.addDatas(orderList);
                            }
                            if (object.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getActivity(), object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try, so the load-more flag and dialog are cleared even if parsing
                // throws.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                // If load-more moved page from 2 to 3 and the call fails, page returns to 2 and
                // the next load-more retries 3.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, replacing all rows, including rows appended by earlier
        // load-more calls.
        page = 1;
        GetUserDeliveryOrderList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_type_1;
    }
}
