/*
 * Shows one mall product and lets the user pick a spec, buy it or share it. The product id comes
 * from the launching Intent, and a detail request fills the name, price and shop text. The same
 * response loads the description URL into the WebView, feeds the image list to the banner and
 * gives the price list to the spec dialog. Confirming in that dialog either opens login or opens
 * the confirm-order screen with the product filled in. The share fields come from the response's
 * share data, and the title-right button opens PopupShare, whose handler messages 0–3 send to
 * WeChat friend, WeChat timeline, QQ or Weibo.
 */
package com.alvatix.tangsw.second.activity.store;

import android.Manifest;
import android.content.Context;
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
import com.alvatix.base.utils.text.StringUtils;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.ProductImageLoader;
import com.alvatix.tangsw.second.bean.json.AddMallOrderInfo;
import com.alvatix.tangsw.second.bean.json.ProductDetailJSON;
import com.alvatix.tangsw.second.bean.json.ProductImageJSON;
import com.alvatix.tangsw.second.bean.json.ProductJSON;
import com.alvatix.tangsw.second.bean.json.ShareData;
import com.alvatix.tangsw.second.bean.rec.store.GetMallProductDetailRec;
import com.alvatix.tangsw.second.bean.req.store.GetMallProductDetailReq;
import com.alvatix.tangsw.second.dialog.SpecTangStoreDialogFragment;
import com.alvatix.tangsw.second.utils.ShareUtils;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.view.PopupShare;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 唐僧商城-商品详情
 *
 */

public class StoreProDetailsActivity extends BlueTitleActivity implements IWeiboHandler.Response {

    /**
     * Intent extra key: start() writes the product id under it and initData() reads it back.
     */
    private static final String PRODUCT_ID = "productId";
    /**
     * Boxed from getIntExtra with a default of -1, so -1 means the extra was absent.
     */
    private Integer productId;

    private Banner banner;
    private WebView webView;
    private WebViewUtils webViewUtils;

    /**
     * Set only when the detail response arrives; onConfirm reads its id, name and thumbnail to
     * complete the order.
     */
    private ProductJSON productJSON;

