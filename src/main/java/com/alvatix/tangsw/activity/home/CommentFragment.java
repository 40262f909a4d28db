/*
 * Shows a shop's comments under a rating summary. configViews reads "shopid" from the arguments,
 * wires pull-to-refresh and load-more, then starts GetShopInfo, which fills the rating bar and
 * score, and the first page of GetShopCommentList. The page field is shared state: refresh resets
 * it to 1, load-more increments it before the request, and failures step it back. Page 1 replaces
 * the adapter rows, while later pages are appended after dropping comments already shown.
 */
package com.alvatix.tangsw.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.adapter.ProductCommentAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.ProductCommentBean;
import com.alvatix.tangsw.bean.ShopDetail;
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

public class CommentFragment extends BaseFragment {
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rb)
    RatingBar ratingBar;
    @BindView(R.id.tv_level)
    TextView level;

    /**
     * Fragment arguments, which must contain "shopid" because both requests send it.
     */
    Bundle bundle;
    ProductCommentAdapter adapter;
    List<ProductCommentBean> productCommentList = new ArrayList<>();
    ShopDetail shopDetail;
    /**
     * The page of comments to request next; it starts at 1 and is shared by refresh, load-more and
     * the failure rollback.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void configViews() {
        bundle = getArguments();
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once, and the progress dialog shown by
                // GetShopCommentList covers the wait instead.
                srf.setRefreshing(false);
                // Back to page 1 so the reply replaces the adapter's rows instead of being
                // appended.
                page = 1;
                GetShopCommentList();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UiUtil.dp2px(getActivity(), 0.5f), getResources().getColor(R.color.line)));
        adapter = new ProductCommentAdapter(getActivity());
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int currentsize) {
                // Set on the adapter until the reply or the error handler clears it at the end of
                // the request.
                adapter.setLoadingMore(true);
                // Incremented before the request, and on failure GetShopCommentList steps it back.
                // For example, if page 3 fails it returns to 2, so the next load-more asks for 3
                // again.
                page = page + 1;
                GetShopCommentList();
            }
        });
        // Both requests start together, and each shows and dismisses the progress dialog on its
        // own.
        GetShopInfo();
        GetShopCommentList();
    }

    public void GetShopCommentList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shopid", bundle.getString("shopid"));
        // Sent as text, for example "2".
        map.put("page", page + "");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.GetShopCommentList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    switch (jsonObject.getInt("status")){
                        case  0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ProductCommentBean>>() {
                            }.getType();
                            // The field holds only this page's comments, not everything shown so
                            // far.
                            productCommentList = gson.fromJson(jsonObject.getString("result"), type);
                            List<ProductCommentBean> ds = adapter.getDatas();
                            List<ProductCommentBean> md = new ArrayList<>();
                            // Keeps only comments whose createtime and username pair is not
                            // already in the adapter. For example, an adapter holding (t1, a) and
                            // a reply of (t1, a), (t2, b) gives md = [(t2, b)].
                            if (ds != null && ds.size() > 0) {
                                for (int i = 0; i < productCommentList.size(); i++) {
                                    boolean isHas = false;
                                    for (int j = 0; j < ds.size(); j++) {
                                        if (productCommentList.get(i).getCreatetime().equals(ds.get(j).getCreatetime())&&productCommentList.get(i).getUsername().equals(ds.get(j).getUsername())) {
                                            isHas = true;
                                            break;
                                        }
                                    }
                                    if (!isHas) {
                                        md.add(productCommentList.get(i));
                                    }
                                }
                            }
                            // Page 1 replaces everything with the raw reply, while later pages
                            // append only the filtered rows.
                            if (page == 1) {
                                adapter.setDatas(productCommentList);
                            } else {
                                adapter.addDatas(md);
                            }
                            // A hasNext of 0 tells the adapter there is no further page.
                            if(jsonObject.getInt("hasNext")==0){
                                adapter.setHasNextPage(false);
                            }else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        default:
                            // Undoes the increment from onLoadMore so the same page is requested
                            // next time; page 1 is never lowered.
                            if (page > 1) page = page - 1;
                            Tools.showToast(getActivity(),jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after any status and after a JSONException, so the loading flag and
                // dialog are cleared in each of those cases.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                adapter.setLoadingMore(false);
                if (page > 1) page = page - 1;
                dismissProgressDialog();
                Tools.showToast(getActivity(),ex.toString());
            }
        });
    }

    /**
     * Fills the rating bar and score label from the shop's stars string.
     */
    public void GetShopInfo() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shopid", bundle.getString("shopid"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.GetShopInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    switch (jsonObject.getInt("status")){
                        case  0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<ShopDetail>() {
                            }.getType();
                            shopDetail = gson.fromJson(jsonObject.getString("result"), type);
                            // An empty stars string leaves the bar and label untouched. Otherwise
                            // "4.5", for example, sets 4.5 stars and shows "4.5分".
                            if (!"".equals(shopDetail.getStars())) {
                                ratingBar.setRating(Float.valueOf(shopDetail.getStars()));
                                level.setText(Float.valueOf(shopDetail.getStars()) + "分");
                            }
                            break;
                        default:
                            Tools.showToast(getActivity(),jsonObject.getString("result"));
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
                Tools.showToast(getActivity(),ex.toString());
            }
        });
    }
}
