/*
 * Shows a paged list of group orders for the signed-in user, filtered by one of two top tabs (type
 * 1 or 2) and five status sub-tabs. The first load in init and every tab click go through
 * refreshData, which resets paging and calls groupData. Scrolling to the end advances the page and
 * calls groupData again with the last stored filter. groupData posts the user id, filter and page
 * to the server, then replaces or appends the adapter's rows, or sends the user to LoginActivity
 * on status -97. The adapter calls back through getOrderType and refreshData() to read the active
 * tab and to reload.
 */
package com.alvatix.tangsw.activity.mine.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.base.bean.PageInfo;
import com.alvatix.base.listener.OnScrollListenerTag;
import com.alvatix.base.listener.ScrollCallback;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.GroupDetailAdapter;
import com.alvatix.tangsw.bean.MyGroupBean;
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
 * Acts as the adapter's GetOrderTypeView, so the adapter can read the active tab and trigger a
 * reload without holding the filter itself.
 */
public class MyGroupActivity extends AActivity implements GroupDetailAdapter.GetOrderTypeView {

    /**
     * Title view; its text switches between two fixed strings as the top tab changes.
     */
    TextView tvTitle;
    /**
     * view1 and view3 are the markers under the two top tabs; after either top tab is clicked
     * exactly one of them is visible.
     */
    View view1;
    View view3;
    /**
     * Each tv020N/viewN pair is one status sub-tab label and its underline; a click highlights one
     * pair and grays the other four.
     */
    TextView tv0201;
    View view21;
    TextView tv0202;
    View view22;
    TextView tv0203;
    View view23;
    TextView tv0204;
    View view24;
    TextView tv0205;
    View view25;
    RecyclerView rvGroup;
    List<MyGroupBean> myGrouplist = new ArrayList<>();
    GroupDetailAdapter groupDetailAdapter;
    /**
     * Sent as a string request parameter, so each request asks for 10 rows.
     */
    String pageSize = "10";
    /**
     * 1-based page number that is actually sent to the server; refreshData resets it to 1 and the
     * scroll handler increments it together with pageInfo.next().
     */
    int pageNo = 1;

    @Override
    public int getOrderType() {
        return type;
    }

    @Override
    public void refreshData() {
        refreshData(orderType, orderStatus);
    }

    /**
     * Active top tab: 1 for rl_01 and 2 for rl_03; sub-tab clicks use it to choose the orderType
     * argument.
     */
    int type = 1;
    /**
     * Last filter passed to groupData, reused by scroll paging and by refreshData(); both stay
     * null until the first load in init.
     */
    String orderType, orderStatus;

    /**
     * Holds the loading flag, whether another page exists, and whether the next result replaces or
     * extends the list.
     */
    private PageInfo pageInfo = new PageInfo();

