/*
 * Shows second-hand category types as a three-column grid and opens the listing screen for the
 * tapped type. configViews sets up the grid, the adapter and the click handler, then calls
 * GetSecondTypeList once, and again on every swipe-to-refresh. GetSecondTypeList sends the stored
 * user id when there is one. On a status 0 reply it parses the result array into lifeServiceList
 * and hands that same list to the adapter, so adapter positions and list indexes line up for the
 * click handler.
 */
package com.alvatix.tangsw.fragment.secondhand;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.secondhand.SecondHandListActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.SellAdapter;
import com.alvatix.tangsw.bean.LifeServiceBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.GVDividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SellFragment extends BaseFragment {
    RecyclerView rv;
    SwipeRefreshLayout srf;
    private LinearLayoutManager mManagerColor;
    SellAdapter adapter;
    /**
     * Replaced as a whole by each successful response. The click handler reads it by adapter
     * position, so it must stay the list passed to setDatas.
     */
    private List<LifeServiceBean> lifeServiceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_ershou_fragment;
    }

    @Override
    protected void configViews() {
        //限定range大小
        rv.setHasFixedSize(true);
        // Three columns. The manager is also stored in mManagerColor, whose LinearLayoutManager
        // type accepts it because GridLayoutManager is a subclass.
        GridLayoutManager mLayoutManger = new GridLayoutManager(getActivity(), 3);
        mManagerColor = mLayoutManger;
        rv.setLayoutManager(mLayoutManger);

        // Half-dp divider lines in the line color are drawn between grid cells.
        GVDividerItemDecoration decoration = new GVDividerItemDecoration(UiUtil.dp2px(getActivity(), 0.5f), getResources().getColor(R.color.line), 0);
        rv.addItemDecoration(decoration);
        adapter = new SellAdapter(getActivity());
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                Intent intent = new Intent(getActivity(), SecondHandListActivity.class);
                // Passes the tapped type's name as title and its id as id.
                intent.putExtra("title", lifeServiceList.get(position).getTypename());
                intent.putExtra("id", lifeServiceList.get(position).getTypeid());
                startActivity(intent);
            }
        });
        GetSecondTypeList();
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetSecondTypeList();
            }
        });
    }

    public void GetSecondTypeList() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // The userid key is left out when the stored value is missing or empty.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            params.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.GetSecondTypeList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Status 0 means result holds the type array. Any other status means result is
                    // a message, which is shown as a toast.
                    if (jsonObject.getInt("status") == 0) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<LifeServiceBean>>() {
                        }.getType();

                        lifeServiceList = gson.fromJson(jsonObject.getString("result"), listType);

                        adapter.setDatas(lifeServiceList);
                    } else {
                        Tools.showToast(getActivity(), jsonObject.getString("result"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try so that a reply clears the dialog and the refresh spinner
                // whether or not parsing raised JSONException.
                dismissProgressDialog();
                srf.setRefreshing(false);
            }

            @Override
            public void onError(Exception e) {
                // A network failure clears the same dialog and spinner, then toasts the exception
                // text.
                dismissProgressDialog();
                srf.setRefreshing(false);
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }
}
