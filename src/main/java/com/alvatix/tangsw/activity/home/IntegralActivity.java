/*
 * Shows a paged list of score products in a RecyclerView and lets the user share the list's link.
 * GetScoreProductList fetches the page held in the page field. Swipe-to-refresh resets page to 1
 * and replaces the adapter's data, while load-more raises it and appends only products whose ids
 * are not already shown. Each successful response also overwrites the share fields and the share
 * bitmap, which handleMessage reads when a share target arrives as msg.what. init creates the QQ
 * and Weibo clients that shareToQQ and shareWp rely on, so those calls need init to have run
 * first.
 */
package com.alvatix.tangsw.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.JifengDetailActivity;
import com.alvatix.tangsw.activity.mine.VipExplainActivity;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.JifengAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.ScoreProductBean;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.view.PopupShare;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWeiboHandler.Response so this activity can be passed as the callback to
 * HYWeiboShareFunc.share in shareWp.
 */
public class IntegralActivity extends AActivity implements IWeiboHandler.Response {

    ImageView ivL;
    TextView tvTitle;
    RecyclerView rvContent;
    SwipeRefreshLayout srf;
    RelativeLayout rl_head;
    JifengAdapter jifengAdapter;
    /**
     * Holds only the most recently parsed page; the full list on screen lives in the adapter's
     * data.
     */
    List<ScoreProductBean> scoreProductList = new ArrayList<>();
    /**
     * 1-based page sent with each request: load-more raises it before the request, onError lowers
     * it back, and refresh resets it to 1.
     */
    int page = 1;
    ImageView ivShare;
    /**
     * The share fields are overwritten from every successful response and read by handleMessage,
     * shareToQQ and shareWp.
     */
    String shareUrl = "";
    String shareTitle = "";
    String shareDesc = "";
    String shareLogo = "";
    TextView tvExplain;
    /**
     * Thumbnail passed in the ShareBean for message codes 0 and 1; it stays null until the first
     * successful response.
     */
    Bitmap bitmap = null;


    @Override
    public int setlayout() {
        return R.layout.activity_integral;
    }

