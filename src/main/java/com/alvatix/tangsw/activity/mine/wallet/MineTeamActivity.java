/*
 * Shows the user's team summary and a paged list of distribution earnings. init sets up the list,
 * then calls GetUserTeam to fill the three header figures and GetUserDistributionList to load page
 * 1. The shared page field drives paging: pull-to-refresh resets it to 1, load-more increments it,
 * and a failed load rolls it back. A page 1 response replaces the adapter's data, while later
 * pages append only entries whose createTime is not already shown. The header row and the
 * title-bar icon open the team list and the withdrawal record screens.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.UserDistributionBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class MineTeamActivity extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;

    /**
     * The page last requested. It is advanced before the request is sent and stepped back when
     * that request fails, so it never drops below 1.
     */
    int page = 1;
    MyAdapter adapter;
    /**
     * Holds the most recently parsed response page, not the full list; the adapter keeps the rows
     * shown on screen.
     */
    List<UserDistributionBean> dateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("我的团队");
        ivR.setImageResource(R.mipmap.icon_jilu);
        ivR.setVisibility(View.VISIBLE);
    }

    @Override
    public void init() {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyAdapter(activity);
        rv.setAdapter(adapter);
        // The adapter starts with the empty list until page 1 arrives.
        adapter.setDatas(dateList);
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once. The progress dialog covers the reload, which
                // restarts from page 1 and so replaces the rows.
                srf.setRefreshing(false);
                page = 1;
                GetUserDistributionList();
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int currentPage) {
                // The loading flag set here is cleared in both callbacks below once the response
                // arrives.
                adapter.setLoadingMore(true);
                page++;
                GetUserDistributionList();
            }
        });
        GetUserTeam();
        GetUserDistributionList();
    }


    private void GetUserDistributionList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap();
        // The userid is sent only when one is stored; without it the request carries just the page
        // number.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        map.put("page", page+"");
        Requrst.Requset(AppHttpUrl.GetUserDistributionList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                Log.e(">>返回参数>>>", s);
                try {
                    JSONObject object = new JSONObject(s);
                    int i = object.getInt("status");
                    switch (i) {
                        case 0://操作成功
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<UserDistributionBean>>() {
                            }.getType();
                            dateList = gson.fromJson(object.getString("result"), type);
                            // For later pages, each new entry is kept only if no row already in
                            // the adapter has the same createTime. For example, rows with times A
                            // and B plus a response of A and C leave just C to append. The nested
                            // scan compares every new entry against every existing row.
                            List<UserDistributionBean> datas = adapter.getDatas();
                            List<UserDistributionBean> list = new ArrayList<>();
                            boolean isExist = false;
                            if (datas!=null&&datas.size()>0) {
                                for (int j = 0; j < dateList.size(); j++) {
                                    isExist = false;
                                    for (int k = 0; k < datas.size(); k++) {
                                        if (dateList.get(j).getCreateTime().equals(datas.get(k).getCreateTime())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                    if (!isExist) {
                                        list.add(dateList.get(j));
                                    }
                                }
                            }
                            // Page 1 takes the whole response unfiltered, so a refresh fully
                            // replaces the old rows.
                            if (page == 1) {
                                adapter.setDatas(dateList);
                            }else {
                                adapter.addDatas(list);
                            }
                            // A hasNext of 0 stops further load-more, and any other value keeps it
                            // enabled.
                            int hasNext = object.getInt("hasNext");//判断是否还有下一页，0no   1yes
                            if (hasNext == 0) {
                                adapter.setHasNextPage(false);
                            }else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        case -97://登录超时
                            // Status -97 clears the saved userid and opens login; this screen
                            // stays in the back stack.
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that cannot be parsed counts as a failed page, so page steps
                    // back, for example from 3 to 2, and the next load-more asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                }
                // Runs after the try and catch, so both the loading flag and the dialog are
                // cleared whatever the status.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                // Network errors roll page back the same way, and page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

    /**
     * Loads the summary shown in the header; unlike the list request it sends no page parameter.
     */
    private void GetUserTeam() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap();
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetUserTeam, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                Log.e(">>返回参数>>>", s);
                try {
                    JSONObject object = new JSONObject(s);
                    int i = object.getInt("status");
                    switch (i) {
                        case 0://操作成功
                            // The result object's RewardBalance, SumUserCount and
                            // TodayDistributionAmount are shown as strings in tv1, tv2 and tv3. A
                            // missing key throws a JSONException, caught below, after any earlier
                            // fields have already been set.
                            JSONObject jsonObject = object.getJSONObject("result");
                            tv1.setText(jsonObject.getString("RewardBalance"));
                            tv2.setText(jsonObject.getString("SumUserCount"));
                            tv3.setText(jsonObject.getString("TodayDistributionAmount"));

                            break;
                        case -97://登录超时
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(object.getString("result"));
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
                showToast(e.toString());
            }
        });
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_team;
    }

    @OnClick({R.id.lay1, R.id.iv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay1://我的团队
                startActivityForResult(new Intent(activity,TeamListActivity.class),11);
                break;
            case R.id.iv_r://提现记录
                startActivityForResult(new Intent(activity,BalanceCash.class),11);
                break;
        }
    }

    /**
     * Renders each UserDistributionBean as title, creation time and amount; rows have no click
     * handling.
     */
    class MyAdapter extends BaseRecyclerAdapter<UserDistributionBean, MyAdapter.HoldView> {
        Activity activity;
        LayoutInflater inflater;

        public MyAdapter(Activity context) {
            super(context);
            activity = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public HoldView onCreateHolder(ViewGroup parent, int viewType) {
            return new HoldView(inflater.inflate(R.layout.item_balance_detail,parent,false));
        }

        @Override
        public void onBind(HoldView viewHolder, int realPosition, UserDistributionBean data) {
            viewHolder.tv1.setText(data.getDistributionTitle());
            viewHolder.tv2.setText(data.getCreateTime());
            // Amounts are shown as earnings with a leading plus, so 5.00 becomes +5.00.
            viewHolder.tv3.setText("+" + data.getDistributionAmount());


        }

        class HoldView extends RecyclerView.ViewHolder {
            TextView tv1;
            TextView tv2;
            TextView tv3;

            public HoldView(View itemView) {
                super(itemView);
                tv1 = itemView.findViewById(R.id.tv1);
                tv2 = itemView.findViewById(R.id.tv2);
                tv3 = itemView.findViewById(R.id.tv3);
            }
        }
    }
}