    /**
     * Resets paging before fetching, so a new filter never continues from the page count of the
     * previous filter.
     */
    private void refreshData(String ordertype, String orderstatus) {
        pageInfo.init();
        pageNo = 1;
        groupData(ordertype, orderstatus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle is dereferenced here, so it must already be bound when super.onCreate returns.
        tvTitle.setText("自提订单");
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvGroup.setLayoutManager(linearLayoutManager);
        // The adapter receives this activity as its GetOrderTypeView.
        groupDetailAdapter = new GroupDetailAdapter(activity, this);
        rvGroup.setAdapter(groupDetailAdapter);
        // Load the next page when the list is scrolled to the end
        rvGroup.addOnScrollListener(new OnScrollListenerTag(new ScrollCallback() {
            @Override
            public void scrollEnd() {
                // pageNo++ must follow pageInfo.next() so the request matches; for example, the
                // first scroll load after a refresh sends page 2.
                if (pageInfo.isCanLoadMore()) {
                    pageInfo.next();
                    pageNo++;
                    groupData(orderType, orderStatus);
                }
            }
        }));
        // First load uses type 1 with status -1, matching the initial value of type.
        refreshData("1", "-1");
    }

    public void groupData(String ordertype, String orderstatus) {
        // Marked as loading before the request; every callback path below clears the flag again.
        pageInfo.setLoading(true);
        // The filter is stored before the request so that later scroll loads and refreshData()
        // repeat it.
        this.orderType = ordertype;
        this.orderStatus = orderstatus;
        HashMap map = new HashMap<>();
        // The user id comes from shared preferences, with an empty string as the default.
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        map.put("orderType", ordertype);
        map.put("orderStatus", orderstatus);
        // Example: after a refresh and two scroll loads, pageNo is 3, so the request sends pageNo
        // "3" with pageSize "10".
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize);
        Requrst.Requset(AppHttpUrl.GetCollageOrderList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing status goes to the catch below, which still clears the loading
                    // flag.
                    int status = jsonObject.getInt("status");
                    pageInfo.setLoading(false);
                    switch (status) {
                        case 0:
                            // Any nonzero hasNext allows another page to load.
                            pageInfo.setHasNext(jsonObject.getInt("hasNext") != 0);
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<MyGroupBean>>() {
                            }.getType();
                            // The result field holds the JSON array of rows, which Gson turns into
                            // MyGroupBean objects through the TypeToken list type.
                            List<MyGroupBean> tempList = gson.fromJson(String.valueOf(jsonObject.getString("result")), listType);
                            // When pageInfo reports clear, the rows replace the adapter's list;
                            // otherwise they are appended to it.
                            if (pageInfo.isClear()) {
                                groupDetailAdapter.setDatas(tempList);
                            } else {
                                groupDetailAdapter.addDatas(tempList);
                            }
                            break;
                        // Status -97 clears the stored user id and opens LoginActivity, leaving
                        // the list unchanged.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        // Any other status shows the server's result text as a toast.
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pageInfo.setLoading(false);
                    Tools.showToast(getApplicationContext(), e.toString());
                }
            }

            @Override
            public void onError(Exception e) {
                // On a request failure, closes the progress dialog, clears the loading flag and
                // shows the error.
                dismissProgressDialog();
                pageInfo.setLoading(false);
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Handles the seven rows wired in the view binding. The top tabs rl_01 and rl_03 set type to 1
     * or 2, highlight the first sub-tab and reload with status -1. The sub-tabs rl_02_01 to
     * rl_02_05 highlight their own label and reload the current type with status -1, 0, -99, 1 or
     * 2 respectively.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_03:
                view1.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                tv0201.setTextColor(getResources().getColor(R.color.bg_title_p));
                view21.setVisibility(View.VISIBLE);
                tv0202.setTextColor(getResources().getColor(R.color.gray));
                view22.setVisibility(View.GONE);
                tv0203.setTextColor(getResources().getColor(R.color.gray));
                view23.setVisibility(View.GONE);
                tv0204.setTextColor(getResources().getColor(R.color.gray));
                view24.setVisibility(View.GONE);
                tv0205.setTextColor(getResources().getColor(R.color.gray));
                view25.setVisibility(View.GONE);
                // type is set before the reload, so getOrderType already returns 2 when the
                // request is issued.
                type = 2;
                refreshData("2", "-1");
                tvTitle.setText("送货上门");
                break;
            case R.id.rl_01:
                view1.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                tv0201.setTextColor(getResources().getColor(R.color.bg_title_p));
                view21.setVisibility(View.VISIBLE);
                tv0202.setTextColor(getResources().getColor(R.color.gray));
                view22.setVisibility(View.GONE);
                tv0203.setTextColor(getResources().getColor(R.color.gray));
                view23.setVisibility(View.GONE);
                tv0204.setTextColor(getResources().getColor(R.color.gray));
                view24.setVisibility(View.GONE);
                tv0205.setTextColor(getResources().getColor(R.color.gray));
                view25.setVisibility(View.GONE);
                type = 1;
                refreshData("1", "-1");
                tvTitle.setText("自提订单");
                break;
            case R.id.rl_02_01:
                tv0201.setTextColor(getResources().getColor(R.color.bg_title_p));
                view21.setVisibility(View.VISIBLE);
                tv0202.setTextColor(getResources().getColor(R.color.gray));
                view22.setVisibility(View.GONE);
                tv0203.setTextColor(getResources().getColor(R.color.gray));
                view23.setVisibility(View.GONE);
                tv0204.setTextColor(getResources().getColor(R.color.gray));
                view24.setVisibility(View.GONE);
                tv0205.setTextColor(getResources().getColor(R.color.gray));
                view25.setVisibility(View.GONE);
                // This class only ever assigns 1 or 2 to type, so one of these branches always
                // runs.
                if (type == 1) {
                    refreshData("1", "-1");
                } else if (type == 2) {
                    refreshData("2", "-1");
                }
                break;
            case R.id.rl_02_02:
                tv0201.setTextColor(getResources().getColor(R.color.gray));
                view21.setVisibility(View.GONE);
                tv0202.setTextColor(getResources().getColor(R.color.bg_title_p));
                view22.setVisibility(View.VISIBLE);
                tv0203.setTextColor(getResources().getColor(R.color.gray));
                view23.setVisibility(View.GONE);
                tv0204.setTextColor(getResources().getColor(R.color.gray));
                view24.setVisibility(View.GONE);
                tv0205.setTextColor(getResources().getColor(R.color.gray));
                view25.setVisibility(View.GONE);
                if (type == 1) {
                    refreshData("1", "0");
                } else if (type == 2) {
                    refreshData("2", "0");
                }
                break;
            case R.id.rl_02_03:
                tv0201.setTextColor(getResources().getColor(R.color.gray));
                view21.setVisibility(View.GONE);
                tv0202.setTextColor(getResources().getColor(R.color.gray));
                view22.setVisibility(View.GONE);
                tv0203.setTextColor(getResources().getColor(R.color.bg_title_p));
                view23.setVisibility(View.VISIBLE);
                tv0204.setTextColor(getResources().getColor(R.color.gray));
                view24.setVisibility(View.GONE);
                tv0205.setTextColor(getResources().getColor(R.color.gray));
                view25.setVisibility(View.GONE);
                if (type == 1) {
                    refreshData("1", "-99");
                } else if (type == 2) {
                    refreshData("2", "-99");
                }
                break;
            case R.id.rl_02_04:
                tv0201.setTextColor(getResources().getColor(R.color.gray));
                view21.setVisibility(View.GONE);
                tv0202.setTextColor(getResources().getColor(R.color.gray));
                view22.setVisibility(View.GONE);
                tv0203.setTextColor(getResources().getColor(R.color.gray));
                view23.setVisibility(View.GONE);
                tv0204.setTextColor(getResources().getColor(R.color.bg_title_p));
                view24.setVisibility(View.VISIBLE);
                tv0205.setTextColor(getResources().getColor(R.color.gray));
                view25.setVisibility(View.GONE);
                if (type == 1) {
                    refreshData("1", "1");
                } else if (type == 2) {
                    refreshData("2", "1");
                }
                break;
            case R.id.rl_02_05:
                tv0201.setTextColor(getResources().getColor(R.color.gray));
                view21.setVisibility(View.GONE);
                tv0202.setTextColor(getResources().getColor(R.color.gray));
                view22.setVisibility(View.GONE);
                tv0203.setTextColor(getResources().getColor(R.color.gray));
                view23.setVisibility(View.GONE);
                tv0204.setTextColor(getResources().getColor(R.color.gray));
                view24.setVisibility(View.GONE);
                tv0205.setTextColor(getResources().getColor(R.color.bg_title_p));
                view25.setVisibility(View.VISIBLE);
                if (type == 1) {
                    refreshData("1", "2");
                } else if (type == 2) {
                    refreshData("2", "2");
                }
                break;
        }
    }

    @Override
    public int setlayout() {
        return R.layout.activity_my_group;
    }
}