    /**
     * ButterKnife.bind fills the view fields through IntegralActivity_ViewBinding, so it must run
     * before any of them is touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ivShare.setVisibility(View.VISIBLE);
        tvExplain.setVisibility(View.VISIBLE);
        tvTitle.setText("积分商城");
        initView();
    }

    @Override
    public void init() {
        // qqShareListener shows the result of a QQ share, or its error, as a toast and does
        // nothing on cancel.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qqShareListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                showToast(o.toString());

            }

            @Override
            public void onError(UiError uiError) {
                showToast(uiError.toString());

            }

            @Override
            public void onCancel() {

            }
        };
        // registerApp is called straight after the Weibo API is created.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    /**
     * The adapter is attached before the first GetScoreProductList, because the request's callback
     * writes its results into that adapter.
     */
    void initView() {
        jifengAdapter = new JifengAdapter(activity);
        jifengAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int data_Position, Object data) {
                Intent intent = new Intent(activity, JifengDetailActivity.class);
                // data_Position indexes the adapter's own list, so the id is read from getDatas
                // and not from scoreProductList, which holds only the last page.
                intent.putExtra("productid", jifengAdapter.getDatas().get(data_Position).getProductid());
                startActivity(intent);
            }
        });
        rvContent.setAdapter(jifengAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.addItemDecoration(new DividerItemDecoration(activity, 1, R.drawable.divider_rv_charsure));
        jifengAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int currentPage) {
                // page is raised before the request so that GetScoreProductList asks for the next
                // page.
                jifengAdapter.setLoadingMore(true);
                page++;
                GetScoreProductList();
            }
        });
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1's response replaces the adapter's data. The swipe spinner is stopped at
                // once and the progress dialog covers the wait.
                page = 1;
                GetScoreProductList();
                srf.setRefreshing(false);
            }
        });
        GetScoreProductList();

    }

    /**
     * Sends the current page and the stored userid. On success it either replaces the list (page
     * 1) or appends the unseen products, then updates the has-next flag, the share fields and the
     * share bitmap.
     */
    public void GetScoreProductList() {
        // The load-more flag set by onLoadMore is cleared when the request finishes.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // userid comes from shared preferences, with null as the default when none is stored.
        params.put("userid", MySharedPreference.get("userid", null, MyApplication.getInstance()));
        Requrst.Requset(AppHttpUrl.GetScoreProductList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>返回参数>>>", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A status other than 0 carries its message in result; the message is shown
                    // and the adapter is left unchanged.
                    if (jsonObject.getInt("status") != 0) {
                        Tools.showToast(activity, jsonObject.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ScoreProductBean>>() {
                        }.getType();

                        scoreProductList = gson.fromJson(jsonObject.getString("result"), type);
                        List<ScoreProductBean> list = jifengAdapter.getDatas();
                        // products of this page that are not shown yet
                        List<ScoreProductBean> list_data = new ArrayList<ScoreProductBean>();
                        // Example: with products 1, 2 and 3 shown and a page of 3 and 4, the
                        // nested loops match 3 by productid and list_data becomes just 4.
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < scoreProductList.size(); i++) {
                                Boolean b = false;
                                for (int j = 0; j < list.size(); j++) {
                                    if (scoreProductList.get(i).getProductid().equals(list.get(j).getProductid())) {
                                        b = true;
                                        break;
                                    }
                                }
                                if (!b) {
                                    list_data.add(scoreProductList.get(i));
                                }
                            }
                        }
                        // Page 1 takes the whole response without the id check; later pages append
                        // only list_data.
                        if (page == 1)
                            jifengAdapter.setDatas(scoreProductList);
                        else
                            jifengAdapter.addDatas(list_data);

                        // A hasNext of 0 stops further load-more; any other value allows it.
                        if (jsonObject.getInt("hasNext") == 0) {
                            jifengAdapter.setHasNextPage(false);
                        } else {
                            jifengAdapter.setHasNextPage(true);
                        }
                        shareUrl = jsonObject.getString("shareUrl");
                        shareTitle = jsonObject.getString("shareTitle");
                        shareDesc = jsonObject.getString("shareDesc");
                        shareLogo = jsonObject.getString("shareLogo");


                        // The launcher icon is read first as the thumbnail. If Glide loads the
                        // logo, onResourceReady replaces it later; if the load fails, the launcher
                        // bitmap stays.
                        bitmap = Tools.readBitMap(activity, R.mipmap.ic_launcher);
                        Glide.with(activity)
                                .load(shareLogo)
                                .error(R.mipmap.ic_launcher)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        bitmap = Tools.drawableToBitmap(resource);
                                    }
                                });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These run whether the status was 0 or not and after a caught JSONException, so
                // the loading flag and the dialog are cleared on each of those outcomes.
                jifengAdapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // page is rolled back here, so the next load-more asks for the failed page again.
                if (page > 1)
                    page--;
                jifengAdapter.setLoadingMore(false);
                dismissProgressDialog();
                Tools.showToast(activity, e.toString());

            }
        });
    }

    /**
     * The view binding wires this method to both the share icon and the explain text. The share
     * icon opens PopupShare with handler, whose handleMessage treats codes 0 to 3 as the share
     * target.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                new PopupShare(activity, handler, ivShare);
                break;
            case R.id.tv_r2:
                startActivity(new Intent(activity, VipExplainActivity.class));
                break;
        }
    }

    /**
     * Created as a field of the activity, so messages are handled on the main thread. Codes 0 and
     * 1 both go through HYWXShareFunc, with ShareType.shareWechat and ShareType.shareTimeLine
     * respectively, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://分享到微信
                    HYWXShareFunc.shareWX(activity, ShareType.shareWechat, new ShareBean(shareUrl, R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    break;
                case 1:
                    HYWXShareFunc.shareWX(activity, ShareType.shareTimeLine, new ShareBean(shareUrl, R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    break;
                case 2://分享至qq
                    shareToQQ();
                    break;
                case 3://分享至微博
                    // The Weibo share runs only when the permission callback reports true. The
                    // callback is set before RequestPermission so that it is in place when the
                    // result arrives.
                    String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean requestPermission) {
                            if (requestPermission) {
                                shareWp();
                            }
                        }
                    });
                    RequestPermission(permissions);
                    break;

            }
        }
    };

    Tencent mTencent;
    IUiListener qqShareListener;

    /**
     * Sends the logo URL rather than the downloaded bitmap; the result goes to qqShareListener
     * from init.
     */
    public void shareToQQ() {
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareLogo);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareDesc);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
        mTencent.shareToQQ(this, params, qqShareListener);
    }

    private IWeiboShareAPI mWeiboShareAPI = null;

    /**
     * Sends only the launcher icon resource, not the bitmap or the logo URL, and passes this
     * activity as the response handler.
     */
    public void shareWp() {
        ShareBean shareData = new ShareBean();
        shareData.setDesc(shareDesc);
        shareData.setShare_icon(R.mipmap.ic_launcher);
        shareData.setShareUrl(shareUrl);
        shareData.setTitle(shareTitle);
        HYWeiboShareFunc.share(activity, shareData, this);
    }

    /**
     * The Weibo share result arrives here and is ignored.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {

    }
}
