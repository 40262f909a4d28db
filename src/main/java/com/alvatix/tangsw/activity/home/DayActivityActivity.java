/*
 * Shows promotional products in a two-column staggered grid, with a slide-in side panel of shop
 * categories that filters the list and a share popup. init wires pull-to-refresh, load-more and
 * category clicks; each one sets or advances `page` and `shoptype` and then calls
 * GetActivityProductList, while GetIndex fills the category panel. Each successful product
 * response also stores the share title, description, link and image in fields. The Handler reads
 * those fields when PopupShare posts message 0 to 3 for WeChat friend, WeChat timeline, QQ or
 * Weibo. Because the fields are only filled by a product response, a share made before the first
 * success sends empty strings.
 */
package com.alvatix.tangsw.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.HomeHorizonalAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.HActivitylBean;
import com.alvatix.tangsw.bean.HModelBean;
import com.alvatix.tangsw.bean.Homes;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.utils.ShareUtils;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.view.PopupShare;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

//合伙优惠区
public class DayActivityActivity extends AActivity implements IWeiboHandler.Response {

    /**
     * Page sent with the next product request. Page 1 replaces the list and higher pages append to
     * it. Load-more increments it, refresh and a category change reset it to 1, and a failed
     * request steps it back by one.
     */
    int page = 1;
    @BindView(R.id.rv)  RecyclerView rv;
    @BindView(R.id.srf) SwipeRefreshLayout srf;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ll_00001) LinearLayout ll_00001;
    @BindView(R.id.rv11) RecyclerView rv11;
    /**
     * Rows for the category panel, rebuilt on each successful GetIndex with the synthetic "全部" row
     * first.
     */
    private List<HModelBean> listDatas = new ArrayList<>();
    @BindView(R.id.ll_my) RelativeLayout ll_my;
    private Animation anim;
    @BindView(R.id.ll_main) LinearLayout ll_main;
    private int width;
    @BindView(R.id.iv_share) ImageView iv_share;
    @BindView(R.id.iv_r) ImageView ivR;


    @Override
    public int setlayout() {
        return R.layout.activity_day_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isCanSlideClose=false;
        super.onCreate(savedInstanceState);
        tvTitle.setText("合伙优惠区");
        iv_share.setVisibility(View.VISIBLE);
        ivR.setVisibility(View.VISIBLE);
        ivR.setImageResource(R.mipmap.icon_select1);
    }

    /**
     * Weibo share results are not handled; the activity passes itself to HYWeiboShareFunc.share as
     * this response handler.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    /**
     * Sets up the grid, refresh, load-more and category panel. It requests page 1 with shoptype
     * "0", creates the QQ and Weibo share clients, then loads the category index.
     */
    @Override
    public void init() {

        ll_00001.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                width = ll_00001.getWidth();
                System.out.println(">>>>>>>>>>width=" + width);
            }
        });

        // Two columns, scrolling vertically, with items laid out in a staggered grid.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_trans_v_10dp));
        rv.addItemDecoration(itemDecoration);

        horAdapter = new HomeHorizonalAdapter(activity, true);
        rv.setAdapter(horAdapter);
        // The adapter is marked as loading before the page advances, and both request callbacks
        // clear the mark, so another load-more can only start after the current one ends.
        horAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int position) {
                horAdapter.setLoadingMore(true);
                page++;
                GetActivityProductList();
            }
        });
        // The spinner is hidden at once and the progress dialog shows the reload instead.
        // Resetting to page 1 makes the response replace the list rather than append to it.
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srf.setRefreshing(false);
                page = 1;
                GetActivityProductList();
            }
        });

        GetActivityProductList();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qqShareListener = new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object response) {
                showToast(response.toString());
            }

            @Override
            public void onError(UiError e) {
                showToast(e.toString());
            }
        };
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");

        mWeiboShareAPI.registerApp();
        rv11.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ShopTypeAdapter(activity);
        rv11.setAdapter(adapter);
        // Choosing a category closes the panel, filters by its typeid and restarts from page 1, so
        // the new list replaces the old one.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                myClose();
                HModelBean bean = (HModelBean) item;
                shoptype = bean.getTypeid();
                page = 1;
                GetActivityProductList();
            }
        });
        GetIndex();
    }

    ShopTypeAdapter adapter;
    Homes homes;

    /**
     * Loads the home index to fill the category panel. It sends the stored longitude and latitude,
     * and sends userid only when a non-empty one is stored.
     */
    public void GetIndex() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", MySharedPreference.get("longitude", "", activity));
        params.put("latitude", MySharedPreference.get("latitude", "", activity));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", activity)))
            params.put("userid", MySharedPreference.get("userid", "", activity));

        Requrst.Requset(AppHttpUrl.GetIndex, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {

                Log.e(">>DayActivity1返回参数>>>", result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Status 0 parses the result, -97 clears the stored userid and opens
                    // LoginActivity, and any other status shows the server's result text as a
                    // toast.
                    switch (object.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<Homes>() {
                            }.getType();
                            homes = gson.fromJson(object.getString("result"), type);
                            // The list is cleared first so repeated calls don't duplicate the
                            // category rows.
                            if (listDatas.size() > 0) {
                                listDatas.clear();
                            }
                            // A synthetic "全部" row is added ahead of the server's model list so
                            // the panel offers an entry for all types.
                            HModelBean allDate = new HModelBean("全部", "", "0");
                            listDatas.add(allDate);
                            listDatas.addAll(homes.getModellist());
                            adapter.setDatas(listDatas);
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", activity);
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(activity, object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the try, so a JSONException still closes the dialog.
                dismissProgressDialog();

            }

            @Override
            public void onError(Exception ex) {
                dismissProgressDialog();
                Tools.showToast(activity, ex.toString());
            }
        });
    }

    /**
     * Items parsed from the latest product response.
     */
    List<HActivitylBean> dateList = new ArrayList<>();
    private HomeHorizonalAdapter horAdapter;
    boolean isShare = true;
    String shoptype = "0";

    /**
     * Requests one page of products for the current shoptype and sends userid when one is stored.
     * On success it refreshes the share fields and then replaces or extends the adapter's list
     * depending on `page`.
     */
    private void GetActivityProductList() {
        dateList.clear();
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("shoptype", shoptype);
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", activity)))
            params.put("userid", MySharedPreference.get("userid", "", activity));

        Requrst.Requset(AppHttpUrl.GetActivityProductList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {

                Log.e(">>DayActivity2返回参数>>>", result);
                try {
                    JSONObject object = new JSONObject(result);
                    switch (object.getInt("status")) {
                        case 0:
                            // getString throws when a key is absent, which jumps to the catch and
                            // leaves the list unchanged; only shareimage may be missing.
                            sharetitle = object.getString("sharetitle");
                            sharedesc = object.getString("sharedesc");
                            sharelogo = object.getString("sharelogo");
                            shareurl = object.getString("shareurl");
                            shareimage = object.optString("shareimage", "");
                            // The launcher icon is set first so a share has a bitmap even if the
                            // Glide load fails or hasn't finished. The SimpleTarget swaps in the
                            // loaded image asynchronously.
                            bitmap = Tools.readBitMap(activity, R.mipmap.ic_launcher);
                            Glide.with(activity).load(shareimage).error(R.mipmap.ic_launcher).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    bitmap = Tools.drawableToBitmap(resource);
                                }
                            });
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<HActivitylBean>>() {
                            }.getType();
                            dateList = gson.fromJson(object.getString("result"), type);

                            // lastDate collects the items of this page whose productid is not
                            // already in the adapter. For example, if the adapter holds A and B
                            // and the page returns B and C, lastDate is [C].
                            List<HActivitylBean> datas = horAdapter.getDatas();
                            List<HActivitylBean> lastDate = new ArrayList<>();
                            if (datas != null && datas.size() > 0) {
                                for (int i = 0; i < dateList.size(); i++) {
                                    boolean isContains = false;
                                    for (int j = 0; j < datas.size(); j++) {
                                        if (dateList.get(i).getProductid().equals(datas.get(j).getProductid())) {
                                            isContains = true;
                                            break;
                                        }
                                    }
                                    if (!isContains) {
                                        lastDate.add(dateList.get(i));
                                    }
                                }
                            }
                            // Page 1 takes the whole parsed list; later pages append only the new
                            // items.
                            if (page == 1) {
                                horAdapter.setDatas(dateList);
                            } else {
                                horAdapter.addDatas(lastDate);
                            }
                            // hasNext equal to 0 stops further load-more calls, and any other
                            // value allows them.
                            if (object.getInt("hasNext") == 0) {
                                horAdapter.setHasNextPage(false);
                            } else {
                                horAdapter.setHasNextPage(true);
                            }
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after every parsed response, including error statuses, so load-more is
                // re-enabled.
                horAdapter.setLoadingMore(false);
                dismissProgressDialog();

            }

            @Override
            public void onError(Exception ex) {
                horAdapter.setLoadingMore(false);
                // The page that failed is undone so the next load-more asks for the same page
                // again. The check stops page from going below 1.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }

    /**
     * iv_r opens the category panel and myactivity closes it. iv_share shows PopupShare, which
     * posts the chosen target to `handler`.
     */
    @OnClick({R.id.myactivity, R.id.iv_share ,R.id.iv_r})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_r:
                myOpen();
                break;
            case R.id.myactivity:
                myClose();
                break;
            case R.id.iv_share:
                new PopupShare(activity, handler, view);
                break;
        }

    }

    /**
     * Image attached to WeChat shares and saved locally for QQ; replaced on each successful
     * product response.
     */
    Bitmap bitmap = null;

    //分享变量
    String sharetitle = "", sharedesc = "", sharelogo = "", shareurl = "", shareimage = "";
    /**
     * Receives the share target chosen in PopupShare: 0 is a WeChat friend, 1 is the WeChat
     * timeline, 2 is QQ and 3 is Weibo. Other values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://微信好友
                    // Both WeChat cases send the same link, title, description and bitmap; only
                    // the ShareType differs.
                    HYWXShareFunc.shareWX(activity, ShareType.shareWechat, new ShareBean(shareurl, R.mipmap.ic_launcher, sharetitle, sharedesc, bitmap));

                    break;
                case 1://微信朋友圈
                    HYWXShareFunc.shareWX(activity, ShareType.shareTimeLine, new ShareBean(shareurl, R.mipmap.ic_launcher, sharetitle, sharedesc, bitmap));
                    break;
                case 2://qq
                    shareToQQ();//分享QQ
                    break;
                case 3://微博
                    String[] PermissionList = new String[]{
                            Manifest.permission.READ_PHONE_STATE};
                    // The callback is registered before the permission request so the result can
                    // reach it. Weibo sharing runs only when READ_PHONE_STATE is granted.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean isPermission) {
                            if (isPermission) {
                                shareWp();
                            }
                        }
                    });
                    RequestPermission(PermissionList);
                    break;

            }
        }
    };

    //qq
    Tencent mTencent;
    /**
     * Shows the QQ result or error as a toast; a cancel is ignored.
     */
    IUiListener qqShareListener;

    //分享qq
    public void shareToQQ() {
        // The bitmap or image link is saved to a local file first, and the share to QQ is made
        // inside the callback with that file path.
        ShareUtils.imgUrlSaveLocal(bitmap, shareimage, new ShareUtils.ImgSaveLocalListener() {
            @Override
            public void saveLocal(String imageLocalUrl) {
                Bundle params = new Bundle();
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", imageLocalUrl);
                params.putString("appName", "示例应用");
                mTencent.shareToQQ(activity, params, qqShareListener);
            }
        });
    }

    /**
     * Passes activity results to the Tencent client so qqShareListener gets the share outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null)
            mTencent.onActivityResult(requestCode, resultCode, data);
    }

    //微博
    private IWeiboShareAPI mWeiboShareAPI;

    /**
     * Builds the Weibo share from the stored title, description and link, using the launcher icon;
     * the downloaded bitmap is not used.
     */
    public void shareWp() {
        ShareBean bean = new ShareBean();
        bean.setDesc(sharedesc);
        bean.setShare_icon(R.mipmap.ic_launcher);
        bean.setShareUrl(shareurl);
        bean.setTitle(sharetitle);
        HYWeiboShareFunc.share(activity, bean, DayActivityActivity.this);
    }

    /**
     * True after myOpen and false after myClose.
     */
    private boolean flag = false;

    /**
     * Slides the category panel in and fades the main content. `anim` is reassigned, so the
     * listener belongs to the fade animation, and its start makes the panel visible.
     */
    private void myOpen() {
        flag = true;
        width = ll_my.getMeasuredWidth();
        System.out.println(">>>>>>>>>>width=" + width);
        anim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_right_in);
        ll_my.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.main_fade_in);
        ll_main.startAnimation(anim);

        // 动画事件监听
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                ll_my.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

            }
        });

    }

    /**
     * Reverses myOpen: the panel slides out and the main content fades out. The panel is set to
     * GONE only when the fade-out ends, so it stays visible while it slides.
     */
    private void myClose() {
        flag = false;
        anim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_right_out);
        ll_my.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.main_fade_out);
        ll_main.startAnimation(anim);
        // 动画事件监听
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                ll_my.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Adapter for the category panel that shows each row's type name. Clicks come through the
     * BaseRecyclerAdapter listener set in init.
     */
    class ShopTypeAdapter extends BaseRecyclerAdapter<HModelBean, ShopTypeAdapter.HoldView> {
        LayoutInflater inflater;
        Activity activity;

        public ShopTypeAdapter(Activity context) {
            super(context);
            activity = context;
            inflater = LayoutInflater.from(context);
        }

        class HoldView extends RecyclerView.ViewHolder {
            TextView tv;

            public HoldView(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv);
            }
        }

        @Override
        public HoldView onCreateHolder(ViewGroup parent, int viewType) {
            return new HoldView(inflater.inflate(R.layout.item_day_type, parent, false));
        }

        @Override
        public void onBind(HoldView viewHolder, int RealPosition, final HModelBean data) {
            viewHolder.tv.setText(data.getTypename());
        }

    }


}
