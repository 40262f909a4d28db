/*
 * Shows a product's comments as a paged list under a star-rating header. One shared `page` counter
 * decides which page `GetShopProductCommentList` asks for: pull-to-refresh resets it to 1, adapter
 * load-more raises it before the request, and a failed request lowers it again. A successful page
 * 1 replaces the adapter's data, while later pages are appended. The server's `hasNext` flag turns
 * load-more on or off.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.ProductCommentAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.ProductCommentBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListActivity extends AActivity{

    SwipeRefreshLayout srf;
    RecyclerView rv;
    TextView tvTitle;
    RatingBar ratingBar;
    TextView level;
    List<ProductCommentBean> productCommentList = new ArrayList<>();
    ProductCommentAdapter adapter;
    /**
     * Page number sent with every request, starting at 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("评论");
        // The rating header is filled only when the "star" extra is not the empty string; for
        // example "4.5" gives 4.5 stars and the text "4.5分".
        if(!"".equals(getIntent().getStringExtra("star"))) {
            ratingBar.setRating(Float.valueOf(getIntent().getStringExtra("star")));
            level.setText(Float.valueOf(getIntent().getStringExtra("star")) + "分");
        }
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once, because the request's progress dialog shows
                // the loading state instead.
                srf.setRefreshing(false);
                page = 1;
                GetShopProductCommentList();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                1,
                UiUtil.dp2px(getApplicationContext(),0.5F),getResources().getColor(R.color.line)));

        adapter = new ProductCommentAdapter(getApplication());

        rv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int pageNum) {
                adapter.setLoadingMore(true);
                // The counter is raised before the request so that it asks for the next page;
                // `onError` lowers it if the request fails.
                page = page + 1;
                GetShopProductCommentList();
            }
        });

        GetShopProductCommentList();
    }

    public void GetShopProductCommentList(){
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("productid",getIntent().getStringExtra("productid"));
        map.put("page",page+"");
        // The user id is sent only when a non-empty one is stored.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid","",getApplicationContext()))){
            map.put("userid",MySharedPreference.get("userid","",getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopProductCommentList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.print(">>返回参数>>>" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    int a = object.getInt("status");
                    switch (a) {
                        case 0://返回数据
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ProductCommentBean>>() {
                            }.getType();
                            productCommentList = gson.fromJson(object.getString("result"), type);
                            // A page 1 response replaces the list so that a refresh does not
                            // duplicate rows, and later pages are appended.
                            if (page == 1) {
                                adapter.setDatas(productCommentList);
                            } else {
                                adapter.addDatas(productCommentList);
                            }
                            // A `hasNext` of 0 stops further load-more calls, and any other value
                            // allows them.
                            if (object.getInt("hasNext")==0){
                                adapter.setHasNextPage(false);
                            }else{
                                adapter.setHasNextPage(true);
                            }
                            break;
                        case -97:// login expired
                            // Status -97 clears the stored user id and opens the login screen.
                            MySharedPreference.save("userid","",getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            // For any other status, the server's `result` text is shown as a
                            // toast.
                            Tools.showToast(getApplicationContext(),object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs even after a JSON parse failure, so the loading flag and the dialog
                // are still cleared.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // Undoes the load-more increment so that the next scroll asks for the same page
                // again; page 1 is never lowered further.
                if (page > 1) {
                    page = page - 1;
                }
                adapter.setLoadingMore(false);
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    @Override
    public int setlayout() {
        return R.layout.activity_comment_list;
    }
}
