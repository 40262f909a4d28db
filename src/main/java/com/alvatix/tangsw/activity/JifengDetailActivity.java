/*
 * Shows one points-mall product, chosen by the "productid" intent extra, and lets the user redeem
 * it, favourite it or share it. init sets up the title bar, the QQ and Weibo share clients and the
 * WebView helper, then calls GetScoreProductInfo. That request's success callback parses the
 * result into integralProductDetail and fills the text views, sub-product rows, banner and
 * favourite icon. It also stores dataJson and the share fields that the click handlers and share
 * methods read later. Redeeming and favouriting both need a stored userid; without one the login
 * screen opens instead, and sharing goes through PopupShare and the handler's message codes.
 */
package com.alvatix.tangsw.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.base.utils.WebViewUtils;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.jifen.JiFenOrderActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.bean.IntegralProductDetail;
import com.alvatix.tangsw.bean.ProductDetailBanner;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.GlideImageLoader;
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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JifengDetailActivity extends AActivity implements IWeiboHandler.Response{

    boolean isShouChang = false;
    private WebViewUtils webViewUtils;
    LinearLayout item;

    TextView tvTitleIn;
    TextView tvPrice;
    TextView tvJifeng;
    TextView tvSaled;
    TextView tvDetail;
    TextView tvValidity;
    TextView tvInvalidity;
    TextView tvUseTime;
    TextView tvCanTime;
    TextView tvUseRule;
    TextView tvVipFee;
    Banner banner;
    ImageView ivShare;
    TextView tvTitle;
    ImageView ivR;
    WebView mWebView;
    Tencent mTencent;
    @Override
    public int setlayout() {
        return R.layout.ac_jifeng_detail;
    }
    IntegralProductDetail integralProductDetail;
    /**
     * Raw "result" object of the last successful detail response as a string. It stays empty until
     * then and is passed unchanged to JiFenOrderActivity.
     */
    String dataJson = "";
    /**
     * The share fields are filled only by a successful detail response, so a share started before
     * it arrives uses these empty values.
     */
    String shareUrl = "";
    String shareTitle = "";
    String shareDesc = "";
    String shareLogo = "";
    /**
     * Thumbnail for WeChat shares. It is null until the detail loads, then set to the launcher
     * icon, then replaced by the share logo once Glide delivers it. A share made before the
     * download finishes, or after it fails, keeps the launcher icon.
     */
    Bitmap bitmap = null;
    private IWeiboShareAPI mWeiboShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("商品详情");
        ivShare.setVisibility(View.VISIBLE);
        tvVipFee.setVisibility(View.GONE);
        // Neutral star until GetScoreProductInfo swaps in the favourite or non-favourite icon from
        // the response.
        ivR.setImageResource(R.mipmap.icon_sc_3x);
        ivR.setVisibility(View.VISIBLE);
        // mTencent and qqShareListener must exist before shareToQQ runs. The listener toasts the
        // SDK's result or error text and ignores a cancel.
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

        // Registers with Weibo here because shareWp relies on this activity as the Weibo response
        // handler.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();

        webViewUtils = new WebViewUtils(mWebView);

        // Called last because its callback writes into the views and fields set up above.
        GetScoreProductInfo();
    }
    /**
     * Collects the banner URLs in list order and configures the carousel: Glide loading,
     * depth-page transition, auto-play every 2000 ms, and clicks that do nothing. An empty list
     * starts the banner with no images.
     */
    private void initBanner(List<ProductDetailBanner> productDetailBanners) {
        List<String> images = new ArrayList<>();
        for (ProductDetailBanner productDetailBanner : productDetailBanners) {
            images.add(productDetailBanner.getUrl());
        }

        //设置图片加载器
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();
    }

    /**
     * Views without a case here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change:
                // An empty stored userid means no user is logged in, so the login screen opens
                // instead of the order screen.
                if ("".equals(MySharedPreference.get("userid", "", getApplicationContext()))) {
                    startActivity(new Intent(JifengDetailActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(JifengDetailActivity.this, JiFenOrderActivity.class);
                    // If the detail request has not yet succeeded, the order screen receives an
                    // empty dataJson.
                    intent.putExtra("dataJson", dataJson);
                    intent.putExtra("productid", getIntent().getStringExtra("productid"));
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                // The popup gets the handler, and the chosen target comes back as a Message whose
                // what value picks the share path.
                PopupShare popupShare = new PopupShare(activity, handler, view);
                break;
            case R.id.iv_r:
                // Same login check as redeeming; only a logged-in user can toggle the favourite.
                if ("".equals(MySharedPreference.get("userid", "", getApplicationContext()))) {
                    startActivity(new Intent(JifengDetailActivity.this, LoginActivity.class));
                } else {
                    UserScoreProductFavorites();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 积分商城商品详情/GetScoreProductInfo
     */
    public void GetScoreProductInfo() {
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productid", getIntent().getStringExtra("productid"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            hashMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetScoreProductInfo, hashMap, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>积分商城商品详情返回参数>>>", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 0) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        // Kept as a string so it can be forwarded through an Intent extra without
                        // re-serialising.
                        dataJson = jsonObject.getString("result");
                        Gson gson = new Gson();
                        Type type = new TypeToken<IntegralProductDetail>() {
                        }.getType();
                        integralProductDetail = gson.fromJson(jsonObject.getString("result"), type);
                        shareUrl = integralProductDetail.getShareurl();
                        shareTitle = integralProductDetail.getSharetitle();
                        shareDesc = integralProductDetail.getSharedesc();
                        shareLogo = integralProductDetail.getSharelogo();
                        // Sets the launcher icon first as a fallback, then loads the logo
                        // asynchronously. Only onResourceReady replaces bitmap, so a failed load
                        // leaves the fallback in place.
                        bitmap = Tools.readBitMap(activity, R.mipmap.ic_launcher);
                        Glide.with(activity).load(shareLogo).error(R.mipmap.ic_launcher).into
                                (new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                                            glideAnimation) {
                                        bitmap = Tools.drawableToBitmap(resource);
                                    }
                                });
                        tvTitleIn.setText(integralProductDetail.getProductname());
                        tvPrice.setText("￥" + integralProductDetail.getSale_fee());
                        tvJifeng.setText("+" + integralProductDetail.getNeedscore() + "积分");
                        tvSaled.setText("已售" + integralProductDetail.getSalecount());
                        tvDetail.setText(integralProductDetail.getProductdesc());
                        tvValidity.setText(integralProductDetail.getCandate());
                        tvInvalidity.setText(integralProductDetail.getNocandate());
                        tvUseTime.setText(integralProductDetail.getUsetime());
                        String canstarttime = integralProductDetail.getCanstarttime();
                        String canendtime = integralProductDetail.getCanendtime();
                        // Slashes become dashes so the yyyy-MM-dd pattern can parse both dates.
                        // Formatting them again pads single-digit months and days to two digits.
                        // If parsing fails, the ParseException skips everything below: rule text,
                        // VIP fee, web page, sub-products, favourite icon and banner.
                        canstarttime = canstarttime.replace("/", "-");
                        canendtime = canendtime.replace("/", "-");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date start = simpleDateFormat.parse(canstarttime);
                        Date end = simpleDateFormat.parse(canendtime);
                        tvCanTime.setText(simpleDateFormat.format(start) + " 至 " +
                                simpleDateFormat.format(end));
                        tvUseRule.setText(integralProductDetail.getProductmemo());
                        tvVipFee.setText("VIP价￥" + integralProductDetail.getVip_fee());
                        mWebView.loadUrl(integralProductDetail.getProductdetailurl());
                        // Runs only after integralProductDetail is assigned, since Pint reads its
                        // sub-product list.
                        Pint();
                        // Only the exact string "1" counts as favourited; any other value shows
                        // the plain icon.
                        if (integralProductDetail.getIsfavourite().equals("1")) {
                            ivR.setImageResource(R.mipmap.icon_sc_xz);
                        } else {
                            ivR.setImageResource(R.mipmap.icon_sc);
                        }
                        initBanner(integralProductDetail.getImages());
                    } else {
                        showToast(jsonObject.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached both on success and after a caught JSON or date exception, so the dialog
                // closes in those cases too.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

    /**
     * 用户积分商品收藏/UserScoreProductFavorites
     */
    public void UserScoreProductFavorites() {
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productid", getIntent().getStringExtra("productid"));
        hashMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserScoreProductFavorites, hashMap, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>返回参数>>>", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            ivR.setImageResource(R.mipmap.icon_sc_xz);
                            break;
                        case 1:
                            ivR.setImageResource(R.mipmap.icon_sc);
                            break;
                        case -98:
                            showToast(jsonObject.getString("result"));
                            break;
                        case -97:
                            // Clearing userid makes later redeem and favourite clicks go straight
                            // to login, because onClick checks for an empty value.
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

    /**
     * Clears the container first so a repeated detail load does not duplicate rows, then inflates
     * one row per sub-product showing its name, price and count in list order.
     */
    private void Pint() {
        item.removeAllViews();
        for (int i = 0; i < integralProductDetail.getSubproduct().size(); i++) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_product_detail, null);
            TextView tvgoodsname = (TextView) inflate.findViewById(R.id.goodsname);
            TextView tvgoodsfee = (TextView) inflate.findViewById(R.id.goodsfee);
            TextView tvgoodsnum = (TextView) inflate.findViewById(R.id.goodsnum);
            tvgoodsname.setText(integralProductDetail.getSubproduct().get(i).getName());
            tvgoodsfee.setText(integralProductDetail.getSubproduct().get(i).getPrice());
            tvgoodsnum.setText(integralProductDetail.getSubproduct().get(i).getCount());
            item.addView(inflate);
        }
    }


    IUiListener qqShareListener;
    /**
     * Builds the QQ share bundle from the fields the detail response stored. The app name is fixed
     * text, and the result goes to qqShareListener.
     */
    public void shareToQQ(){
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareLogo);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareDesc);
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "唐僧网");
        mTencent.shareToQQ(this, bundle, qqShareListener);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    /**
     * 微博分享
     */
    public void shareWp() {
        ShareBean shareBean = new ShareBean();
        shareBean.setDesc(shareDesc);
        shareBean.setShare_icon(R.mipmap.ic_launcher);
        shareBean.setShareUrl(shareUrl);
        shareBean.setTitle(shareTitle);
        HYWeiboShareFunc.share(activity, shareBean, this);
    }

    @Override
    protected void onResume() {
        // The WebView follows the activity's resume, pause and destroy so the loaded page is
        // paused and released along with the screen.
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
        webViewUtils.onDestroy();
        super.onDestroy();
    }

    /**
     * Receives the target chosen in PopupShare. 0 shares to a WeChat chat, 1 to the WeChat
     * timeline, 2 to QQ, 3 to Weibo, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    HYWXShareFunc.shareWX(activity, ShareType.shareWechat, new ShareBean(shareUrl,
                            R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    break;
                case 1:
                    HYWXShareFunc.shareWX(activity, ShareType.shareTimeLine, new ShareBean(shareUrl,
                            R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    break;
                case 2:
                    shareToQQ();
                    break;
                case 3:
                    String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                    // The callback is set before the request so the grant result reaches it.
                    // shareWp runs only when READ_PHONE_STATE is granted; a refusal does nothing.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean is) {
                            if (is) {
                                shareWp();
                            }
                        }
                    });
                    RequestPermission(permissions);
                    break;
            }
        }
    };
}
