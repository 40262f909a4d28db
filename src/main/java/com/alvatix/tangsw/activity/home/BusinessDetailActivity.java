/*
 * Shows one shop's detail screen. init reads the shopid extra and starts two requests: one fills
 * shopDetail and from it the header, rating, VIP text, banner, description WebView and share data;
 * the other fills a product list cut to three rows. Most handlers read shopDetail, so until that
 * response arrives onClick ignores every button except the favorite icon and the more-products
 * row. Sharing goes through a popup that is handed the handler, whose message codes pick the WX,
 * QQ or Weibo helper; these use shareurl and a bitmap that Glide swaps in once the share logo
 * loads. Navigation opens an installed map app or falls back to a web route page, and paying or
 * favoriting first needs a stored userid, otherwise LoginActivity opens.
 */
package com.alvatix.tangsw.activity.home;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.WebActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.BusinessDetailAdapter;
import com.alvatix.tangsw.bean.BusinessDetailBanner;
import com.alvatix.tangsw.bean.ProductBean;
import com.alvatix.tangsw.bean.ShopDetail;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.CoodinateCovertor;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.GlideImageLoader;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.NavigationUtils;
import com.alvatix.tangsw.utils.PopStyleIphone;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.view.PopupShare;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWeiboHandler.Response so the Weibo share API, fed from onNewIntent, can report share
 * results back through onResponse.
 */
