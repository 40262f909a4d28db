/*
 * Shows one VIP meal product and lets the user buy or share it. start opens it for a result with a
 * product id, a VIP id and a price; init reads these, builds the views and requests the details.
 * The response fills the text fields, web page, image banner and share bitmap. Buying opens a pay
 * dialog that finishes with RESULT_OK on success, or cancels the created order on failure. Sharing
 * opens a popup that posts a channel code to the handler, which sends the share to WeChat, WeChat
 * Moments, QQ or Weibo.
 */
package com.alvatix.tangsw.second.activity.meal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.base.utils.WebViewUtils;
import com.alvatix.base.utils.text.SpanUtils;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.base.view.TitleView;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.ProductImageLoader;
import com.alvatix.tangsw.second.bean.json.MealDetailJSON;
import com.alvatix.tangsw.second.bean.json.MealPayOrderInfoJSON;
import com.alvatix.tangsw.second.bean.json.ProductImageJSON;
import com.alvatix.tangsw.second.bean.json.ProductJSON;
import com.alvatix.tangsw.second.bean.rec.meal.MealProDetailsRec;
import com.alvatix.tangsw.second.bean.req.meal.CancelUserVipOrderReq;
import com.alvatix.tangsw.second.bean.req.meal.MealProDetailsReq;
import com.alvatix.tangsw.second.dialog.pay.MealPayWayDialogFragment;
import com.alvatix.tangsw.second.dialog.pay.base.PayWayDialogFragment;
import com.alvatix.tangsw.second.utils.ShareUtils;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.view.PopupShare;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 套餐详情
 */
public class MealProDetailsActivity extends BlueTitleActivity implements IWeiboHandler.Response {

    /**
     * Intent extra keys shared by start and initData; both sides must use the same constant.
     */
    private static final String PRODUCT_ID = "productId";
    private static final String VIP_ID = "vipId";
    private static final String VIP_PRICE = "vipPrice";

    /**
     * Filled from getIntExtra, so -1 means the extra was absent.
     */
    private Integer productId;
    private Integer vipId;
    /**
     * Price text as passed in, e.g. "500.00". It is displayed as is, compared as a string to pick
     * the score label, and parsed to a double for payment.
     */
    private String vipPrice;

