/*
 * Shows the user's personal QR code in a WebView and shares a link through WeChat chat, WeChat
 * Moments, QQ or Weibo. init first prepares the QQ and Weibo SDK handles and any share data passed
 * as a JSON extra. It then builds the title bar with a share button and loads the QR-code URL.
 * Tapping share opens PopupShare with the handler, fetching GetUserInfo first if no share data was
 * passed. The handler picks a channel from the message code, and every channel reads shareInfo, so
 * it must be set before a message arrives.
 */
package com.alvatix.tangsw.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.alvatix.base.base.BaseActivity;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.base.utils.WebViewUtils;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.HYWeiboShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.bean.ShareInfo;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.UserInfoJSON;
import com.alvatix.tangsw.second.bean.rec.UserInfoRec;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;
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

import io.reactivex.functions.Consumer;

/**
 * 个人二维码界面
 */
public class PersonalCodeActivity extends BaseActivity implements IWeiboHandler.Response {
    private WebView webView;
    private WebViewUtils webViewUtils;
    /**
     * Shows a success or failure toast for QQ shares. A cancel shows nothing.
     */
    IUiListener qqShareListener;
    /**
     * Intent extra keys written by start. The literal passed to loadUrl in initView must stay
     * equal to this key.
     */
    private static final String SHARE_QR_CODE_URL = "shareQrcodeUrl";
    private static final String SHARE_INFO = "shareInfo";

    private IWeiboShareAPI mWeiboShareAPI;
    private ShareInfo shareInfo;
    Tencent mTencent;
    /**
     * Thumbnail for WeChat and Weibo shares. Only initData sets it, so it stays null when share
     * data came from GetUserInfo.
     */
    Bitmap bitmap = null;