    //******************************第三方分享相关************************************
    String shareUrl = "";
    String shareTitle = "";
    String shareDesc = "";
    String shareLog = "";
    String shareimage = "";
    /**
     * Shared image for every share path: null at first, set to the launcher icon in showDetails,
     * then replaced once Glide has loaded the share image.
     */
    Bitmap bitmap = null;
    boolean isShare = true;
    //******************************第三方分享相关************************************

    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View v) {
            // The spec row and the buy button both open the same spec dialog, where the buy count
            // and spec are chosen and then confirmed.
            switch (v.getId()) {
                case R.id.iv_title_right://右
                    new PopupShare(mActivity, handler, v);
                    break;
                case R.id.layout_select_sku://选规格
                case R.id.tv_pay://立即购买
                    // specDialogFragment is created in initData(), so these clicks depend on
                    // init() having run it first.
                    specDialogFragment.show(getSupportFragmentManager(), "SpecTangStoreDialogFragment");
                    break;
            }
        }
    };

    private TextView tvSku;

    /**
     * Request code given to the confirm-order screen; its result also arrives in onActivityResult
     * below.
     */
    private static final int REQ_CONFIRM_ORDER = 34;
    private SpecTangStoreDialogFragment specDialogFragment;

    @Override
    protected void init(TitleView title) {
        title.setTitle("商品详情");

        // Order matters: initData reads productId and builds the dialog, and initView binds the
        // views that reqData's callback fills.
        initShare();
        initData();

        initView();
        reqData();
    }

    //*****************************第三方分享相关**************************************
    Tencent mTencent;
    IUiListener qqShareListener;
    private IWeiboShareAPI mWeiboShareAPI;

    /**
     * Creates the QQ client with its result listener and registers the Weibo API, so both are
     * ready before any share message is handled.
     */
    private void initShare() {
        //*****************************qq****************************
        // 第一参数为appid
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        qqShareListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // A successful QQ share shows a toast; a cancelled one shows nothing.
                Tip.showShort("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                Tip.showShort("分享失败");
            }

            @Override
            public void onCancel() {

            }
        };

        //*****************************微博分享初始化**************************************
        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mActivity, "YOUR_WEIBO_APP_KEY");
        // 注册到微博
        mWeiboShareAPI.registerApp();
    }


    private void initData() {
        productId = getIntent().getIntExtra(PRODUCT_ID, -1);
        if (productId == -1) {
            finish();
            return;
        }


        // The dialog is created here but has no price data until showDetails calls setData.
        specDialogFragment = new SpecTangStoreDialogFragment();
        specDialogFragment.setOnChangeListener(new SpecTangStoreDialogFragment.OnChangeListener() {
            @Override
            public void onChange(SpecTangStoreDialogFragment dialogFragment, int buyCount, String specName) {
                // Shows the chosen spec name in the SKU row each time the selection changes.
                tvSku.setText(StringUtils.getValueByDefault(specName));
            }

            @Override
            public void onConfirm(SpecTangStoreDialogFragment dialogFragment, AddMallOrderInfo orderInfo) {
                // An empty stored "userid" counts as not logged in, so the login screen opens and
                // no order is started.
                if (MySharedPreference.get("userid", "", MyApplication.getInstance()).equals("")) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The dialog supplies the count and spec; the product id, name and thumbnail come
                // from the loaded detail.
                orderInfo.updateProductInfo(productJSON.getProductId(), productJSON.getProductName(), productJSON.getProductThumbnail());
                StoreConfirmOrderActivity.start(mActivity, REQ_CONFIRM_ORDER, orderInfo);
            }
        });
    }

    private void initView() {
        tvSku = findViewById(R.id.tv_sku);
        banner = findViewById(R.id.banner);
        webView = findViewById(R.id.web_view);
        webViewUtils = new WebViewUtils(webView);
        findViewById(R.id.layout_select_sku).setOnClickListener(onClickListener);
        findViewById(R.id.tv_pay).setOnClickListener(onClickListener);
    }


    /**
     * 主接口请求
     */
    private void reqData() {
        new GetMallProductDetailReq(productId)
                .doRequest(new MyHttpCallBack<GetMallProductDetailRec>(mActivity) {
                    @Override
                    public void onResult(GetMallProductDetailRec bean) {
                        // Keeps the product detail for onConfirm before rendering the whole
                        // result.
                        productJSON = bean.getResult().getProductDetail();
                        showDetails(bean.getResult());
                    }
                });
    }

    private void showDetails(ProductDetailJSON item) {
        ProductJSON productDetail = item.getProductDetail();
        ((TextView) findViewById(R.id.tv_pro_name)).setText(productDetail.getProductName());
        ((TextView) findViewById(R.id.tv_pro_price_range)).setText(String.format("￥%s", productDetail.getProductPrice()));
        ((TextView) findViewById(R.id.tv_pro_market_price))
                .setText(SpanUtils.getStrikethroughSpan("￥" + productDetail.getMarketPrice(), String.format("市场价: ￥%s", productDetail.getMarketPrice())));
        ((TextView) findViewById(R.id.tv_pro_sales)).setText(String.format("销量: %s", productDetail.getSaleCount()));

        ((TextView) findViewById(R.id.tv_shop_name)).setText(productDetail.getShopName());
        ((TextView) findViewById(R.id.tv_shop_content)).setText(productDetail.getShopContent());

        webView.loadUrl(productDetail.getProductContentUrl());
        initBanner(item.getProductImageList());

        // Hands the price list to the spec dialog, which drives onChange and onConfirm.
        specDialogFragment.setData(item.getPriceList());

        ShareData shareData = item.getShareData();
        // With no share data, the share fields keep their earlier values, which start as empty
        // strings.
        if (shareData != null) {
            shareTitle = shareData.getShareTitle();
            shareUrl = shareData.getShareUrl();
            shareDesc = shareData.getShareDesc();
            shareLog = shareData.getShareLogo();
            shareimage = shareData.getShareimage();
        }


        // Sets the launcher icon first, so a share made before the Glide load finishes still has a
        // bitmap.
        bitmap = Tools.readBitMap(mActivity, R.mipmap.ic_launcher);
        Glide.with(mActivity)
                .load(shareimage)
                .error(R.mipmap.ic_launcher)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Runs asynchronously and swaps in the loaded image as the share bitmap.
                        bitmap = Tools.drawableToBitmap(resource);
                    }
                });
    }

    /**
     * Binds the product images through ProductImageLoader and rotates them automatically every
     * 2000 ms.
     */
    private void initBanner(List<ProductImageJSON> images) {

        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ProductImageLoader());
        //设置图片集合
        banner.setImages(images);
        // 设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(2000);
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // 设置点击监听
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    // 开始载入
    @Override
    protected void onResume() {
        // Paired with onPause: the WebView and banner autoplay resume here and stop there.
        webViewUtils.onResume();
        banner.startAutoPlay();
        super.onResume();
    }

    // 停止载入
    @Override
    protected void onPause() {
        webViewUtils.onPause();
        banner.stopAutoPlay();
        super.onPause();
    }

    // 销毁
    @Override
    protected void onDestroy() {
        webViewUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_pro_details;
    }


    /*=========================分享区域============================*/
    @Override
    protected View createTitleRight() {
        // The title-right view uses the shared click listener, which opens PopupShare with this
        // activity's handler.
        View view = View.inflate(mActivity, R.layout.layout_title_right_iv, null);
        view.setOnClickListener(onClickListener);
        return view;
    }

    /*=========================分享区域============================*/
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is the share target picked in PopupShare: 0 WeChat friend, 1 timeline, 2
            // QQ, 3 Weibo.
            switch (msg.what) {

                case 0://微信朋友
                    HYWXShareFunc.shareImageWX(mActivity, ShareType.shareWechat, new ShareBean(shareUrl, R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    isShare = true;
                    break;
                case 1://微信朋友圈
                    HYWXShareFunc.shareImageWX(mActivity, ShareType.shareTimeLine, new ShareBean(shareUrl, R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    isShare = true;
                    break;
                case 2://QQ分享
                    shareToQQ();
                    isShare = true;
                    break;
                case 3://微博分享
                    // Weibo sharing first asks for READ_PHONE_STATE and shares only if it is
                    // granted; a denial does nothing.
                    RxPermissions rxPermissions = new RxPermissions(mActivity);
                    rxPermissions
                            .request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        shareWp();
                                        isShare = true;
                                    }
                                }
                            });
                    break;
            }
        }
    };


    public void shareToQQ() {
        // QQ gets an image-only share, which needs a local file, so ShareUtils saves the image
        // first and builds the bundle in the callback with the saved path.
        ShareUtils.imgUrlSaveLocal(bitmap, shareimage, new ShareUtils.ImgSaveLocalListener() {
            @Override
            public void saveLocal(String filePath) {
                Bundle bundle = new Bundle();
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);//纯图分享
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, filePath);//待分享图片的本地路径
                bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "唐僧网");
                mTencent.shareToQQ(mActivity, bundle, qqShareListener);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results to the Tencent SDK so qqShareListener gets its callbacks; results for
        // REQ_CONFIRM_ORDER also arrive here but are only forwarded to Tencent.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }


    //微博分享
    public void shareWp() {
        // Builds the Weibo payload from the same share fields and bitmap, with this activity as
        // the response handler.
        ShareBean bean = new ShareBean();
        bean.setDesc(shareDesc);
        bean.setShare_icon(R.mipmap.ic_launcher);
        bean.setShareUrl(shareUrl);
        bean.setTitle(shareTitle);
        bean.setShareLogo(bitmap);
        HYWeiboShareFunc.share(mActivity, bean, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    public static void start(Context context, Integer productId) {
        // Puts the product id under PRODUCT_ID, which initData requires or else it finishes the
        // activity.
        Intent intent = new Intent(context, StoreProDetailsActivity.class);
        intent.putExtra(PRODUCT_ID, productId);
        context.startActivity(intent);
    }
}