    private Banner banner;
    private WebView webView;
    private WebViewUtils webViewUtils;
    private IWeiboShareAPI mWeiboShareAPI;
    /**
     * Product from the latest successful detail response, set in reqData's callback.
     */
    private ProductJSON item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal_pro_details;
    }

    @Override
    protected void init(TitleView mTitle) {
        // initData must set productId before reqData sends it. initView must find the banner and
        // web view before the response reaches showDetails.
        mTitle.setTitle("套餐详情");
        initShare();
        initData();
        initView();

        reqData();
    }

    private void initShare() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());

        // QQ reports the outcome here only because onActivityResult forwards results to mTencent;
        // a cancelled share shows no message.
        qqShareListener = new IUiListener() {
            @Override
            public void onComplete(final Object response) {
                Tip.showShort("分享成功");
            }

            @Override
            public void onError(UiError e) {
                Tip.showShort("分享失败");
            }

            @Override
            public void onCancel() {
            }
        };

        mWeiboShareAPI= WeiboShareSDK.createWeiboAPI(mActivity, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    private void initData() {
        Intent intent = getIntent();
        // Both ids default to -1, so a launch missing either one finishes the activity.
        productId = intent.getIntExtra(PRODUCT_ID, -1);
        vipId = intent.getIntExtra(VIP_ID, -1);
        if (productId == -1 || vipId == -1) {
            finish();
            return;
        }
        vipPrice = intent.getStringExtra(VIP_PRICE);
    }

    private void initView() {
        banner = findViewById(R.id.banner);
        webView = findViewById(R.id.web_view);
        // The wrapper is driven through the web view's lifecycle in onResume, onPause and
        // onDestroy.
        webViewUtils = new WebViewUtils(webView);

        // The pay button and the title share icon use the same listener, which dispatches on the
        // view id.
        findViewById(R.id.tv_pay).setOnClickListener(onClickListener);
    }

    private void reqData() {
        new MealProDetailsReq(productId).doRequest(new MyHttpCallBack<MealProDetailsRec>(mActivity) {
            @Override
            public void onResult(MealProDetailsRec bean) {
                item = bean.getResult().getDetail();
                showDetails(bean.getResult());
            }
        });
    }

    /**
     * The parameter holds the product detail, the image list for the banner and the share image
     * URL; it shadows the field of the same name.
     */
    private void showDetails(MealDetailJSON item) {
        ProductJSON pro = item.getDetail();

        TextView textView = findViewById(R.id.tv_pro_name);
        textView.setText(pro.getProductName());

        TextView tvVipPrice = findViewById(R.id.tv_pro_price_range);
        // The price comes from the intent, not from the product in the response.
        tvVipPrice.setText(String.format("￥%s", vipPrice));
        // The score label is chosen by exact price text: "500.00" gives +1 and "2000.00" gives +5.
        // Any other text, including "500.0" or "1000.00", gives +15.
        if(vipPrice.equals("500.00")){
            TextView tvSrcore = findViewById(R.id.tv_score);
            tvSrcore.setText("+1积分");
        }else if(vipPrice.equals("2000.00")){
            TextView tvSrcore = findViewById(R.id.tv_score);
            tvSrcore.setText("+5积分");
        }else {
            TextView tvSrcore = findViewById(R.id.tv_score);
            tvSrcore.setText("+15积分");
        }

        TextView tvMarketFee = findViewById(R.id.tv_pro_market_price);
        // For a market fee of 680 this passes "￥680" and the full label "市场价: ￥680".
        tvMarketFee.setText(SpanUtils.getStrikethroughSpan("￥" + pro.getMarketFee(),
                String.format("市场价: ￥%s", pro.getMarketFee())));

        TextView tvSaleCount = findViewById(R.id.tv_pro_sales);
        tvSaleCount.setText(String.format("销量: %s", pro.getSaleCount()));

        TextView tvDetails = findViewById(R.id.tv_shop_content);
        tvDetails.setText("套餐介绍");

        // The product description is a remote page loaded into the web view, not text from the
        // response.
        webView.loadUrl(pro.getProductDetailUrl());

        initBanner(item.getImageList());
        shareimage = item.getShareImage();
        // The launcher icon serves as the share bitmap until Glide delivers the share image. If
        // loading fails, onResourceReady is not called and the icon stays.
        bitmap = Tools.readBitMap(mActivity, R.mipmap.ic_launcher);
        Glide.with(mActivity)
                .load(shareimage)
                .error(R.mipmap.ic_launcher)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Replaces the fallback bitmap; only shares started after this point use
                        // the loaded image.
                        bitmap = Tools.drawableToBitmap(resource);
                    }
                });



    }

    private void initBanner(List<ProductImageJSON> imageList) {
        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ProductImageLoader());

        //设置图片
        banner.setImages(imageList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    protected void onResume() {
        // Web view and banner autoplay resume here and stop in onPause, so neither runs while the
        // screen is hidden.
        webViewUtils.onResume();
        banner.startAutoPlay();
        super.onResume();
    }

    @Override
    protected void onPause() {
        webViewUtils.onPause();
        banner.stopAutoPlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webViewUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    protected View createTitleRight() {
        // The inflated title view uses the shared listener, so its click reaches the share case
        // only if its id is iv_title_right.
        View view = View.inflate(mActivity, R.layout.layout_title_right_iv, null);
        view.setOnClickListener(onClickListener);
        return view;
    }

    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View v) {
            switch (v.getId()) {
                case R.id.iv_title_right: //分享
                    // The popup receives the handler; the channel the user picks arrives as the
                    // what code in handleMessage.
                    new PopupShare(mActivity,handler,v);
                    break;
                case R.id.tv_pay:   //立即购买
                    // Builds the order from the intent values, e.g. "2000.00" becomes 2000.0
                    // together with vipId and productId. Balance payment is hidden, and the cancel
                    // prompt asks the user to confirm abandoning the VIP payment.
                    MealPayOrderInfoJSON json = new MealPayOrderInfoJSON(Double.valueOf(vipPrice), vipId, productId);
                    json.setCancelMessage("是否确定取消vip套餐支付");
                    json.setShowBalance(false);
                    new MealPayWayDialogFragment()
                            .setData(json)
                            .setOnPayWayConfirmListener(new PayWayDialogFragment.OnPayWayConfirmListener() {
                                @Override
                                public void onPayClick(boolean isPaySuccess, Integer orderId) {
                                    // On success RESULT_OK goes back to the list screen, which in
                                    // turn finishes with RESULT_OK.
                                    if (isPaySuccess) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        // On failure a created order (non-null id) is cancelled on
                                        // the server and the response is ignored. With no id,
                                        // nothing is sent.
                                        if (orderId != null) {
                                            new CancelUserVipOrderReq(orderId).doRequest(new MyHttpCallBack(mActivity) {
                                                @Override
                                                public void onResult(BaseRec bean) {

                                                }
                                            });
                                        }
                                    }
                                }
                            })
                            .show(getSupportFragmentManager(), "MealPayWayDialogFragment");
                    break;
            }
        }
    };
    /**
     * Created in initShare; onActivityResult checks it for null before forwarding.
     */
    Tencent mTencent;
    IUiListener qqShareListener;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so share
     * calls run on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Codes 0 and 1 send the same ShareBean, built from the share fields and the
                // current bitmap, to a WeChat chat or to Moments.
                case 0:
                    HYWXShareFunc.shareImageWX(mActivity, ShareType.shareWechat,
                            new ShareBean(shareUrl, R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    isShare=true;
                    break;
                case 1:
                    //真正发送到朋友圈的逻辑
                    HYWXShareFunc.shareImageWX(mActivity, ShareType.shareTimeLine,
                            new ShareBean(shareUrl, R.mipmap.ic_launcher, shareTitle,shareDesc, bitmap));
                    isShare=true;
                    break;
                case 2:
                    shareToQQ();
                    isShare=true;
                    break;
                // Weibo sharing starts only after READ_PHONE_STATE is granted; a denial drops the
                // share without a message.
                case 3:
                {
                    RxPermissions rxPermissions = new RxPermissions(mActivity);
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if(aBoolean){
                                        shareWp();
                                        isShare=true;
                                    }
                                }
                            });
                }
                break;
            }
        }
    };

    public void shareToQQ() {
        // QQ's image share takes a local file path, so the current bitmap is saved first and the
        // share is sent from the save callback.
        ShareUtils.imgUrlSaveLocal(bitmap, shareimage,new ShareUtils.ImgSaveLocalListener() {
            @Override
            public void saveLocal(String path) {
                Bundle params = new Bundle();
                // 分享类型：纯图片
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", path);//分享的本地路径
                params.putString("appName", "示例应用");
                mTencent.shareToQQ(mActivity, params, qqShareListener);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ share results reach qqShareListener only through this forwarding.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }
    /*******************分享 开始 ********************/
    String shareUrl="";
    String shareTitle="";
    String shareDesc="";
    String shareLog="";
    String shareimage="";
    Bitmap bitmap=null;
    boolean isShare=true;

    /**
     * Builds the Weibo share from the share fields; this activity is passed as the response
     * handler, and onResponse does nothing with the response.
     */
    public void shareWp(){
        ShareBean bean=new ShareBean();
        bean.setDesc(shareDesc);
        bean.setShare_icon(R.mipmap.ic_launcher);
        bean.setShareUrl(shareUrl);
        bean.setTitle(shareTitle);
        bean.setShareLogo(bitmap);
        HYWeiboShareFunc.share(mActivity,bean,this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }
/*******************分享  结束********************/

    /**
     * 开启界面方法
     */
    public static void start(Activity mActivity, int requestCode, Integer vipId, String vipPrice, Integer productId) {
        // Opened for a result, so the caller learns when the purchase completes.
        Intent intent = new Intent(mActivity, MealProDetailsActivity.class);
        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra(VIP_ID, vipId);
        intent.putExtra(VIP_PRICE, vipPrice);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
