/*
 * Shows the signed-in user's team screen: three summary values come from one request, and a paged
 * list of distribution entries comes from another. Both requests run, with page reset to 1, each
 * time the fragment resumes while visible or becomes visible again. Swipe-to-refresh reloads page
 * 1 of the list, and the adapter's load-more listener fetches the next page. The shared page
 * counter decides whether a reply replaces or extends the adapter's data. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
 */
package com.alvatix.tangsw.fragment;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.mine.wallet.BalanceCash;
import com.alvatix.tangsw.activity.mine.wallet.TeamListActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.UserDistributionBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeFragment extends BaseFragment {


    @BindView(R.id.iv_l)
    ImageView ivL;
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
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView releases
     * the bound views.
     */
    Unbinder unbinder;
    MyAdapter adapter;
    /**
     * 1-based page sent with the list request; reset to 1 on refresh and on each show, raised by
     * load-more and lowered again if that request fails.
     */
    int page = 1;

    /**
     * Handed to the adapter at setup, then replaced by each parsed reply rather than filled in
     * place.
     */
    List<UserDistributionBean> dateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_three;
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void configViews() {
        tvTitle.setText("我的团队");
        ivR.setImageResource(R.mipmap.icon_jilu);
        ivR.setVisibility(View.VISIBLE);
        ivL.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyAdapter(getActivity());
        rv.setAdapter(adapter);
        adapter.setDatas(dateList);
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, and the progress dialog shown by
                // GetUserDistributionList marks the load instead.
                srf.setRefreshing(false);
                page = 1;
                GetUserDistributionList();
            }
        });

        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int itemCount) {
                adapter.setLoadingMore(true);
                // page is raised before the request is sent so that it asks for the next page;
                // onError lowers it again on failure.
                page++;
                GetUserDistributionList();
            }
        });
    }

    class MyAdapter extends BaseRecyclerAdapter<UserDistributionBean, MyAdapter.HoldView> {
        Activity activity;
        LayoutInflater inflater;

        public MyAdapter(Activity mContext) {
            super(mContext);
            activity = mContext;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public HoldView onCreateHolder(ViewGroup parent, int viewType) {
            // Each row uses the item_balance_detail layout, whose three text views are looked up
            // once per holder below.
            return new HoldView(inflater.inflate(R.layout.item_balance_detail, parent, false));
        }

        @Override
        public void onBind(HoldView viewHolder, int realPosition, UserDistributionBean data) {
            viewHolder.tv1.setText(data.getDistributionTitle());
            viewHolder.tv2.setText(data.getCreateTime());
            // Amounts are shown as gains: an amount of 5 is displayed as +5.
            viewHolder.tv3.setText("+" + data.getDistributionAmount());
        }

        class HoldView extends RecyclerView.ViewHolder {

            TextView tv1;
            TextView tv2;
            TextView tv3;

            public HoldView(View view) {
                super(view);

                tv1 = (TextView) view.findViewById(R.id.tv1);
                tv2 = (TextView) view.findViewById(R.id.tv2);
                tv3 = (TextView) view.findViewById(R.id.tv3);

            }
        }
    }

    private void GetUserDistributionList() {
        // The flag set by the load-more listener is reset once the reply or the error arrives,
        // whether the call came from a refresh, load-more or a reload on show.
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        // The user id is sent only when a non-empty one is stored; otherwise the request carries
        // the page alone.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity().getApplicationContext()))) {
            param.put("userid", MySharedPreference.get("userid", "", getActivity().getApplicationContext()));
        }
        param.put("page", "" + page);
        Requrst.Requset(AppHttpUrl.GetUserDistributionList, param, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<UserDistributionBean>>() {
                            }.getType();
                            // The result field holds a JSON array that Gson turns into a list of
                            // UserDistributionBean.
                            dateList = gson.fromJson(jsonObject.getString("result"), type);

                            // keep only entries not already shown (matched by create time)
                            List<UserDistributionBean> apartList = adapter.getDatas();
                            List<UserDistributionBean> addDatas = new ArrayList<>();
                            // addDatas stays empty when the adapter holds nothing yet; it is used
                            // only for pages after the first.
                            if (apartList != null && apartList.size() > 0) {
                                for (int i = 0; i < dateList.size(); i++) {
                                    boolean isApart = false;
                                    for (int j = 0; j < apartList.size(); j++) {
                                        // If page 2 returns entries created at A, B and C and the
                                        // adapter already shows B, only A and C are appended.
                                        if (dateList.get(i).getCreateTime().equals(apartList.get(j).getCreateTime())) {
                                            isApart = true;
                                            break;
                                        }
                                    }
                                    if (!isApart) {
                                        addDatas.add(dateList.get(i));
                                    }
                                }
                            }
                            // Page 1 replaces the whole list with the parsed reply, so a refresh
                            // or reload drops older rows; later pages append only the new entries.
                            if (page == 1) {
                                adapter.setDatas(dateList);
                            } else {
                                adapter.addDatas(addDatas);
                            }
                            // A hasNext of 0 tells the adapter there is no further page; any other
                            // value marks one as available.
                            if (jsonObject.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        // Status -97 empties the stored user id and opens LoginActivity, so later
                        // requests go out without a userid.
                        case -97:
                            MySharedPreference.save("userid", "", getActivity().getApplicationContext());
                            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            // For any other status, result is read as a message string and shown
                            // as a toast.
                            MyToast.makeText(getActivity(), jsonObject.getString("result"), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the dialog and the loading flag are still
                    // reset below.
                    e.printStackTrace();
                }
                dismissProgressDialog();
                adapter.setLoadingMore(false);
            }

            @Override
            public void onError(Exception ex) {
                dismissProgressDialog();
                adapter.setLoadingMore(false);
                // Undoing the raise makes the next load-more ask for the same page again; for
                // example, a failed page 3 leaves page at 2. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                MyToast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the team summary and writes its RewardBalance, SumUserCount and
     * TodayDistributionAmount into the header views tv1, tv2 and tv3; it doesn't touch page or the
     * list.
     */
    private void GetUserTeam() {
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity().getApplicationContext()))) {
            param.put("userid", MySharedPreference.get("userid", "", getActivity().getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetUserTeam, param, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            JSONObject obj = jsonObject.getJSONObject("result");
                            tv1.setText(obj.getString("RewardBalance"));
                            tv2.setText(obj.getString("SumUserCount"));
                            tv3.setText(obj.getString("TodayDistributionAmount"));
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getActivity().getApplicationContext());
                            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            MyToast.makeText(getActivity(), jsonObject.getString("result"), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                dismissProgressDialog();
                MyToast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * lay1 opens TeamListActivity with request code 11, and iv_r opens BalanceCash with request
     * code 12.
     */
    @OnClick({R.id.lay1, R.id.iv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay1:
                Intent intent = new Intent(getActivity(), TeamListActivity.class);
                startActivityForResult(intent, 11);
                break;
            case R.id.iv_r:
                intent = new Intent(getActivity(), BalanceCash.class);
                startActivityForResult(intent, 12);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first, so binding must follow it for the @BindView
        // fields to resolve.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads both the summary and the first page of the list.
        if (!hidden) {
            page = 1;
            GetUserTeam();
            GetUserDistributionList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload here; onHiddenChanged loads the data once the
        // fragment is shown.
        if (!isHidden()) {
            page = 1;
            GetUserTeam();
            GetUserDistributionList();
        }
    }
}
