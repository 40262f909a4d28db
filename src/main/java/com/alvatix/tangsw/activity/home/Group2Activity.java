/*
 * Shows the detail of a group-buy product, whose id arrives as the "productid" extra, and lets the
 * user share it or go on to order it. init configures the WebView, starts the detail request and
 * creates the QQ and Weibo share clients. The detail callback fills the banner images, the text
 * views, the WebView page and the share and order fields. The Handler reads those fields when
 * sharing, and the pay button reads them when ordering. The Handler is passed to PopupShare, and
 * messages 0 to 3 route to WeChat, Moments, QQ or Weibo.
 */
package com.alvatix.tangsw.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alvatix.base.utils.WebViewUtils;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.utils.ShareUtils;
import com.alvatix.tangsw.utils.GlideImageLoader;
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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情 拼单
 */
public class Group2Activity extends AActivity implements IWeiboHandler.Response {


    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_call)
    LinearLayout layCall;
    @BindView(R.id.sell)
    LinearLayout sell;
    @BindView(R.id.assess)
    LinearLayout assess;
    @BindView(R.id.item)
    LinearLayout item;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.oldprice)
    TextView oldprice;
    @BindView(R.id.goodsmome)
    TextView goodsmome;
    @BindView(R.id.shangjia)
    TextView shangjia;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_shangpin)
    LinearLayout llShangpin;


    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banner image URLs, appended from productImageList on a successful detail response and handed
     * to the banner in initBanner.
     */
    List<String> images = new ArrayList<>();


    private WebViewUtils webViewUtils;
    @BindView(R.id.webview)
    WebView webview;

    String shareUrl = "";//分享地址
    String shareTitle = "";//分享的标题
    String shareDesc = "";//分享的描述
    String shareLog = "";//分享的logo
    String shareImage = ""; //分享图片
    /**
     * Null until detail succeeds, then the launcher icon, then replaced by the shareImage picture
     * once Glide loads it; each share uses whichever value is current at that moment.
     */
    Bitmap bitmap = null;//分享的图片

    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.mi)
    TextView mi;
    boolean isShare = true;


    //订单传值
    String indentName = "";
    /**
     * Copied from the caller's "img" extra in onCreate and forwarded unchanged to
     * GroupIndentActivity; the detail response does not change it.
     */
    String indentImg = "";
    String indentPrice = "";
    /**
     * Set from the detail's CollageId and passed to the order screen; it is still empty if pay is
     * pressed before the detail arrives.
     */
    String CollageId = "";

    /**
     * QQ分享
     */
    Tencent mTencent;
    /**
     * Receives QQ share results, which reach it only because onActivityResult forwards them to
     * mTencent.
     */
    IUiListener qqShareListener;
    /**
     * Created and registered in init; onNewIntent hands Weibo replies to it with this activity as
     * the response handler.
     */
    private IWeiboShareAPI mWeiboShareAPI;

    @Override
    public int setlayout() {
        return R.layout.activity_group2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the title and visibility changes below; the call, sell,
        // assess, mi and llShangpin views are hidden and the share icon is shown.
        ButterKnife.bind(this);
        tvTitle.setText("商品详情");
        ivShare.setVisibility(View.VISIBLE);
        layCall.setVisibility(View.GONE);
        sell.setVisibility(View.GONE);
        assess.setVisibility(View.GONE);
        mi.setVisibility(View.GONE);
        llShangpin.setVisibility(View.GONE);
        indentImg = getIntent().getStringExtra("img");
    }

    @Override
    public void init() {
        // initWeb runs before detail, so the WebView client and settings are in place when the
        // detail response loads ProductContentUrl.
        initWeb();
        detail();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        qqShareListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                showToast("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                showToast("分享失败");
            }

            @Override
            public void onCancel() {

            }
        };

        // 注册微博分享
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    void initWeb() {
        // onResume, onPause and onDestroy all call webViewUtils, so it has to be created here
        // before those lifecycle calls are reached.
        webViewUtils = new WebViewUtils(webview);
        webview.getSettings().setSupportZoom(true);//设置支持缩放
        webview.getSettings().setBuiltInZoomControls(true);//启用内置缩放
        webview.getSettings().setDisplayZoomControls(false);//不显示缩放按钮
        webview.getSettings().setUseWideViewPort(true);//支持viewport

        // 允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE exists only from Lollipop onward, which is why the
            // version check is needed.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setDomStorageEnabled(true);
        //启用应用缓存
        webview.getSettings().setAppCacheEnabled(true);
        webview.addJavascriptInterface(activity, "android");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书错误时不继续加载
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                System.out.println(">>>url>>" + url);

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

            }
        });
    }

    /**
     * Called from the detail callback after images has been filled, so the banner starts with the
     * full list of URLs.
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }


    /**
     * Requests the group-buy detail for the "productid" extra, adding the stored userid when one
     * exists. On status 0 it fills the images, share fields, order fields and views; status -97
     * clears the userid and opens login; any other status toasts result. A JSONException toasts a
     * load failure, and both callbacks dismiss the dialog.
     */
    public void detail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", getIntent().getStringExtra("productid"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid","",getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid","",getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetCollageProductDetail, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.e(">>Group2Activity返回参数>>>", data);
                JSONObject jsonObject= null;
                try {
                    jsonObject = new JSONObject(data);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            JSONObject result = jsonObject.getJSONObject("result");
                            JSONObject part1 = result.getJSONObject("productDetail");
                            JSONObject part2 = result.getJSONObject("shareData");
                            // productImageList is read as a string and parsed again, so it works
                            // whether it arrives as a JSON array or as a string holding one. Each
                            // element is re-parsed the same way before its ImageUrl is taken.
                            JSONArray imgs = new JSONArray(result.getString("productImageList"));
                            for (int i = 0; i < imgs.length(); i++) {
                                JSONObject img = new JSONObject(String.valueOf(imgs.get(i)));
                                String imgUrl = img.getString("ImageUrl");
                                images.add(imgUrl);
                            }
                            initBanner();
                            //商品分享信息获取
                            shareTitle = part2.getString("shareTitle");
                            shareUrl = part2.getString("shareUrl");
                            shareDesc = part2.getString("shareDesc");
                            shareLog = part2.getString("shareLogo");
                            // shareImage is optional and defaults to empty. The other share fields
                            // are read with getString, so a missing one throws into the catch, and
                            // fields set earlier keep their new values.
                            shareImage = part2.optString("shareImage","");

                            indentName = part1.getString("ProductName");
                            indentPrice = part1.getString("CollagePrice");
                            CollageId = part1.getString("CollageId");
                            // The launcher icon serves as the share bitmap until Glide delivers
                            // the shareImage picture, which replaces it in onResourceReady.
                            bitmap = Tools.readBitMap(activity, R.mipmap.ic_launcher);
                            Glide.with(activity).load(shareImage).error(R.mipmap.ic_launcher).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    bitmap = Tools.drawableToBitmap(resource);
                                }
                            });
                            name.setText(part1.getString("ProductName"));
                            fee.setText("￥"+part1.getString("CollagePrice"));
                            oldprice.setText(part1.getString("MarketFee"));
                            // setFlags replaces the paint's flags with just the strike-through
                            // flag, so MarketFee shows as the crossed-out price.
                            oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            shangjia.setText("商家地址");
                            shopname.setText(part1.getString("ShopName"));
                            tvAddress.setText(part1.getString("ShopAddress"));
                            // The product description is rendered from ProductContentUrl in the
                            // WebView configured by initWeb.
                            webview.loadUrl(part1.getString("ProductContentUrl"));
                            num.setText(part1.getString("CollagePeopleCount"));
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("商品信息加载失败");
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


    @OnClick({R.id.iv_share, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                new PopupShare(activity, handler, view);
                break;
            case R.id.bt_pay:
                Intent intent = new Intent(activity,GroupIndentActivity.class);
                intent.putExtra("name",indentName);
                intent.putExtra("img",indentImg);
                intent.putExtra("price",indentPrice);
                intent.putExtra("CollageId",CollageId);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Created with the looper of the thread that builds the activity. msg.what selects the
     * channel, and each channel reads the share fields and bitmap as they stand when the message
     * arrives.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://微信
                    HYWXShareFunc.shareImageWX(activity, ShareType.shareWechat, new ShareBean(shareUrl, R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    isShare = true;
                    break;
                case 1://朋友圈
                    HYWXShareFunc.shareImageWX(activity, ShareType.shareTimeLine, new ShareBean(shareUrl, R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    isShare = true;
                    break;
                case 2://QQ
                    shareToQQ();
                    isShare = true;
                    break;
                case 3: //微博
                    // Weibo sharing proceeds only once READ_PHONE_STATE is granted. The callback
                    // is set before the request, so it is in place when the result arrives.
                    String[] IPermission = new String[]{Manifest.permission.READ_PHONE_STATE};
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean connect) {
                            if (connect) {
                                shareWp();
                                isShare = true;
                            }

                        }
                    });
                    RequestPermission(IPermission);
                    break;

            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        // Weibo replies arrive through a new intent and are handed to this activity's onResponse.
        super.onNewIntent(intent);
        // 接收微博客户端返回的数据
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }


    @Override
    protected void onResume() {
        webViewUtils.onResume();
        super.onResume();
    }


    @Override
    protected void onPause() {
        webViewUtils.onPause();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Destroys the WebView through webViewUtils before the activity itself is torn down.
        webViewUtils.onDestroy();
        super.onDestroy();
    }


    /**
     * QQ 分享
     */
    public void shareToQQ() {
        // ShareUtils first saves the share image, from bitmap and shareImage, to a local file. QQ
        // is called only inside the saveLocal callback, using that file's path.
        ShareUtils.imgUrlSaveLocal(bitmap, shareImage, new ShareUtils.ImgSaveLocalListener() {
            @Override
            public void saveLocal(String localPath) {
                Bundle params = new Bundle();
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", localPath); // 本地图片路径
                params.putString("appName", "示例商城");
                mTencent.shareToQQ(activity, params, qqShareListener);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results so the Tencent SDK can report the QQ share outcome to qqShareListener;
        // mTencent stays null until init runs.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }


    //新浪微博分享
    public void shareWp() {
        // Builds the Weibo share from the same title, description, URL and bitmap as the other
        // channels, passing this activity as the response handler.
        ShareBean shareBean = new ShareBean();

        shareBean.setDesc(shareDesc);
        shareBean.setShare_icon(R.mipmap.ic_launcher);
        shareBean.setShareUrl(shareUrl);
        shareBean.setTitle(shareTitle);
        shareBean.setShareLogo(bitmap);
        HYWeiboShareFunc.share(activity, shareBean, this);
    }


    @Override
    public void onResponse(BaseResponse baseResponse) {

    }
}
