/*
 * Shows the paged list of comments on one forum post, identified by the intent extra "id", and
 * lets a logged-in user post a new comment. init sets the title and calls initView, which wires
 * the RecyclerView and adapter and starts the first load. Pull-to-refresh, the adapter's load-more
 * callback and a successful post all go through GetBBSCommentList, steering it only through the
 * shared page field. GetBBSCommentList replaces the adapter data on page 1 and appends only unseen
 * rows on later pages. A server status of -97 from either request clears the stored userid and
 * opens LoginActivity.
 */
package com.alvatix.tangsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.CommentInAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.BBSCommentBean;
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

import butterknife.BindView;
import butterknife.OnClick;

//精彩评论
public class LuntanCommentActivity extends AActivity {
    @BindView(R.id.et_comment_inup)
    EditText etComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_tab_luntan)
    RecyclerView rvContent;
    @BindView(R.id.srf_luntan)
    SwipeRefreshLayout srf;
    CommentInAdapter commentInAdapter;
    /**
     * 1-based page number sent to the server. It is incremented before a load-more request and
     * reset to 1 on refresh or after posting. On a network error it is decremented so that a
     * failed load-more retries the same page.
     */
    int page = 1;
    /**
     * Holds only the page most recently parsed from the server. The adapter holds the accumulated
     * rows that are displayed.
     */
    List<BBSCommentBean> BBSCommentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.ac_luntan_comment;
    }

    @Override
    public void init() {
        tvTitle.setText("评论");
        initView();
        // The refresh spinner is stopped at once; the progress dialog shown by GetBBSCommentList
        // is the only busy indicator.
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srf.setRefreshing(false);
                page = 1;
                GetBBSCommentList();
            }
        });
    }

    /**
     * The adapter must be attached before the first GetBBSCommentList call, because the response
     * handler reads commentInAdapter.getDatas() for the duplicate check.
     */
    void initView() {
        commentInAdapter = new CommentInAdapter(LuntanCommentActivity.this);
        rvContent.setAdapter(commentInAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(LuntanCommentActivity.this));
        rvContent.addItemDecoration(new DividerItemDecoration(LuntanCommentActivity.this, 1, R.drawable.divider_rv_charsure));
        commentInAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int pageSize) {
                // Marks the adapter as loading; both the success and the error callback of
                // GetBBSCommentList clear the flag again.
                commentInAdapter.setLoadingMore(true);
                page++;
                GetBBSCommentList();
            }
        });
        // Initial load, with page still 1.
        GetBBSCommentList();
    }

    @OnClick(R.id.btn_comment)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comment:
                // With no stored userid the button opens the login screen instead of posting. An
                // empty text box posts nothing, but whitespace-only text is not empty and is sent.
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")){
                    Intent intent = new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }else
                if (!"".equals(etComment.getText().toString())) {
                    AddBBSComment();
                }
                break;
        }
    }


    /**
     * Requests the current page for this post and shows a progress dialog until the response
     * arrives. The userid is added only when one is stored.
     */
    public void GetBBSCommentList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("bbsid", getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetBBSCommentList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.print(">>返回参数>>>" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<BBSCommentBean>>() {
                            }.getType();
                            // Parses the "result" array into comment beans; this is the full page,
                            // before duplicate filtering.
                            BBSCommentList = gson.fromJson(jsonObject.getString("result"), type);
                            //重复性校验
                            List<BBSCommentBean> oldDataList = commentInAdapter.getDatas();
                            List<BBSCommentBean> reFilter = new ArrayList<>();
                            // When the adapter is empty, reFilter stays empty. A page above 1 then
                            // appends nothing, while page 1 is unaffected because it uses the
                            // unfiltered list.
                            if (oldDataList != null && oldDataList.size() > 0) {
                                for (int i = 0; i < BBSCommentList.size(); i++) {
                                    boolean isSame = false;
                                    for (int k = 0; k < oldDataList.size(); k++) {
                                        if (BBSCommentList.get(i).getCreatetime().equals(oldDataList.get(k).getCreatetime()) && BBSCommentList.get(i).getUsername().equals(oldDataList.get(k).getUsername())) {
                                            isSame = true;
                                            break;
                                        }
                                    }
                                    if (!isSame) {
                                        reFilter.add(BBSCommentList.get(i));
                                    }
                                }
                            }
                            // Page 1 replaces all rows with the unfiltered result; later pages
                            // append only the filtered rows.
                            if (page == 1) {
                                commentInAdapter.setDatas(BBSCommentList);
                            } else {
                                commentInAdapter.addDatas(reFilter);
                            }
                            // A hasNext of 0 tells the adapter to stop offering load-more; any
                            // other value keeps it on.
                            if (jsonObject.getInt("hasNext") == 0)
                                commentInAdapter.setHasNextPage(false);
                            else
                                commentInAdapter.setHasNextPage(true);
                            break;
                        // Status -97 means the login is no longer valid: the stored userid is
                        // blanked and the login screen opened.
                        case -97:
                            //登录失效
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        // For any other status the server's "result" text is shown as a toast.
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every response that reaches onSuccess, whatever its status.
                commentInAdapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                commentInAdapter.setLoadingMore(false);
                // Rolls back the increment made by onLoadMore; page 1 is never decremented to 0.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Posts the typed text as a comment on this post. On status 0 the box is cleared, page is
     * reset to 1 and the list is reloaded, so the new comment appears in a fresh first page.
     */
    public void AddBBSComment() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("bbsid", getIntent().getStringExtra("id"));
        map.put("content", etComment.getText().toString());
        // The caller only reaches here with a stored userid, so this check normally passes.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext())))
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddBBSComment, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.print(">>返回参数>>>" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            etComment.setText("");
                            page = 1;
                            GetBBSCommentList();
                            break;
                        case -97:
                            //登录失效
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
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
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }
}