public class BusinessDetailActivity extends AActivity implements IWeiboHandler.Response {
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.ll_address)
    LinearLayout lay1;
    @BindView(R.id.lay_more)
    LinearLayout layMore;
    Intent intent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.jun)
    TextView jun;
    @BindView(R.id.addressdetail)
    TextView addressdetail;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.lay_online)
    LinearLayout lay_online;
    @BindView(R.id.lay_pay)
    LinearLayout lay_pay;
    @BindView(R.id.tv_moods_business)
    TextView tvMoodsBusiness;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    /**
     * Null until the first successful GetShopInfo. Sharing, paying, calling, navigation and the
     * online view all read it, which is why onClick checks it first.
     */
    ShopDetail shopDetail;
    /**
     * Created only when both map apps are installed. The dismiss listeners built in
     * startNative_Baidu read this field when tapped, so they act on the popup shown most recently.
     */
    PopupWindow NativePopw;
    BusinessDetailAdapter adapter;
    IUiListener qqShareListener;
    /**
     * Holds at most three products, the same rows the adapter shows. The item click listener
     * indexes into it by row position, so it must stay in step with the adapter's data.
     */
    List<ProductBean> productList = new ArrayList<>();
    /**
     * Set to "1" or "0" by GetShopInfo and forwarded to PayOnlineActivity. lay_pay is handled only
     * once shopDetail exists, so by then it has always been set.
     */
    String isshowvipdiscount = "";
    /**
     * Read from the launching intent in init and replaced when a banner with target type 2 is
     * tapped. Every request and the pay and goods screens use the current value.
     */
    String shopid = "";
    String shareurl = "";
    /**
     * Share thumbnail. It is null before shop info arrives, then the launcher icon, then the share
     * logo once Glide finishes. A share made before that load sends the icon.
     */
    Bitmap bitmap = null;
    Tencent mTencent;
    private IWeiboShareAPI mWeiboShareAPI;
    /**
     * Handles share choices: 0 shares to a WX session and 1 to the timeline, 2 goes to QQ, and 3
     * asks for READ_PHONE_STATE and then shares to Weibo. Other codes are ignored. It is created
     * on the main thread with no explicit looper, so messages run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    HYWXShareFunc.shareWX(activity, ShareType.shareWechat,
                            new ShareBean(shareurl, R.mipmap.ic_launcher,
                                    shopDetail.getSharetitle(), shopDetail.getSharedesc(), bitmap));
                    break;
                case 1:
                    HYWXShareFunc.shareWX(activity, ShareType.shareTimeLine,
                            new ShareBean(shareurl, R.mipmap.ic_launcher,
                                    shopDetail.getSharetitle(), shopDetail.getSharedesc(), bitmap));
                    break;
                case 2:
                    shareToQQ();
                    break;
                case 3:
                    String[] permissions2 = {permission.READ_PHONE_STATE};//添加要申请的权限
                    // The callback is set before RequestPermission is called. shareWp runs only
                    // when the callback reports true; a denial shares nothing.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean connect) {
                            if (connect) {
                                shareWp();
                            }
                        }
                    });
                    RequestPermission(permissions2);

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_business_detail;
    }

    @SuppressLint("NewApi")
    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("商家详情");
        iv_share.setVisibility(View.VISIBLE);
        ivR.setVisibility(View.VISIBLE);
        ivR.setImageResource(R.mipmap.icon_sc);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1,
                UiUtil.dp2px(getApplicationContext(), 0.0f), getResources().getColor(R.color.line)));
        // shopid must be assigned before the two requests below, because both read the field when
        // they build their parameters.
        shopid = getIntent().getStringExtra("shopid");
        // The two requests are independent; each one fills its own part of the screen when its
        // callback runs.
        GetShopProductList();
        GetShopInfo();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Receives the results of shareToQQ, delivered through mTencent.onActivityResult. Success
        // and error both toast the SDK object's text; a cancel is silent.
        qqShareListener = new IUiListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete(Object response) {
                showToast(response.toString());
            }


            /*
             * @Description 出错时调用的回调实例
             */
            @Override
            public void onError(UiError uiError) {
                showToast(uiError.toString());
            }

        };
        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        // The app is registered with the Weibo SDK here, ahead of any later HYWeiboShareFunc.share
        // call that goes through it.
        mWeiboShareAPI.registerApp();
    }

    @OnClick({R.id.iv_share, R.id.iv_r, R.id.ll_address, R.id.lay_more, R.id.lay_call, R.id.lay_pay, R.id.lay_online})
    public void onClick(View view) {
        // lay_more and iv_r need only shopid; every other case dereferences shopDetail, so those
        // clicks are dropped until shop info has loaded.
        if (shopDetail == null && view.getId() != R.id.lay_more && view.getId() != R.id.iv_r) {
            return;
        }
        switch (view.getId()) {
            case R.id.lay_pay: {
                // An empty stored userid counts as logged out: the user goes to LoginActivity
                // instead of the payment screen.
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getApplicationContext(), PayOnlineActivity.class);
                    intent.putExtra("shopid", shopid);
                    intent.putExtra("isshowvipdiscount", isshowvipdiscount);
                    // The discount value is passed whether or not isshowvipdiscount is "1"; the
                    // pay screen receives both.
                    intent.putExtra("vipdiscount", shopDetail.getVipdiscount());
                    startActivity(intent);
                }
            }
            break;

            case R.id.lay_more: {
                Intent intent = new Intent(getApplicationContext(), GoodsActivity.class);
                intent.putExtra("shopid", shopid);
                startActivity(intent);
            }
            break;

            case R.id.ll_address: {
                startNative_Baidu(view);
            }
            break;

            case R.id.iv_r: {
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    // Only logged-in users reach the favorite request, and the icon then follows
                    // the status the server returns.
                    UserShopFavorites();
                }
            }
            break;

            case R.id.iv_share: {
                // The popup receives the handler, whose message codes choose the share target.
                new PopupShare(activity, handler, view);
            }
            break;
            case R.id.lay_call: {
                showWarning();
            }
            break;

            case R.id.lay_online: {
                // Only a URL containing "http" is opened, through ACTION_VIEW. Any other value
                // leaves the row doing nothing.
                if (shopDetail.getOnlineviewurl().contains("http")) {
                    Uri uri = Uri.parse(shopDetail.getOnlineviewurl());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
            }
            break;

        }
    }

    /**
     * Starts driving directions from the user's stored position to the shop. With both map apps
     * installed it shows a chooser popup. Otherwise it uses the com.autonavi.minimap app if
     * present, or tries the Baidu map app and falls back to the Baidu web direction page.
     */
    public void startNative_Baidu(final View v) {

        View popwRoot = LayoutInflater.from(activity).inflate(R.layout.popw_navigation, null);
        // Tapping the popup's root area or the cancel row dismisses it without navigating.
        popwRoot.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativePopw.dismiss();
            }
        });
        popwRoot.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativePopw.dismiss();
            }
        });
        // Chooser option one: the com.autonavi.minimap app. Both points are converted with
        // bd_decrypt before they are handed over.
        LinearLayout lay1 = (LinearLayout) popwRoot.findViewById(R.id.lay1);
        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativePopw.dismiss();
                String latitudeStr = MySharedPreference.get("latitude", "", activity);
                String longitudeStr = MySharedPreference.get("longitude", "", activity);
                // With no stored latitude, both coordinates fall back to 32.032 and 118.799 before
                // conversion.
                if (latitudeStr == null || latitudeStr.equals("")) {
                    latitudeStr = "32.032";
                    longitudeStr = "118.799";
                }
                // 默认为南京
                double[] mylatlng = CoodinateCovertor.bd_decrypt(Double.valueOf(latitudeStr), Double.valueOf(longitudeStr));
                double[] storeLatlng = CoodinateCovertor.bd_decrypt(Double.valueOf(shopDetail.getLatitude()),
                        Double.valueOf(shopDetail.getLongitude()));

                NavigationUtils.setUpGaodeAppByLoca(activity, mylatlng[0], mylatlng[1], storeLatlng[0], storeLatlng[1],
                        "我的位置",
                        "商家位置");
            }
        });
        // Chooser option two: the Baidu map app, with the web page as fallback. Both endpoints are
        // sent as stored, without bd_decrypt.
        LinearLayout lay2 = (LinearLayout) popwRoot.findViewById(R.id.lay2);
        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativePopw.dismiss();
                try {
                    StringBuffer buffer = new StringBuffer();
                    // The fragment "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end" makes
                    // Intent.getIntent build an intent with that scheme, aimed at that package.
                    // Origin and destination are "lat,lng" pairs each followed by a display name
                    // after "|name:".
                    buffer.append("intent://map/direction?")
                            .append("origin=latlng:")
                            .append(MySharedPreference.get("latitude", "32.032", activity))
                            .append(",")
                            .append(MySharedPreference.get("longitude", "118.799", activity))
                            .append("|name:")
                            .append("我的位置")
                            .append("&destination=latlng:")
                            .append(shopDetail.getLatitude())
                            .append(",")
                            .append(shopDetail.getLongitude())
                            .append("|name:")
                            .append("商家位置")
                            .append("&mode=driving&region=")
                            .append("&referer=com.menu|menu#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    android.content.Intent intent = null;
                    try {
                        intent = android.content.Intent.getIntent(buffer.toString());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // Any exception while launching drops to the outer catch, for example when no
                    // activity handles the intent.
                    startActivity(intent);
                } catch (Exception e) {
                    // Fallback: the same route as an http URL ending in output=html, opened with
                    // ACTION_VIEW by whatever app handles it.
                    StringBuffer stringBuffer = new StringBuffer()
                            .append("http://api.map.baidu.com/direction?")
                            .append("origin=latlng:")
                            .append(MySharedPreference.get("latitude", "32.032", activity))
                            .append(",")
                            .append(MySharedPreference.get("longitude", "118.799", activity))
                            .append("|name:")
                            .append("我的位置")
                            .append("&destination=latlng:")
                            .append(shopDetail.getLatitude())
                            .append(",")
                            .append(shopDetail.getLongitude())
                            .append("|name:")
                            .append("商家位置")
                            .append("&mode=driving&region=")
                            .append("&output=html");
                    Uri uri = Uri.parse(stringBuffer.toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        // The chooser appears only when both map apps are installed. With one or neither
        // installed, the else branch navigates directly without asking.
        if (NavigationUtils.isInstallByread("com.autonavi.minimap") && NavigationUtils.isInstallByread("com.baidu.BaiduMap")) {
            NativePopw = new PopupWindow(popwRoot,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            NativePopw.setFocusable(true);
            // A background drawable is set so that outside touches and the back key can dismiss
            // the focusable popup.
            NativePopw.setBackgroundDrawable(new BitmapDrawable());
            NativePopw.setOutsideTouchable(true);
            // Full-screen popup anchored to the clicked view's window at the bottom.
            NativePopw.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            String latitudeStr = MySharedPreference.get("latitude", "", activity);
            String longitudeStr = MySharedPreference.get("longitude", "", activity);
            if (latitudeStr == null || latitudeStr.equals("")) {
                latitudeStr = "32.032";
                longitudeStr = "118.799";
            }
            // 默认为南京
            double[] mylatlng = CoodinateCovertor.bd_decrypt(Double.valueOf(latitudeStr), Double.valueOf(longitudeStr));
            double[] storeLatlng = CoodinateCovertor.bd_decrypt(Double.valueOf(shopDetail.getLatitude()),
                    Double.valueOf(shopDetail.getLongitude()));
            // Only this package is checked; without it the Baidu intent is tried, and failing
            // that, the web page.
            if (NavigationUtils.isInstallByread("com.autonavi.minimap")) {
                NavigationUtils.setUpGaodeAppByLoca(activity, mylatlng[0], mylatlng[1], storeLatlng[0], storeLatlng[1],
                        "我的位置", "商家位置");
            } else {
                // Same intent-then-web sequence as the chooser's second option, with unconverted
                // coordinates.
                try {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("intent://map/direction?")
                            .append("origin=latlng:")
                            .append(MySharedPreference.get("latitude", "32.032", activity))
                            .append(",")
                            .append(MySharedPreference.get("longitude", "118.799", activity))
                            .append("|name:")
                            .append("我的位置")
                            .append("&destination=latlng:")
                            .append(shopDetail.getLatitude())
                            .append(",")
                            .append(shopDetail.getLongitude())
                            .append("|name:")
                            .append("商家位置")
                            .append("&mode=driving&region=")
                            .append("&referer=com.menu|menu#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    android.content.Intent intent = null;
                    try {
                        intent = android.content.Intent.getIntent(buffer.toString());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    StringBuffer stringBuffer = new StringBuffer()
                            .append("http://api.map.baidu.com/direction?")
                            .append("origin=latlng:")
                            .append(MySharedPreference.get("latitude", "32.032", activity))
                            .append(",")
                            .append(MySharedPreference.get("longitude", "118.799", activity))
                            .append("|name:")
                            .append("我的位置")
                            .append("&destination=latlng:")
                            .append(shopDetail.getLatitude())
                            .append(",")
                            .append(shopDetail.getLongitude())
                            .append("|name:")
                            .append("商家位置")
                            .append("&mode=driving&region=")
                            .append("&output=html");
                    Uri uri = Uri.parse(stringBuffer.toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Fills the banner with each entry's logo and wires taps to the entry's target. initBanner
     * runs on every successful GetShopInfo, so each call reconfigures and restarts the same
     * banner.
     */
    private void initBanner(final List<BusinessDetailBanner> banners) {
        List<String> bannerList1 = new ArrayList<>();
        // Only each logo URL is shown; the full entries stay in banners for the click handler.
        for (BusinessDetailBanner banner : banners) {
            bannerList1.add(banner.getLogo());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList1);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        banner.isAutoPlay(true);
        // Slides change every 2000 ms while auto-play is on.
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The listener's position is treated as 1-based: tapping the first slide gives 1,
                // which reads banners index 0. Target types "2", "3" and "4" are handled; any
                // other value does nothing.
                if (banners.get(position - 1).getTargettype().equals("2")) {
                    // Switches this screen to another shop by replacing shopid and repeating both
                    // requests, instead of opening a new activity.
                    shopid = banners.get(position - 1).getTargetid();
                    GetShopProductList();
                    GetShopInfo();
                } else if (banners.get(position - 1).getTargettype().equals("3")) {
                    // Type "3" opens a product, with targetid as the productid.
                    Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                    intent.putExtra("productid", banners.get(position - 1).getTargetid());
                    startActivity(intent);
                } else if (banners.get(position - 1).getTargettype().equals("4")) {
                    // Type "4" treats targetid as a URL and opens it in WebActivity.
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("url", banners.get(position - 1).getTargetid());
                    startActivity(intent);
                }
            }
        });
        // start is called last, after images, loader and listener are set, so the banner begins
        // with its full configuration.
        banner.start();
    }

    /**
     * 拨打电话警告框
     */
    void showWarning() {
        // Confirmation dialog with an empty title and the shop's phone number as text. Only the
        // "呼叫" button dials; dismissing the dialog some other way places no call.
        final PopStyleIphone pw = new PopStyleIphone(this);
        pw.tv_title.setText("");
        pw.tv_text.setText(shopDetail.getPhone());
        pw.btn_sure.setText("呼叫");
        pw.btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pw.dismiss();
                //呼叫拨打电话方法
                Tools.callPhone(BusinessDetailActivity.this, shopDetail.getPhone());
            }
        });
        pw.show(BusinessDetailActivity.this);
    }

    /**
     * 初始化webview
     */
    public void initview(final String url) {
        // Any exception while setting up or loading the page is caught and ignored, leaving the
        // description area as it was.
        try {
            //获取WebSettings对象用于配置 WebView
            WebSettings webSettings = webView.getSettings();
            //设置 WebView 属性
            setSettings(webSettings);

            // This plain WebViewClient is replaced by the one set further down; only the later one
            // takes effect.
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings()
                    .setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and above, 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so http
                // resources load inside https pages.
                webView.getSettings().setMixedContentMode(0);

            }

            // The client that stays in effect: it keeps navigation in this view and stops pages
            // with certificate errors.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    // Every link, to any host, loads inside this WebView instead of opening
                    // another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    // 证书无效时取消加载
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    //页面加载完成
                }
            });
            // The URL is the shop description address from shopDetail.
            webView.loadUrl(url);
        } catch (Exception e) {

        }
    }

    @SuppressLint("NewApi")
    private void setSettings(WebSettings setting) {
        // JavaScript and DOM storage are turned on so script-driven description pages can run.
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(false);
        setting.setDisplayZoomControls(false);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden by the two calls
        // above.
        setting.setSupportZoom(true);
        setting.setDomStorageEnabled(true); //设置适应Html5 重点是这个设置
        setting.setDatabaseEnabled(true);
        // SINGLE_COLUMN together with a wide viewport and overview mode fits the page to the
        // screen width.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);


    }

    /**
     * Loads the shop detail into shopDetail and refreshes every view that depends on it, then the
     * description page, the banner and the share bitmap. A non-zero status shows the server's
     * result text as a toast instead.
     */
    public void GetShopInfo() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("shopid", shopid);
        // userid is sent only when logged in, which lets the response's isfavorite flag reflect
        // that user.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopInfo, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String object) {
                Log.e(">>返回参数>>>", object);
                try {
                    JSONObject json = new JSONObject(object);
                    int status = json.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type2 = new TypeToken<ShopDetail>() {
                            }.getType();
                            // "result" is itself a JSON object string, which Gson maps onto
                            // ShopDetail.
                            shopDetail = gson.fromJson(json.getString("result"), type2);
                            shareurl = shopDetail.getShareurl();
                            // Server flags are strings; only "1" counts as on, and any other value
                            // hides the view.
                            if (shopDetail.getIsshowonlineview().equals("1")) {
                                lay_online.setVisibility(View.VISIBLE);
                            } else {
                                lay_online.setVisibility(View.GONE);
                            }
                            name.setText(shopDetail.getShopname());
                            addressdetail.setText(shopDetail.getAddress());
                            // The favorite icon starts in the state the server reports, and
                            // UserShopFavorites later changes it.
                            if (shopDetail.getIsfavorite().equals("1")) {
                                ivR.setImageResource(R.mipmap.icon_sc_xz);
                            } else {
                                ivR.setImageResource(R.mipmap.icon_sc);
                            }

                            // An empty stars value leaves the rating bar and score untouched.
                            // Otherwise "4" sets 4 stars and the text "4.0分", because the Float is
                            // printed.
                            if (!"".equals(shopDetail.getStars())) {
                                ratingBar.setRating(Float.valueOf(shopDetail.getStars()));
                                level.setText(Float.valueOf(shopDetail.getStars()) + "分");
                            }

                            if (shopDetail.getIsshowvipdiscount().equals("1")) {
                                isshowvipdiscount = "1";
                                tv_vip.setVisibility(View.VISIBLE);
                                // A vipdiscount of "8.5" shows "（VIP在线买单享受8.5折优惠）".
                                tv_vip.setText("（VIP在线买单享受" + shopDetail.getVipdiscount() + "折优惠）");
                            } else {
                                tv_vip.setVisibility(View.GONE);
                                isshowvipdiscount = "0";
                            }
                            // A per-person fee of "0" clears the text; "50" shows "人均50".
                            if (shopDetail.getPerfee().equals("0")) {
                                jun.setText("");
                            } else {
                                jun.setText("人均" + shopDetail.getPerfee());
                            }
                            //显示商家描述
                            initview(shopDetail.getShopdescurl());
                            //轮播图
                            initBanner(shopDetail.getBannerlist());
                            //传递给分享图标
                            bitmap = Tools.readBitMap(activity, R.mipmap.ic_launcher);
                            // Loads the share logo asynchronously. If it fails, the error drawable
                            // comes from the launcher icon; once a drawable arrives, it replaces
                            // the launcher bitmap set just above.
                            Glide.with(activity).load(shopDetail.getSharelogo()).error(R.mipmap.ic_launcher).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    bitmap = Tools.drawableToBitmap(resource);
                                }
                            });
                            // Shop popularity text goes straight into the view.
                            tvMoodsBusiness.setText(shopDetail.getShopPopularity());
                            break;
                        default:

                            // For any non-zero status the "result" field holds a message, shown as
                            // a toast.
                            showToast(json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed after both the parsed and the JSONException paths.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                dismissProgressDialog();
                showToast(error.toString());
            }

        });
    }


    /**
     * Fetches the shop's first product page and shows at most three items, with the more-products
     * row appearing when there are more.
     */
    public void GetShopProductList() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("shopid", shopid);
        // Only page 1 with an empty type id is requested; the complete list is left to
        // GoodsActivity.
        params.put("typeid", "");
        params.put("page", "1");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopProductList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String object) {
                Log.e(">>返回参数>>>", object);
                try {
                    JSONObject json = new JSONObject(object);
                    int status = json.getInt("status");
                    switch (status) {
                        case 0:
                            // A fresh adapter is built on each success, so a reload after a banner
                            // switch does not keep the old shop's rows.
                            adapter = new BusinessDetailAdapter(getApplication());
                            rv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, Object data) {
                                    Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                                    // position indexes productList, which holds exactly the rows
                                    // passed to the adapter.
                                    intent.putExtra("productid", productList.get(position).getProductid());
                                    startActivity(intent);
                                }
                            });
                            Gson gson = new Gson();
                            Type type2 = new TypeToken<List<ProductBean>>() {
                            }.getType();
                            List<ProductBean> userList = new ArrayList<>();
                            userList = gson.fromJson(json.getString("result"), type2);

                            // productList is cleared first so a reload replaces the rows instead
                            // of adding to them.
                            productList.clear();
                            // For example, 5 products keep the first 3 and show lay_more; 3
                            // products keep all 3 and hide it; an empty list shows nothing and
                            // hides it.
                            if (userList.size() > 0) {
                                if (userList.size() > 3) {
                                    for (int i = 0; i < 3; i++) {
                                        productList.add(userList.get(i));
                                    }
                                    layMore.setVisibility(View.VISIBLE);
                                } else {
                                    productList.addAll(userList);
                                    layMore.setVisibility(View.GONE);
                                }
                            } else {
                                layMore.setVisibility(View.GONE);
                            }

                            // The adapter receives the same list object the click listener reads,
                            // keeping positions aligned.
                            adapter.setDatas(productList);
                            break;
                        default:

                            showToast(json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                dismissProgressDialog();
                showToast(error.toString());
            }

        });
    }

    /**
     * Sends the favorite request for the current shop and sets the icon from the status in the
     * response.
     */
    public void UserShopFavorites() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("shopid", shopid);
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.UserShopFavorites, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String object) {
                Log.e(">>返回参数>>>", object);
                try {
                    JSONObject json = new JSONObject(object);
                    int status = json.getInt("status");
                    // Status 0 shows the selected icon and status 1 the unselected one. Any other
                    // status shows the result text as a toast and leaves the icon unchanged.
                    switch (status) {
                        case 0:
                            ivR.setImageResource(R.mipmap.icon_sc_xz);
                            break;
                        case 1:
                            ivR.setImageResource(R.mipmap.icon_sc);
                            break;
                        default:

                            showToast(json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                dismissProgressDialog();
                showToast(error.toString());
            }

        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo SDK returns share results as a new intent to this activity;
        // handleWeiboResponse passes them on to onResponse.
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }


    /**
     * Weibo share results arrive here and are ignored.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    /**
     * Shares the page to QQ. The SDK result comes back through onActivityResult and
     * qqShareListener.
     */
    public void shareToQQ() {
        Bundle params = new Bundle();
        params.putString("targetUrl", shareurl);
        params.putString("title", shopDetail.getSharetitle());
        // QQ receives the share logo as a URL, not the bitmap the other share targets use.
        params.putString("imageUrl", shopDetail.getSharelogo());
        params.putString("summary", shopDetail.getSharedesc());
        params.putString("appName", "唐僧网");
        mTencent.shareToQQ(this, params, qqShareListener);
    }

    /**
     * Forwarding to mTencent is what lets qqShareListener receive QQ share results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != mTencent) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Builds the Weibo share from shopDetail and the current bitmap. It is called only after the
     * phone-state permission has been granted in the handler.
     */
    public void shareWp() {
        ShareBean shareBean = new ShareBean();
        shareBean.setDesc(shopDetail.getSharedesc());
        shareBean.setShare_icon(R.mipmap.ic_launcher);
        shareBean.setShareUrl(shareurl);
        shareBean.setTitle(shopDetail.getSharetitle());
        shareBean.setShareLogo(bitmap);
        HYWeiboShareFunc.share(activity, shareBean, this);
    }
}
