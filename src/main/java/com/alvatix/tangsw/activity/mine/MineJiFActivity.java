/*
 * Shows the user's points history as a paged list beneath a header that holds the stored points
 * total. init builds the header, adapter and listeners, then loads page 1. Pull-to-refresh resets
 * page to 1 and reloads, while the adapter's load-more callback advances page and loads the next
 * one. GetUserScoreList is the single loader: page 1 replaces the adapter data, and later pages
 * append only records whose createtime is not already shown. hasNext then decides whether more
 * pages are offered, and on failure the page counter is stepped back.
 */
package com.alvatix.tangsw.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.ScoreBean;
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

public class MineJiFActivity extends AActivity {
    TextView tvTitle;
    RecyclerView rv;
    SwipeRefreshLayout srf;
    JFAdapter adapter;
    private LayoutInflater inflater;
    private View headView;
    TextView tv_integral;
    /**
     * One-based number of the page to request. Load-more raises it, refresh resets it, and a
     * failed request for a later page lowers it again.
     */
    int page = 1;

    /**
     * Holds the most recently parsed page and is replaced on each successful response.
     */
    List<ScoreBean> scoreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_ji_f;
    }

    @Override
    public void init() {
        tvTitle.setText("我的积分");
        inflater = LayoutInflater.from(getApplicationContext());
        // The header view has to exist before setHeaderView is called further down, which is why
        // it is built first.
        addHandView();
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new JFAdapter(this);
        rv.setAdapter(adapter);
        adapter.setHeaderView(headView);

        GetUserScoreList();
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the response replaces the list instead of being
                // appended to it.
                page = 1;
                GetUserScoreList();
                srf.setRefreshing(false);
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int currentPage) {
                // The loading flag is set before the request, and both callbacks clear it.
                adapter.setLoadingMore(true);
                page++;
                GetUserScoreList();

            }
        });

    }

    // 添加头部
    private void addHandView() {
        // The header total shows the cached "score" preference, which this screen does not fetch,
        // and is empty when nothing is stored.
        headView = inflater.inflate(R.layout.add_integral, null);
        tv_integral = (TextView) headView.findViewById(R.id.tv_integral);
        tv_integral.setText(MySharedPreference.get("score", "", getApplicationContext()));
    }

    // 积分接口
    public void GetUserScoreList() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // The page is sent as a decimal string because the request parameters form a string map.
        params.put("page", page + "");
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserScoreList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On a non-zero status, a request for a later page steps page back so the next
                    // load-more retries the same number. Page 1 is never lowered.
                    if (jsonObject.getInt("status") != 0) {
                        if (page > 1) page--;
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ScoreBean>>() {
                        }.getType();
                        scoreList = gson.fromJson(jsonObject.getString("result"), type);
                        List<ScoreBean> datas = adapter.getDatas();
                        List<ScoreBean> allList = new ArrayList<ScoreBean>();
                        // Keeps only new records whose createtime matches none already in the
                        // adapter. Example: if the adapter holds times A and B and page 2 returns
                        // B and C, only C goes into allList.
                        if (datas != null && datas.size() > 0) {
                            for (int i = 0; i < scoreList.size(); i++) {
                                boolean bool = false;
                                for (int j = 0; j < datas.size(); j++) {
                                    if (scoreList.get(i).getCreatetime().equals(datas.get(j).getCreatetime())) {
                                        bool = true;
                                        break;
                                    }
                                }
                                if (!bool) {
                                    allList.add(scoreList.get(i));
                                }
                            }
                        }
                        // Page 1 replaces the adapter contents with the whole parsed list, while
                        // later pages append only the filtered allList.
                        if (page == 1) {
                            adapter.setDatas(scoreList);
                        } else {
                            adapter.addDatas(allList);
                        }
                        // A hasNext of 0 stops further load-more, and any other value keeps it
                        // enabled.
                        if (jsonObject.getInt("hasNext") == 0) {
                            adapter.setHasNextPage(false);
                        } else {
                            adapter.setHasNextPage(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after a JSON parse error as well, because the catch above only prints
                // the stack trace.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                // The same rollback as for a non-zero status, so a failed load-more can be retried
                // at the same page.
                if (page > 1) page--;
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Points-list adapter. The BaseRecyclerAdapter methods used above handle the data list, header
     * and load-more state, while this subclass only creates and fills row holders.
     */
    class JFAdapter extends BaseRecyclerAdapter<ScoreBean, JFAdapter.HomeView> {
        LayoutInflater inflater;


        public JFAdapter(Context context) {
            super(context);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            // Rows are inflated against the parent with attachToRoot false, so the parent's layout
            // params apply and RecyclerView can attach the row itself.
            return new HomeView(inflater.inflate(R.layout.jifen_item, parent, false));
        }

        @Override
        public void onBind(final HomeView viewHolder, final int realPosition, final ScoreBean data) {
            viewHolder.tv_orderno.setText("订单号 " + data.getOrderno());
            viewHolder.tv_time.setText(data.getCreatetime());
            viewHolder.tv_fen.setText(data.getScore());
        }

        @Override
        public HomeView onCreateHead(View view) {
            return new HomeView(view);
        }

        /**
         * Looks up the three text views once per inflated view, and onBind then reuses them.
         */
        public class HomeView extends RecyclerView.ViewHolder {

            TextView tv_orderno;
            TextView tv_fen;
            TextView tv_time;

            public HomeView(View itemView) {
                super(itemView);
                tv_orderno = (TextView) itemView.findViewById(R.id.tv_orderno);
                tv_fen = (TextView) itemView.findViewById(R.id.tv_fen);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }

    }

}
