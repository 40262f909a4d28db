/*
 * Shows group-buy products from the GetCollageProductList endpoint in a two-column grid, one page
 * at a time. init sets up the grid and adapter, registers the load-more callback and requests the
 * first page. Each response either replaces the adapter data (first load) or appends to it
 * (load-more). pageNo and isLoadMore are shared between the callback and the response handler. A
 * load-more sets the flag and advances the page before it sends the request, and every way a
 * request can end clears the flag and the adapter's loading state.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.GroupAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.GroupBean;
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

public class GroupActivity extends AActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    GroupAdapter groupAdapter;

    /**
     * True only between a load-more trigger and its response. It decides whether the result is
     * appended or replaces the list, and whether a failure rolls pageNo back.
     */
    private boolean isLoadMore;
    /**
     * Replaced by each parsed page, so it holds only the latest page rather than everything
     * loaded.
     */
    List<GroupBean> dateList = new ArrayList<>();
    String pageSize = "10";
    /**
     * The first request asks for page 1. Each load-more increments it before requesting, and a
     * load-more that fails with an error or an unparseable response decrements it again.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tvTitle must already be bound when this runs, because it is used right after
        // super.onCreate.
        tvTitle.setText("特价拼团区");
    }

    @Override
    public int setlayout() {
        return R.layout.activity_group;
    }

    @Override
    public void init() {

        GridLayoutManager layout = new GridLayoutManager(activity, 2);

        rv.setLayoutManager(layout);
        groupAdapter = new GroupAdapter(activity);
        rv.setAdapter(groupAdapter);

        // The adapter is marked as loading here, and every completion path in groupData sets it
        // back to false.
        groupAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int nowCount2) {
                groupAdapter.setLoadingMore(true);
                isLoadMore = true;
                // For example, pageNo goes from 1 to 2 before the request. If that request fails,
                // it drops back to 1, so the next load-more asks for page 2 again.
                pageNo = pageNo + 1;
                groupData();
            }
        });

        // The first request runs with pageNo 1 and isLoadMore false, so its result replaces the
        // adapter contents.
        groupData();
    }

    public void groupData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize);
        // The stored user id is sent with every page request.
        map.put("userid", MySharedPreference.get("userid", "", activity));
        Requrst.Requset(AppHttpUrl.GetCollageProductList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.e(">>GroupActivity1返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<GroupBean>>() {
                            }.getType();
                            // Gson turns the "result" array into a list of GroupBean using the
                            // generic type captured by the TypeToken.
                            dateList = gson.fromJson(jsonObject.getString("result"), type);
                            if (isLoadMore) {
                                // An empty page during load-more adds nothing. The first load
                                // calls setDatas even when the list is empty.
                                if (dateList.size() > 0) {
                                    groupAdapter.addDatas(dateList);
                                }
                            } else {
                                groupAdapter.setDatas(dateList);
                            }
                            break;
                        // Status -97 clears the saved user id and opens the login screen. This
                        // activity is not finished, so it stays on the back stack.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                    // This runs after every status branch, so the loading state is reset whether
                    // the page succeeded or not.
                    isLoadMore = false;
                    groupAdapter.setLoadingMore(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isLoadMore) {
                        pageNo = pageNo - 1;
                    }
                    isLoadMore = false;
                    groupAdapter.setLoadingMore(false);
                }
            }

            @Override
            public void onError(Exception e) {
                // Network or request errors show the exception text, undo the page advance for a
                // load-more and reset the loading state.
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
                if (isLoadMore) {
                    pageNo = pageNo - 1;
                }
                isLoadMore = false;
                groupAdapter.setLoadingMore(false);
            }
        });
    }
}
