/*
 * Shows the details of one group-buy order and offers actions to pay for it and to share it. init
 * reads the order id from the "OrderId" intent extra and calls groupDate, whose response fills the
 * bound views and the fields later sent to GroupPayActivity and to the share handler. A tap on the
 * share icon opens PopupShare2 with handler, and handleMessage shares to WeChat, timeline or QQ
 * using shareUrl, shareTitle, shareDesc and bitmap. These fields hold only their empty or null
 * defaults until groupDate succeeds. onActivityResult passes results on to mTencent so that
 * qqShareListener can report the outcome of a QQ share.
 */
package com.alvatix.tangsw.activity.mine.group;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.share.HYWXShareFunc;
import com.alvatix.tangsw.activity.share.ShareBean;
import com.alvatix.tangsw.activity.share.ShareType;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.utils.ShareUtils;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.view.PopupShare2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailActivity extends AActivity {

    /**
     * ButterKnife.bind runs after super.onCreate because the binding looks up every required view
     * and throws if any view is missing from the current content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(activity);
        tvTitle.setText("拼团详情");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        // This listener is passed to mTencent.shareToQQ in shareToQQ. It only shows a toast on
        // success or error and does nothing when the share is cancelled.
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
    }

    /**
     * Wires the pay button, then starts the detail request for the order id taken from the
     * launching intent.
     */
    @Override
    public void init() {
        findViewById(R.id.tv_pay).setOnClickListener(new SingleOnClickListener() {
            @Override
            public void onClickSub(View v) {
                // The extras are read from the fields at click time. If the button is pressed
                // before groupDate succeeds, every extra except num ("1") and orderId is still
                // null.
                Intent intent = new Intent(activity, GroupPayActivity.class);
                intent.putExtra("img", img);
                intent.putExtra("name", goodsName);
                intent.putExtra("num", num);
                intent.putExtra("price", price);
                intent.putExtra("area", area);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", orderType);
                startActivity(intent);
                // finish() closes this screen so that going back from the pay screen does not
                // return to a stale order detail.
                finish();
            }
        });

        // The extra key is "OrderId", with a capital O, and it is only read here. A missing extra
        // leaves orderId null, and that null is then sent in the request.
        orderId = getIntent().getStringExtra("OrderId");
        groupDate();
    }

    /**
     * These are filled in the success branch of groupDate. Nothing shown here changes num, so it
     * stays "1".
     */
    private String orderType;
    private String img;
    private String goodsName;
    private String num="1";
    private String price;
    private String area;
    private String orderId;

    /**
     * Posts userid and orderId and fills the screen from the response. userid falls back to ""
     * when no user id is stored.
     */
    public void groupDate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        params.put("orderId",orderId);
        Requrst.Requset(AppHttpUrl.GetCollageOrderDetail, params, new Requrst.CallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String data) throws JSONException {
                try {
                    JSONObject object = new JSONObject(data);
                    int status = object.getInt("status");
                    Log.e("GroupDEtail000111", data);
                    // A status of 0 fills the screen, -97 clears the stored user and opens login,
                    // and any other status shows the "result" string as a toast.
                    switch (status) {
                        case 0:
                            JSONObject jsonObject = object.getJSONObject("result");

                            // getJSONObject throws when a section is absent. The views set before
                            // the throw keep their new values, and the rest stay unfilled.
                            JSONObject OrderDetail = jsonObject.getJSONObject("OrderDetail");
                            JSONObject CollagePartakeDetail = jsonObject.getJSONObject("CollagePartakeDetail");
                            JSONObject ProductDetail = jsonObject.getJSONObject("ProductDetail");
                            JSONObject shareData = jsonObject.getJSONObject("shareData");

                            Glide.with(activity).load(ProductDetail.getString("ProductLogo")).into(logo);
                            name.setText(ProductDetail.getString("ProductName"));
                            price1.setText(ProductDetail.getString("MarketFee"));
                            price2.setText(ProductDetail.getString("CollagePrice"));
                            price3.setText("￥ " + ProductDetail.getString("MarketFee"));
                            price4.setText("￥ " + OrderDetail.getString("TotalAmount"));

                            // This is an exact string match. "0.0" shows 未付款, while "12.5" shows
                            // "￥ 12.5", and a value such as "0" or "0.00" would be shown as an
                            // amount.
                            if (OrderDetail.getString("PayAmount").equals("0.0")){
                                price5.setText("未付款");
                            }else {
                                price5.setText("￥ " + OrderDetail.getString("PayAmount"));
                            }

                            number.setText(OrderDetail.getString("OrderNo"));
                            if (OrderDetail.getString("PayTypeName").equals("")) {
                                paytype.setText("未付款");
                            } else {
                                paytype.setText(OrderDetail.getString("PayTypeName"));
                            }
                            time1.setText(OrderDetail.getString("CreateTime"));


                            // An empty PayTime hides the whole payment-time row, so the 未付款 text
                            // set here is not visible.
                            if (OrderDetail.getString("PayTime").equals("")){
                                time2.setText("未付款");
                                time2Lay.setVisibility(View.GONE);
                            }else {
                                time2.setText(OrderDetail.getString("PayTime"));
                            }

                            time3.setText(OrderDetail.getString("SendGoodsTime"));

                            // getInt also accepts numeric strings such as "1". OrderType 1 is
                            // pickup and shows the shop address, and 2 is delivery and shows the
                            // delivery address. Any other value leaves these views as the layout
                            // had them.
                            if (OrderDetail.getInt("OrderType") == 1) {
                                type.setText("自提");
                                area1.setText("商家地址：");
                                area2.setText(OrderDetail.getString("ShopAddress"));
                                llLogi.setVisibility(View.GONE);
                                time3Lay.setVisibility(View.GONE);
                            } else if (OrderDetail.getInt("OrderType") == 2) {
                                type.setText("送货上门");
                                area1.setText("收货地址：");
                                area2.setText(OrderDetail.getString("DeliveryAddress"));
                                logi1.setText(OrderDetail.getString("TakeDeliveryNo") + ":");
                                logi2.setText(OrderDetail.getString("TakeDeliveryComName"));
                                // org.json's getString returns the text "null" for a JSON null, so
                                // a delivery without a tracking number hides the logistics row.
                                if (OrderDetail.getString("TakeDeliveryNo").equals("null")) {
                                    llLogi.setVisibility(View.GONE);
                                }
                            }

                            groupStatus.setText(CollagePartakeDetail.getString("PartakeStatusName"));
                            // The share icon is made visible only when PartakeStatus is 1.
                            // Otherwise its visibility is whatever the layout sets.
                            if (CollagePartakeDetail.getInt("PartakeStatus") == 1) {
                                ivR.setVisibility(View.VISIBLE);
                            }

                            shareUrl = shareData.getString("shareUrl");
                            shareTitle = shareData.getString("shareTitle");
                            shareLog = shareData.getString("shareLogo");
                            shareDesc = shareData.getString("shareDesc");
                            // optString lets shareImage be absent; it then defaults to "".
                            shareimage = shareData.optString("shareImage","");
                            // bitmap is preset to the launcher icon so that sharing has an image
                            // before the load finishes or if it fails. Only a successful load
                            // replaces it, and it does so asynchronously.
                            bitmap = Tools.readBitMap(activity, R.mipmap.ic_launcher);
                            Glide.with(activity).load(shareimage).error(R.mipmap.ic_launcher).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    bitmap = Tools.drawableToBitmap(resource);
                                }
                            });

                            // The send-time row is also hidden for OrderType 1 above. This check
                            // hides it for any type when SendGoodsTime is empty.
                            if (OrderDetail.getString("SendGoodsTime").equals("")){
                                time3Lay.setVisibility(View.GONE);
                            }
                            // Both values are compared as strings, and getString renders a number
                            // 1 as "1". With OrderType 1 and OrderStatus 5, the code layout is
                            // shown and QrcodeUrl is loaded into the web view. In every other case
                            // it is hidden and nothing is loaded.
                            boolean openCode = "1".equals(OrderDetail.getString("OrderType")) && "5".equals(OrderDetail.getString("OrderStatus"));;
                            findViewById(R.id.layout_group_code).setVisibility(openCode ? View.VISIBLE : View.GONE);
                            if (openCode){
                                initView(OrderDetail.getString("QrcodeUrl"));
                            }

                            // area always takes DeliveryAddress, even for pickup orders.
                            orderType = OrderDetail.getString("OrderType");
                            area = OrderDetail.getString("DeliveryAddress");
                            img = ProductDetail.getString("ProductLogo");
                            goodsName = ProductDetail.getString("ProductName");
                            price = ProductDetail.getString("PayAmount");
                            // The pay layout is visible only when OrderStatus is exactly "0".
                            findViewById(R.id.layout_pay).setVisibility("0".equals(OrderDetail.getString("OrderStatus")) ? View.VISIBLE : View.GONE);

                            break;

                        case -97://清除用户并重新登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            // The login screen is started on top, and this activity is not
                            // finished.
                            startActivity(intent);
                            break;

                        default:
                            Tools.showToast(getApplicationContext(), object.getString("result"));
                            break;

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures dismiss the progress dialog and show the exception text as a toast.
            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }


    @Override
    public int setlayout() {
        return R.layout.activity_group_detail;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.price4)
    TextView price4;
    @BindView(R.id.price5)
    TextView price5;


    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.paytype)
    TextView paytype;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time3)
    TextView time3;


    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.area1)
    TextView area1;
    @BindView(R.id.area2)
    TextView area2;


    @BindView(R.id.logi1)
    TextView logi1;
    @BindView(R.id.logi2)
    TextView logi2;
    @BindView(R.id.ll_logi)
    LinearLayout llLogi;

    @BindView(R.id.group_status)
    TextView groupStatus;
    @BindView(R.id.group_time)
    TextView groupTime;
    @BindView(R.id.iv_share)
    ImageView ivR;
    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.time3_lay)
    LinearLayout time3Lay;
    @BindView(R.id.time2_lay)
    LinearLayout time2Lay;

    /**
     * Configures webView and loads the QR code page at orcodeUrl. It is called from groupDate only
     * when the code layout is shown. Any exception is shown as a toast.
     */
    public void initView(String orcodeUrl) {
        try {

            setSettings(webView.getSettings());
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            // LOAD_NO_CACHE makes each call fetch the code page again instead of reusing a cached
            // copy.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // setWebViewClient replaces the client set two lines above, so this one, with its SSL
            // handling, is the one in effect.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel(); //证书无效时不加载
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });

            webView.loadUrl(orcodeUrl);
        } catch (Exception e) {
            this.showToast("" + e);
        }
    }

    /**
     * Turns on JavaScript and DOM storage for the code page. The wide viewport with overview mode
     * fits the page to the view width, and zoom is allowed without on-screen controls.
     */
    private void setSettings(WebSettings setting) {
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(false);
        setting.setDisplayZoomControls(false);
        setting.setSupportZoom(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
    }

    /**
     * Bound to iv_share by the view binding. handler is passed to PopupShare2, and the messages it
     * receives are dispatched in handleMessage below.
     */
    @OnClick({R.id.iv_share})
    public void onViewClicked(View view) {
        new PopupShare2(activity, handler, view);
    }

    /**
     * These stay empty until groupDate reads shareData. bitmap stays null until then as well, so a
     * share sent before that carries no image.
     */
    String shareUrl = "", shareTitle = "", shareDesc = "", shareLog = "" ,shareimage = "";
    Bitmap bitmap = null;

    boolean isShare = true;
    /**
     * msg.what selects the action: 0 shares to WeChat, 1 to the timeline, 2 to QQ, and 3 requests
     * READ_PHONE_STATE. Other codes are ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://微信
                    HYWXShareFunc.shareWX(activity, ShareType.shareWechat, new ShareBean(shareUrl,
                            R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    isShare = true;
                    break;
                case 1://朋友圈
                    HYWXShareFunc.shareWX(activity, ShareType.shareTimeLine, new ShareBean(shareUrl,
                            R.mipmap.ic_launcher, shareTitle, shareDesc, bitmap));
                    isShare = true;
                    break;
                case 2://QQ
                    shareToQQ();
                    isShare = true;
                    break;
                case 3://申请权限
                    String[] per1 = new String[]{Manifest.permission.READ_PHONE_STATE};

                    // The callback is registered before RequestPermission so that the permission
                    // result has somewhere to go.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean connect) {
                            if (connect) {
                                isShare = true;
                            }
                        }
                    });
                    RequestPermission(per1);
                    break;
            }
        }
    };

    IUiListener qqShareListener;
    Tencent mTencent;

    /**
     * Saves bitmap to a local file through ShareUtils, with shareimage passed along, then shares
     * that file to QQ as an image using req_type 5 and the imageLocalUrl key.
     */
    public void shareToQQ() {
        ShareUtils.imgUrlSaveLocal(bitmap, shareimage, new ShareUtils. ImgSaveLocalListener() {
            @Override
            public void saveLocal(String filePath) {
                Bundle params = new Bundle();
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl",filePath);
                params.putString("appName","示例商城");
                mTencent.shareToQQ(activity, params, qqShareListener);
            }
        });

    }

    /**
     * Results are passed to mTencent so that the QQ SDK can deliver share outcomes to
     * qqShareListener. This is skipped if mTencent was never created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

}
