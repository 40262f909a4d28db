/*
 * Lists the saved user's orders for one status filter, paged with pull-to-refresh, and deletes an
 * order when the adapter reports a click on a row. setType picks a value from 1 to 5, which
 * configViews turns into status 0 to 4 before the first load. GetUserSinceOrderList sends page,
 * status and userid, then fills or extends the adapter. DeleteUserOrder calls the delete endpoint
 * and, on success, drops the matching rows locally without reloading. onResume reloads from page 1
 * each time the fragment resumes.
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

public class OrderType1 extends BaseFragment {

    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    OrderZTAdapter adapter;
    /**
     * Only read once, by the switch in configViews, so setType must come before that; requests use
     * status, not this field.
     */
    int type = 1;
    /**
     * Status filter sent with every list request. It stays 0 unless configViews maps a type, so
     * type 1 and any unmapped type both ask for status 0.
     */
    int status = 0;
    int page = 1;
    List<OrderBean> orderList = new ArrayList<>();

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void configViews() {
        adapter = new OrderZTAdapter(getActivity(), 1);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                adapter.setLoadingMore(true);
                page++;
                GetUserSinceOrderList();
            }
        });
        // Each mapped case sets status to type minus one, for example type 3 gives status 2, then
        // loads page 1; an unmapped type makes no request here.
        switch (type) {
            case 1:
                status = 0;
                page = 1;
                GetUserSinceOrderList();
                break;
            case 2:
                status = 1;
                page = 1;
                GetUserSinceOrderList();
                break;
            case 3:
                status = 2;
                page = 1;
                GetUserSinceOrderList();
                break;
            case 4:
                status = 3;
                page = 1;
                GetUserSinceOrderList();
                break;
            case 5:
                status = 4;
                page = 1;
                GetUserSinceOrderList();
                break;
        }
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                GetUserSinceOrderList();
                srf.setRefreshing(false);
            }
        });

        adapter.setOnAdapterClick(new OrderZTAdapter.OnAdapterClick() {
            @Override
            public void OnClick(int pos) {
                // pos is an index into the adapter's current rows at the time of the click.
                DeleteUserOrder(pos);
            }
        });
    }

    /**
     * Deletes one order on the server. Success shows a confirmation toast and prunes the local
     * rows, and status -97 clears the saved userid and opens login. Other statuses show the server
     * text as a toast. On a network error the rows stay as they are.
     */
    private void DeleteUserOrder(final int pos) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        // The orderid is read when the request is built. The later local removal goes by that
        // orderid.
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
                            // Removes from a copy of the adapter rows by orderid, so a refresh or
                            // load-more in between does not matter.
                            orderList = new ArrayList<>(adapter.getDatas());
                            // Walks backwards so removing index i does not shift rows not yet
                            // checked. With ids 7, 9, 7 and orderid 7: i=2 removes, i=1 keeps 9,
                            // i=0 removes, leaving only 9.
                            for (int i = orderList.size() - 1; i >= 0; i--) {
                                // Both sides are turned into strings, the same way orderid was
                                // built.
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
     * Loads one page of orders for the current status and userid. Status 0 parses the result into
     * OrderBean rows with Gson; page 1 replaces the adapter rows and later pages are appended.
     * hasNext 0 ends paging. -97 clears the saved userid and opens login, and other statuses show
     * the result text as a toast.
     */
    public void GetUserSinceOrderList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        map.put("status", status + "");
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetUserSinceOrderList, map, new Requrst.CallBack() {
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
                            orderList = gson.fromJson(object.getString("result").toString(), type1);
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
                // Placed outside the try, so the load-more flag and dialog are cleared even if the
                // reply fails to parse.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                // Gives back the page taken by load-more, so the next attempt retries it; page 1
                // stays at 1.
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
        // Every resume restarts at page 1 and replaces the rows, so pages loaded beyond the first
        // are dropped when the user returns.
        page = 1;
        GetUserSinceOrderList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_type_1;
    }
}
