/*
 * Shows the detail screen for one order. The "isJF" extra picks the regular-order request or the
 * points-order request, and each sends the order id and the stored user id. When the response
 * status is zero, the "result" object is parsed into an OrderDetail. That object fills the text
 * views and reveals the panel for its status, and initview loads the order's QR code URL into the
 * WebView for orders past status "0". Both init and onResume start a fetch, and the click handler
 * reads the shared orderDetail, dataJson and isJF fields to open shop, product, review and payment
 * screens.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.JifengDetailActivity;
import com.alvatix.tangsw.activity.home.BusinessDetailActivity;
import com.alvatix.tangsw.activity.home.ConfirmOrderActivity;
import com.alvatix.tangsw.activity.home.ProductDetailActivity;
import com.alvatix.tangsw.activity.jifen.JiFenToPayActivity;
import com.alvatix.tangsw.bean.OrderDetail;
import com.alvatix.tangsw.bean.OrderProductBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单详情
 */
public class OrderXiangQActivity extends AActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rl_daizhifu)
    RelativeLayout rlDaizhifu;
    @BindView(R.id.rl_daixiaofei)
    RelativeLayout rlDaixiaofei;
    @BindView(R.id.rl_daipingjia1)
    RelativeLayout rlDaipingjia1;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_quanno2)
    TextView tvQuanno2;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_l)
    ImageView ivL;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_yiwancheng)
    LinearLayout llYiwancheng;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_productnum)
    TextView tvProductnum;
    @BindView(R.id.tv_productfee)
    TextView tvProductfee;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_ping)
    TextView tvPing;
    @BindView(R.id.rl_daipingjia2)
    RelativeLayout rlDaipingjia2;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_totalfee)
    TextView tvTotalfee;
    @BindView(R.id.tv_quanno)
    TextView tvQuanno;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Null until a fetch succeeds, and each later successful response replaces it; several click
     * cases check it before reading shop or product data.
     */
    OrderDetail orderDetail;
    /**
     * Raw JSON text of the last successful "result" object, forwarded unchanged to the payment
     * screens; it stays empty until a fetch succeeds.
     */
    String dataJson = "";
    /**
     * "2" selects the regular-order endpoint and screens, and any other value selects the
     * points-order ones; init overwrites this default with the intent extra.
     */
    String isJF="2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_order_xiang_q;
    }
    String weburl="";

    @Override
    public void init() {
        tvTitle.setText("订单详情");
        // The caller must supply this extra, because equals is called on it right below, in
        // onResume and in onClick.
        isJF= getIntent().getStringExtra("isJF");
        // Stores the flag under the key "isJF" in shared preferences, replacing the value written
        // by any earlier order screen.
        MySharedPreference.save("isJF",isJF,getApplicationContext());
        if (isJF.equals("2"))
        GetUserOrderInfo();
        else GetUserScoreOrderInfo();
        Log.e("isJF", isJF);
    }

    @OnClick({R.id.rl_daipingjia2, R.id.tv_pay,R.id.rel_shop,R.id.rl_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_shop:
                // The shop link needs the loaded order, so taps before the first successful
                // response do nothing.
                if (orderDetail == null) break;
                Intent intent = new Intent(this, BusinessDetailActivity.class);
                intent.putExtra("shopid", orderDetail.getShopid());
                startActivity(intent);
                break;
            case R.id.rl_goods:
                if (orderDetail == null) break;
                // Regular orders open the product detail screen and points orders open the points
                // product screen; both receive the id of the first product in the list.
                if (isJF.equals("2")){
                    intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                }else {
                    intent = new Intent(getApplicationContext(), JifengDetailActivity.class);

                }
                intent.putExtra("productid", orderDetail.getProductlist().get(0).getProductid());
                startActivity(intent);
                break;
            // The review screen gets only the order id from the launching intent, so this case
            // works before the order has loaded.
            case R.id.rl_daipingjia2:
                intent = new Intent(this, OrderPingJActivity.class);
                intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
                startActivity(intent);
                break;
            case R.id.tv_pay:
                // Only the regular branch reads orderDetail, so only it waits for the data; the
                // points branch can start earlier, in which case dataJson is still empty.
                if (isJF.equals("2") && orderDetail == null) break;
                if (isJF.equals("2")){
                    intent = new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
                    intent.putExtra("shopid", orderDetail.getShopid());
                    // Sends 1 when IsActivityOrder is "1" and 0 otherwise; calling equals on the
                    // "1" literal also gives 0 when the value is null.
                    intent.putExtra("from",  "1".equals(orderDetail.getIsActivityOrder())?1:0);
                    intent.putExtra("dataJson", dataJson);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }else {
                    intent = new Intent(this, JiFenToPayActivity.class);
                    intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
                    intent.putExtra("dataJson", dataJson);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Fetches a regular order and renders it. The progress dialog is dismissed on error and on
     * success, and on success the call sits after the try/catch, so it also runs when JSON parsing
     * fails.
     */
    public void GetUserOrderInfo() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("orderid"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserOrderInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    // A non-zero status shows the server's "result" text as a toast, and the views
                    // keep their previous content.
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<OrderDetail>() {}.getType();
                        // The raw result string is kept alongside the parsed object so the payment
                        // screens receive exactly what the server sent.
                        dataJson = object.getString("result");
                        orderDetail = gson.fromJson(object.getString("result"), type);

                        tvShopname.setText(orderDetail.getShopname());
                        // The image and product rows always come from the first product, so the
                        // list must hold at least one entry.
                        Glide.with(getApplicationContext()).load(orderDetail.getProductlist().get(0).getProductlogo()).into(ivImg);
                        // Shop type "7" shows adult and child ticket counts, taken from bookcount
                        // and indays of the first product. For example, bookcount 2 and indays 1
                        // give "数量：成人票：2   儿童票：1", and sizename "A" with sale_fee 50 gives
                        // "￥A-50".
                        if (orderDetail.getShoptype().equals("7")){
                            tvProductnum.setText("数量：成人票：" + orderDetail.getProductlist().get(0).getBookcount() + "   儿童票：" + orderDetail.getProductlist().get(0).getIndays());
                            tvNum.setText("数量：成人票：" + orderDetail.getProductlist().get(0).getBookcount() + "   儿童票：" + orderDetail.getProductlist().get(0).getIndays());
                            tvProductfee.setText("￥" + orderDetail.getProductlist().get(0).getSizename()+"-" + orderDetail.getProductlist().get(0).getSale_fee());

                        }else {
                            // For other shop types, the product row shows the first product's
                            // bookcount while tvNum shows the order-level bookcount.
                            tvProductnum.setText("数量：" + orderDetail.getProductlist().get(0).getBookcount());
                            tvNum.setText("数量：" + orderDetail.getBookcount());
                            tvProductfee.setText("￥" + orderDetail.getProductlist().get(0).getSale_fee());

                        }

                        // The label is set from the raw string, but the bar is set only for a
                        // non-empty value, because Float.valueOf throws on "". For example, "4.5"
                        // gives "4.5分" and four and a half stars.
                        level.setText(orderDetail.getCommemtstar() + "分");
                        if (!TextUtils.isEmpty(orderDetail.getCommemtstar())) {
                            ratingBar.setRating(Float.valueOf(orderDetail.getCommemtstar()));
                        }
                        tvPing.setText(orderDetail.getCommemtcontent());
                        tvProductname.setText(orderDetail.getProductlist().get(0).getProductname());
                        tvOrderno.setText("订单号：" + orderDetail.getOrderno());
                        tvPhone.setText("购买手机号：" + orderDetail.getUserphone());
                        tvTime.setText("下单时间：" + orderDetail.getCreatetime());
                        tvTotalfee.setText("总价：￥" + orderDetail.getTotalfee());
                        tvQuanno.setText(orderDetail.getTicketno());
                        tvQuanno2.setText(orderDetail.getTicketno());
                        // For example, givescore 10 shows "+10积分". The label is hidden just below
                        // and shown again only for statuses "0", "5" and "6".
                        tvAdd.setText("+" + orderDetail.getGivescore() + "积分");
                        tvType.setText(orderDetail.getOrderstatusname());
                        // Every status view is hidden first so a refresh from onResume doesn't
                        // leave the previous status's panel visible; the chain below then reveals
                        // one set. A status with no branch, such as "2", leaves all panels hidden
                        // and the status text colour unchanged.
                        rlDaipingjia1.setVisibility(View.GONE);
                        rlDaipingjia2.setVisibility(View.GONE);
                        tvAdd.setVisibility(View.GONE);
                        rlDaizhifu.setVisibility(View.GONE);
                        rlDaixiaofei.setVisibility(View.GONE);
                        llYiwancheng.setVisibility(View.GONE);
                        // "0" shows the unpaid panel, "1" shows rlDaixiaofei, "3" shows both
                        // review panels, "4" shows the finished layout, and "5" and "6" show grey
                        // text; "0", "5" and "6" also show the points label.
                        if (orderDetail.getOrderstatus().equals("0")) {
                            tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                            tvAdd.setVisibility(View.VISIBLE);
                            rlDaizhifu.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("1")) {
                            tvType.setTextColor(getResources().getColor(R.color.bg_title));
                            rlDaixiaofei.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("3")) {
                            tvType.setTextColor(getResources().getColor(R.color.bg_yellow));
                            rlDaipingjia1.setVisibility(View.VISIBLE);
                            rlDaipingjia2.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("4")) {
                            tvType.setTextColor(getResources().getColor(R.color.bg_yellow));
                            llYiwancheng.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("5")) {
                            tvType.setTextColor(getResources().getColor(R.color.tv_9));
                            tvAdd.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("6")) {
                            tvType.setTextColor(getResources().getColor(R.color.tv_9));
                            tvAdd.setVisibility(View.VISIBLE);
                        }
                        // The QR page is loaded only for ordertype "1" orders past status "0";
                        // otherwise the WebView keeps whatever it showed before.
                        if (orderDetail.getOrdertype().equals("1") && !orderDetail.getOrderstatus().equals("0")) {

                            // load the ticket QR code page
                            initview();

                        }

                    }
                } catch (JSONException e) {
                    // JSON errors are only logged, and execution falls through so the dialog is
                    // still dismissed.
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // On a request failure the dialog closes, the exception text is shown, and
                // orderDetail and dataJson keep their previous values.
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Points-order counterpart of GetUserOrderInfo, with the same request fields, status check and
     * dialog handling. It has no ticket-type layout and doesn't fill in the rating, review text or
     * points label text.
     */
    public void GetUserScoreOrderInfo() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("orderid"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserScoreOrderInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<OrderDetail>() {}.getType();
                        dataJson = object.getString("result");
                        orderDetail = gson.fromJson(object.getString("result"), type);


                        tvShopname.setText(orderDetail.getShopname());
                        Glide.with(getApplicationContext()).load(orderDetail.getProductlist().get(0).getProductlogo()).into(ivImg);
                            // Count and fee always use the plain layout, whatever the shop type.
                            tvProductnum.setText("数量：" + orderDetail.getProductlist().get(0).getBookcount());
                            tvNum.setText("数量：" + orderDetail.getBookcount());
                            tvProductname.setText(orderDetail.getProductlist().get(0).getProductname());
                            tvProductfee.setText("￥" + orderDetail.getProductlist().get(0).getSale_fee());
                            tvOrderno.setText("订单号：" + orderDetail.getOrderno());
                            tvPhone.setText("购买手机号：" + orderDetail.getUserphone());
                            tvTime.setText("下单时间：" + orderDetail.getCreatetime());
                            tvTotalfee.setText("总价：￥" + orderDetail.getTotalfee());
                            tvQuanno.setText(orderDetail.getTicketno());
                            tvQuanno2.setText(orderDetail.getTicketno());
                            tvType.setText(orderDetail.getOrderstatusname());
                            rlDaipingjia1.setVisibility(View.GONE);
                            rlDaipingjia2.setVisibility(View.GONE);
                            tvAdd.setVisibility(View.GONE);
                            rlDaizhifu.setVisibility(View.GONE);
                            rlDaixiaofei.setVisibility(View.GONE);
                            llYiwancheng.setVisibility(View.GONE);
                        if (orderDetail.getOrderstatus().equals("0")) {
                            tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                            tvAdd.setVisibility(View.VISIBLE);
                            rlDaizhifu.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("1")) {
                            tvType.setTextColor(getResources().getColor(R.color.bg_title));
                            rlDaixiaofei.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("3")) {
                            tvType.setTextColor(getResources().getColor(R.color.bg_yellow));
                            rlDaipingjia1.setVisibility(View.VISIBLE);
                            rlDaipingjia2.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("4")) {
                            tvType.setTextColor(getResources().getColor(R.color.bg_yellow));
                            rlDaipingjia1.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("5")) {
                            tvType.setTextColor(getResources().getColor(R.color.tv_9));
                            tvAdd.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("6")) {
                            tvType.setTextColor(getResources().getColor(R.color.tv_9));
                            tvAdd.setVisibility(View.VISIBLE);
                        }

                            // Unlike regular orders, there is no ordertype check here: any status
                            // other than "0" loads the QR page.
                            if (!orderDetail.getOrderstatus().equals("0")) {
                                // load the ticket QR code page
                                initview();
                            }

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

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches every time the screen resumes, so coming back from the payment or review
        // screen shows the order's current status.
        if (isJF.equals("2"))
        GetUserOrderInfo();
        else GetUserScoreOrderInfo();
    }

    /**
     * Configures the WebView and loads the QR URL of orderDetail, so it must run after orderDetail
     * is set. Any exception during setup or loading is shown as a toast instead of propagating.
     */
    public void initview() {

        try {
            setSettings(webView.getSettings());
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            // LOAD_NO_CACHE fetches the page from the network on each load, so the QR page
            // reflects the current order state.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // setMixedContentMode exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // This client replaces the plain WebViewClient set a few lines above, so only this one
            // handles navigation and SSL errors.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // The default result of false keeps followed links inside this WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling aborts the load on any certificate error, so a page with such an
                    // error doesn't appear.
                    handler.cancel();
                }
            });

            webView.loadUrl(orderDetail.getQrcodeurl());
            Log.e("aa", "---wangye1---" + orderDetail.getQrcodeurl());
        } catch (Exception e) {
            showToast("" + e);
        }
    }

    /**
     * Applied before the first load: JavaScript, DOM storage and the database API are enabled, and
     * zoom support is on while the built-in controls stay off.
     */
    private void setSettings(WebSettings setting) {
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
        setting.setDisplayZoomControls(false);//隐藏原生的缩放控件
        setting.setSupportZoom(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        // SINGLE_COLUMN together with the wide viewport and overview mode lays content out to the
        // screen width and starts zoomed out to show the full page width.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
    }
}
