/*
 * Shows a paged, pull-to-refresh list of BBBean entries fetched for the saved userid, and opens
 * LuntanDetailActivity for a tapped row. configViews builds the list, makes the first request and
 * hooks refresh and load-more to GetUserBBSList. That method posts page, type and userid, then
 * fills the adapter. The shared page counter steers each reply: page 1 replaces the adapter rows,
 * higher pages are appended, and a failed request steps page back so the same page is asked for
 * again.
 */
package com.alvatix.tangsw.fragment.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.LuntanDetailActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.CommentsAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.BBBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

public class MineTieZFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    /**
     * Sent as the "type" request field and read each time a request is built, so calling setType
     * before configViews also changes the first load.
     */
    int type = 1;
    CommentsAdapter commentAdapter;
    List<BBBean> BBlist = new ArrayList<>();
    /**
     * Next page to request, starting at 1: refresh resets it, load-more raises it before the call,
     * and a failed call lowers it again.
     */
    int page = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void configViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(mLayoutManager);
        // Draws a divider half a dp thick, converted to pixels, in the line colour between rows.
        rv.addItemDecoration(new DividerItemDecoration(getActivity(),
                1,
                UiUtil.dp2px(getActivity(), 0.5f),
                getResources().getColor(R.color.line)));
        commentAdapter = new CommentsAdapter(getActivity());
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Object data) {
                Intent intent = new Intent(getActivity(), LuntanDetailActivity.class);
                // the adapter holds every loaded page, BBlist only the latest one
                intent.putExtra("id", ((BBBean) commentAdapter.getDatas().get(pos)).getBbsid());
                // the detail header shows the author, time and avatar from these
                intent.putExtra("name", ((BBBean) commentAdapter.getDatas().get(pos)).getUsername());
                intent.putExtra("time", ((BBBean) commentAdapter.getDatas().get(pos)).getCreatetime());
                intent.putExtra("logo", ((BBBean) commentAdapter.getDatas().get(pos)).getUserlogo());
                startActivity(intent);
            }
        });
        rv.setAdapter(commentAdapter);

        // The first load runs here with page 1, before the refresh and load-more listeners are
        // attached.
        GetUserBBSList();
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                GetUserBBSList();
                // Only the swipe spinner stops here; the request is still running and the progress
                // dialog opened by GetUserBBSList covers the wait.
                srf.setRefreshing(false);
            }
        });

        commentAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                // Set busy before the request; both callbacks clear the flag when the reply or
                // error arrives.
                commentAdapter.setLoadingMore(true);
                page++;
                GetUserBBSList();
            }
        });
    }

    /**
     * Requests one page. On status 0, Gson parses the result array into BBBean rows; page 1
     * replaces the adapter contents and later pages are appended. hasNext 0 ends paging, and any
     * other value keeps it open. Status -97 clears the saved userid and opens the login screen.
     * Any other status shows the result text as a toast.
     */
    public void GetUserBBSList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        map.put("type", type + "");
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetUserBBSList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject object = new JSONObject(result);
                    switch (object.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type1 = new TypeToken<List<BBBean>>() {
                            }.getType();
                            BBlist = gson.fromJson(object.getString("result").toString(), type1);
                            if (page == 1) {
                                commentAdapter.setDatas(BBlist);
                            } else {
                                commentAdapter.addDatas(BBlist);
                            }
                            if (object.getInt("hasNext") == 0) {
                                commentAdapter.setHasNextPage(false);
                            } else {
                                commentAdapter.setHasNextPage(true);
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
                // Placed after the catch, so the busy flag and dialog are cleared even when the
                // reply is not valid JSON.
                commentAdapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                commentAdapter.setLoadingMore(false);
                // Undoes the load-more increment: a failure while asking for page 3 leaves page at
                // 2, so the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_tiez_fragment;
    }
}