    @Override
    protected void init() {
        // initData runs first so the SDK handles and any passed shareInfo exist before the share
        // button is added.
        initData();
        initView();
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.tv_title);
        if (checkTransStatus()) {
            titleView.setTranslucentStatus(true); //布局到状态栏下
            titleView.setStatusBarBackgroundColor(Color.TRANSPARENT);//状态栏颜色
        }
        titleView.getIvBack().setImageResource(R.mipmap.fanhui);
        titleView.setBackClickListener(new TitleView.BackClickListener() {
            @Override
            public void onBackClick(View v) {
                onBackPressed();
            }
        });
        LinearLayout layoutRight = titleView.getLayoutRight();
        // Clears the right side of the title bar so that the share icon is its only content.
        layoutRight.removeAllViews();
        ImageView ivShare = (ImageView) View.inflate(mActivity, R.layout.item_iv, null);
        ivShare.setImageResource(R.drawable.ic_share);
        ivShare.setOnClickListener(onClickListener);
        layoutRight.addView(ivShare);
        webView = (WebView) findViewById(R.id.web_view);
        webViewUtils = new WebViewUtils(webView);
        webView.loadUrl(getIntent().getStringExtra("shareQrcodeUrl"));

    }

    /**
     * If shareInfo already exists, the popup opens at once, anchored on the tapped view. Otherwise
     * the user info request runs first and the popup opens on the WebView once the result arrives.
     */
    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View v) {
            if (shareInfo != null) {
                new PopupShare(mActivity, handler, v);
            } else {
                new BaseReq(AppHttpUrl.GetUserInfo).doRequest(new MyHttpCallBack<UserInfoRec>(mActivity) {
                    @Override
                    public void onResult(UserInfoRec bean) {
                        UserInfoJSON result = bean.getResult();
                        // The fetched data is kept in shareInfo, so later taps skip the request.
                        shareInfo = new ShareInfo(result.getShareUrl(), result.getShareTitle(), result.getShareDesc(), result.getShareLogo(), result.getShareimage());
                        new PopupShare(mActivity, handler, webView);
                    }
                });
            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes follow the inline labels: 0 WeChat chat, 1 Moments, 2 QQ, 3 Weibo. Any other
            // value is ignored.
            switch (msg.what) {
                case 0://微信
                    HYWXShareFunc.shareWX(mActivity, ShareType.shareWechat,
                            new ShareBean(shareInfo.shareUrl, R.mipmap.ic_launcher, shareInfo.shareTitle, shareInfo.shareDesc, bitmap));
                    break;
                case 1://微信朋友圈
                    HYWXShareFunc.shareWX(mActivity, ShareType.shareTimeLine,
                            new ShareBean(shareInfo.shareUrl, R.mipmap.ic_launcher, shareInfo.shareTitle, shareInfo.shareDesc, bitmap));
                    break;
                case 2://qq
                    shareToQQ();
                    break;
                case 3://微博
                    // Weibo sharing goes ahead only after READ_PHONE_STATE is granted. If it is
                    // denied, a toast names the permission needed.
                    new RxPermissions(mActivity).request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                shareWp();
                            } else {
                                Tip.showShort("微博分享需要读取手机状态权限");
                            }
                        }
                    });
                    break;
            }
        }
    };

    private void initData() {
        // QQ SDK handle. Its results come back through onActivityResult below, which passes them
        // to mTencent so qqShareListener fires.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        qqShareListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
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
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mActivity, "YOUR_WEIBO_APP_KEY");
        // The Weibo API is registered here, before any share can call HYWeiboShareFunc.
        mWeiboShareAPI.registerApp();
        String shareInfoStr = getIntent().getStringExtra(SHARE_INFO);

        // Runs only when share data was passed. The JSON is decoded and the launcher icon is set
        // as a fallback thumbnail. Glide then loads shareLog and replaces the thumbnail when it
        // arrives, so a share made before that uses the launcher icon.
        if (!TextUtils.isEmpty(shareInfoStr)) {
            shareInfo = new Gson().fromJson(shareInfoStr, ShareInfo.class);
            bitmap = Tools.readBitMap(mActivity, R.mipmap.ic_launcher);
            Glide.with(mActivity).load(shareInfo.shareLog)
                    .error(R.mipmap.ic_launcher).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            bitmap = Tools.drawableToBitmap(resource);
                        }
                    });
        }
    }

    /**
     * Sends a QQ share with the link, title, summary and app name, using shareLog as the image
     * URL. The outcome goes to qqShareListener.
     */
    public void shareToQQ() {
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareInfo.shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareInfo.shareTitle);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareInfo.shareLog);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareInfo.shareDesc);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "唐僧网");
        mTencent.shareToQQ(this, params, qqShareListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ SDK needs this result to report share outcomes. The null check covers results
        // that arrive before initData has run.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a Weibo share bean from shareInfo and the current bitmap and passes this activity as
     * the response handler. onResponse is empty, so the result is not used.
     */
    public void shareWp() {
        ShareBean bean = new ShareBean();
        bean.setDesc(shareInfo.shareDesc);
        bean.setShare_icon(R.mipmap.ic_launcher);
        bean.setShareUrl(shareInfo.shareUrl);
        bean.setTitle(shareInfo.shareTitle);
        bean.setShareLogo(bitmap);
        HYWeiboShareFunc.share(mActivity, bean, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    @Override
    protected void onResume() {
        // Passes the lifecycle to WebViewUtils before the superclass call, and does the same in
        // onPause and onDestroy.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_code;
    }

    /**
     * The QR URL is always put in the intent. Share data is sent as JSON only when it is non-null,
     * and without it the first share tap fetches GetUserInfo.
     */
    public static void start(Context context, String shareQrcodeUrl, ShareInfo shareInfo) {
        Intent starter = new Intent(context, PersonalCodeActivity.class);
        starter.putExtra(SHARE_QR_CODE_URL, shareQrcodeUrl);
        if (shareInfo != null) {
            starter.putExtra(SHARE_INFO, new Gson().toJson(shareInfo));
        }
        context.startActivity(starter);
    }
}
