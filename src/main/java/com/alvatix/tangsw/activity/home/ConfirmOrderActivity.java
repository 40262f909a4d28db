/*
 * Shows an order before payment and then pays it. init reads the launching Intent: with extra type
 * 1 it parses a ProductDetail from dataJson and lays out rows by the shoptype extra, otherwise it
 * parses an OrderDetail and lays out rows by the order's own shoptype. Tapping a payment row sets
 * paytype, and btn_ok sends it with the orderid to UserOrderDoPay. For paytype 1 the Alipay
 * PayTask runs on a worker thread and reports back through mHandler, for paytype 2 a PayReq goes
 * to the WeChat API, and any other value opens PaySActivity at once. After an Alipay result of
 * 9000, or on a resume that finds the WXPay preference at "1", GetThirdPayLaterTicketNo fetches
 * the order result and opens PaySActivity.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.base.utils.text.DecimalUtils;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.bean.OrderDetail;
import com.alvatix.tangsw.bean.OrderProductBean;
import com.alvatix.tangsw.bean.ProductDetail;
import com.alvatix.tangsw.bean.SizecolorBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.UserShopBalanceJSON;
import com.alvatix.tangsw.second.bean.req.mime.UserShopBalanceReq;
import com.alvatix.tangsw.utils.AESUtil;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.utils.UserInfoPre;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends AActivity {

    ProductDetail productDetail;
    OrderDetail orderDetail;
    ImageView logo;
    ImageView logo2;
    TextView tvTitle;
    TextView name;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_address;
    TextView price;
    TextView price2;
    TextView name2;
    TextView tvNum,tvBao;
    TextView tvNum2, tvShopBalance;
    TextView tvTotalfee, tv_disfee, tv_freight;
    TextView tvFee;
    ImageView checkbox1;
    ImageView checkbox2;
    ImageView checkbox3;
    ImageView checkbox4;

    LinearLayout lay_freight, lay_address;
    RelativeLayout layoutShopBalance;
    LinearLayout lay_travel;

    /**
     * Payment method sent to UserOrderDoPay. 1 starts the Alipay PayTask and 2 builds a WeChat
     * PayReq. 3 and 5 are set by the rl_qianbao and layout_shop_balance rows and go straight to
     * PaySActivity. The default of 2 matches the second checkbox, which init always leaves
     * visible.
     */
    int paytype = 2;

    /**
     * Unit price parsed in init from the chosen size/color price, the sale fee or the VIP fee.
     * Only the default shoptype branch uses it to compute the displayed total; the payment request
     * never sends it.
     */
    Float totalfee = 0f;

    /**
     * indays, roomcount and bookcount are parsed from String extras with Integer.valueOf, so a
     * missing or non-numeric extra throws NumberFormatException; otherwise they keep their default
     * of 1.
     */
    int indays = 1;
    int roomcount = 1;
    int bookcount = 1;
    /**
     * Extra "from". At 1 it hides the first checkbox, skips the shop-balance request and makes VIP
     * users see the sale fee instead of the VIP fee.
     */
    int from = 0;
    /**
     * Shop whose balance getGetUserShopBalance asks for.
     */
    String shopId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void init() {
        tvTitle.setText("确认订单");
        from = getIntent().getIntExtra("from", 0);
        shopId = getIntent().getStringExtra("shopid");
        // With from 1 the second checkbox is the only one shown and paytype is forced to 2. Any
        // other value shows the first checkbox but leaves paytype at its current value.
        if (from == 1) {
            checkbox1.setVisibility(View.GONE);
            checkbox2.setVisibility(View.VISIBLE);
            checkbox3.setVisibility(View.GONE);
            checkbox4.setVisibility(View.GONE);
            paytype = 2;
        } else {
            checkbox1.setVisibility(View.VISIBLE);
            checkbox2.setVisibility(View.GONE);
            checkbox3.setVisibility(View.GONE);
            checkbox4.setVisibility(View.GONE);
        }
        checkbox2.setVisibility(View.VISIBLE);
        //1、创建IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        //2、将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Loads the wallet balance into tvBao, and the shop balance too unless from is 1. Both
        // requests run while the rows below are being filled in.
        GetUserInfo();
        if (from != 1) {
            getGetUserShopBalance();
        }
        // getExtras() must be non-null here. Type 1 carries a ProductDetail JSON in dataJson, and
        // any other value carries an OrderDetail JSON. That is why orderDetail is only set, and
        // only read later, when type is not 1.
        if (getIntent().getExtras().getInt("type") == 1) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ProductDetail>() {
            }.getType();
            productDetail = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);

            Glide.with(getApplicationContext())
                    .load(productDetail.getLogo())
                    .into(logo);
            tv_disfee.setText(getIntent().getStringExtra("disfee"));
            // The shoptype extra must be present, because equals is called on it and a missing
            // extra throws NullPointerException. The same holds for gettype further down.
            if (getIntent().getExtras().getString("shoptype").equals("5")) {
                lay_freight.setVisibility(View.VISIBLE);
                // An empty priceid takes the base product name and sale fee. Any other value, null
                // included, scans the size/color list instead; if no entry's priceid matches,
                // name, price and totalfee keep their defaults.
                if (!"".equals(getIntent().getStringExtra("priceid"))) {
                    // Every matching entry overwrites the earlier one, so the last match in the
                    // list wins.
                    for (int i = 0; i < productDetail.getSizecolor().size(); i++) {
                        if (productDetail.getSizecolor().get(i).getPriceid().equals(getIntent().getStringExtra("priceid"))) {
                            name.setText(productDetail.getProductname() + "  " + productDetail.getSizecolor().get(i).getColorname() + "#" + productDetail.getSizecolor().get(i).getSizename());
                            price.setText("￥" + productDetail.getSizecolor().get(i).getPrice());
                            totalfee = Float.valueOf(productDetail.getSizecolor().get(i).getPrice());
                        }
                    }
                } else {
                    name.setText(productDetail.getProductname());
                    price.setText("￥" + productDetail.getSale_fee());
                    totalfee = Float.valueOf(productDetail.getSale_fee());
                }


                // For shoptype 5 the subtotal and total show the totalfee extra exactly as passed
                // in, not a value computed from the field totalfee.
                tvNum.setText("x" + getIntent().getStringExtra("bookcount"));
                tvFee.setText(getIntent().getExtras().getString("totalfee"));
                tvTotalfee.setText(getIntent().getExtras().getString("totalfee"));

                tv_name.setText(getIntent().getExtras().getString("name"));
                tv_phone.setText(getIntent().getExtras().getString("phone"));
                tv_address.setText(getIntent().getExtras().getString("address"));
                // A gettype of "1" hides both the freight row and the address block. Any other
                // value shows the product's delivery fee and the address given in the extras.
                if (getIntent().getExtras().getString("gettype").equals("1")) {
                    lay_freight.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                } else {
                    lay_freight.setVisibility(View.VISIBLE);
                    tv_freight.setText("运费：￥" + productDetail.getDeliveryfee());
                    lay_address.setVisibility(View.VISIBLE);
                }
            } else if (getIntent().getExtras().getString("shoptype").equals("10") ||
                    getIntent().getExtras().getString("shoptype").equals("11")) {
                // Shoptypes 10 and 11 always hide the address block even though its texts are
                // filled. Only the freight row depends on gettype.
                name.setText(productDetail.getProductname());
                price.setText("￥" + productDetail.getSale_fee());
                tvFee.setText(getIntent().getExtras().getString("totalfee"));
                tvTotalfee.setText(getIntent().getExtras().getString("totalfee"));
                bookcount = Integer.valueOf(getIntent().getStringExtra("bookcount"));
                tvNum.setText("x" + getIntent().getStringExtra("bookcount"));
                tv_name.setText(getIntent().getExtras().getString("name"));
                tv_phone.setText(getIntent().getExtras().getString("phone"));
                tv_address.setText(getIntent().getExtras().getString("address"));
                lay_address.setVisibility(View.GONE);
                if (getIntent().getExtras().getString("gettype").equals("1")) {
                    lay_freight.setVisibility(View.GONE);
                } else {
                    lay_freight.setVisibility(View.VISIBLE);
                    tv_freight.setText("运费：￥" + productDetail.getDeliveryfee());
                }

            } else if (getIntent().getExtras().getString("shoptype").equals("7")) {
                // Shoptype 7 fills two rows: the second row uses the children fee and the second
                // logo, and lay_travel is shown. The roomcount extra feeds tvNum and the indays
                // extra feeds tvNum2.
                Glide.with(getApplicationContext())
                        .load(productDetail.getLogo())
                        .into(logo2);
                name.setText(productDetail.getProductname() + "(成人票)");
                price.setText("￥" + productDetail.getSale_fee());

                name2.setText(productDetail.getProductname() + "(儿童票)");
                price2.setText("￥" + productDetail.getChildrenfee());

                tvFee.setText(getIntent().getExtras().getString("totalfee"));

                tvTotalfee.setText(getIntent().getExtras().getString("totalfee"));

                lay_travel.setVisibility(View.VISIBLE);
                tvNum.setText("x" + getIntent().getStringExtra("roomcount"));
                tvNum2.setText("x" + getIntent().getStringExtra("indays"));
            } else {
                name.setText(productDetail.getProductname());
                price.setText("￥" + productDetail.getSale_fee());

                // Example: with sale_fee "100" and vip_fee "90", a VIP user gets 90 when from is 0
                // and 100 when from is 1, and a non-VIP user always gets 100. The price text above
                // always shows the sale fee whichever value is chosen.
                if (UserInfoPre.isVip()) {
                    totalfee = Float.valueOf(productDetail.getVip_fee());
                    if (from == 1) {
                        totalfee = Float.valueOf(productDetail.getSale_fee());
                    }
                } else {
                    totalfee = Float.valueOf(productDetail.getSale_fee());
                }

                // Shoptypes 1 and 6 read stay length and room count and show the passed-in
                // totalfee. The count line reads e.g. "2天丨1间" for indays 2 and roomcount 1.
                if (getIntent().getExtras().getString("shoptype").equals("1") || getIntent().getExtras().getString("shoptype").equals("6")) {
                    indays = Integer.valueOf(getIntent().getStringExtra("indays"));
                    roomcount = Integer.valueOf(getIntent().getStringExtra("roomcount"));
                    tvFee.setText(getIntent().getExtras().getString("totalfee"));

                    tvTotalfee.setText(getIntent().getExtras().getString("totalfee"));
                    tvNum.setText(getIntent().getStringExtra("indays") + "天丨" + getIntent().getStringExtra("roomcount") + "间");
                } else {
                    bookcount = Integer.valueOf(getIntent().getStringExtra("bookcount"));
                    tvNum.setText("x" + getIntent().getStringExtra("bookcount"));
                    // The total is computed with BigDecimal from the float's decimal string rather
                    // than with float arithmetic. For example totalfee 19.9 and bookcount 3 give
                    // "19.9" × 3 = ￥59.7.
                    tvFee.setText("￥" + new BigDecimal(String.valueOf(totalfee)).multiply(BigDecimal.valueOf(bookcount)).toPlainString());

                    tvTotalfee.setText("￥" + new BigDecimal(String.valueOf(totalfee)).multiply(BigDecimal.valueOf(bookcount)).toPlainString());
                }
            }

        } else {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<OrderDetail>() {
            }.getType();
            // Order path: productlist must hold at least one item, because only item 0 is read for
            // the logo, names, prices and counts. The subtotal and total both show the order's
            // totalfee.
            orderDetail = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);
            Glide.with(getApplicationContext())
                    .load(orderDetail.getProductlist().get(0).getProductlogo())
                    .into(logo);
            tvFee.setText("￥" + orderDetail.getTotalfee());
            tvTotalfee.setText("￥" + orderDetail.getTotalfee());
            if (orderDetail.getShoptype().equals("7")) {
                Glide.with(getApplicationContext())
                        .load(orderDetail.getProductlist().get(0).getProductlogo())
                        .into(logo2);
                name.setText(orderDetail.getProductlist().get(0).getProductname() + "(成人票)");
                price.setText("￥" + orderDetail.getProductlist().get(0).getSale_fee());

                name2.setText(orderDetail.getProductlist().get(0).getProductname() + "(儿童票)");
                // The second-row price comes from item 0's sizename field.
                price2.setText("￥" + orderDetail.getProductlist().get(0).getSizename());

                tvNum.setText("x" + orderDetail.getProductlist().get(0).getBookcount());
                tvNum2.setText("x" + orderDetail.getProductlist().get(0).getIndays());
                // An indays of "0" hides lay_travel; any other value, including null, shows it.
                if (orderDetail.getProductlist().get(0).getIndays().equals("0")) {
                    lay_travel.setVisibility(View.GONE);
                } else {
                    lay_travel.setVisibility(View.VISIBLE);
                }
            } else if (orderDetail.getShoptype().equals("5") || orderDetail.getShoptype().equals("10") ||
                    orderDetail.getShoptype().equals("11")) {
                name.setText(orderDetail.getProductlist().get(0).getProductname());
                price.setText("￥" + orderDetail.getProductlist().get(0).getSale_fee());
                tvNum.setText("x" + orderDetail.getProductlist().get(0).getBookcount());
                tv_name.setText(orderDetail.getLinkman());
                tv_phone.setText(orderDetail.getLinkmanphone());
                tv_address.setText(orderDetail.getAddress());
                // Only an exactly empty linkman hides the freight and address rows. When they are
                // shown, the freight row displays the order's servicefee.
                if ("".equals(orderDetail.getLinkman())) {
                    lay_freight.setVisibility(View.GONE);
                    lay_address.setVisibility(View.GONE);
                } else {
                    lay_freight.setVisibility(View.VISIBLE);
                    tv_freight.setText("运费：￥" + orderDetail.getServicefee());
                    lay_address.setVisibility(View.VISIBLE);
                }
            } else if (orderDetail.getShoptype().equals("1") || orderDetail.getShoptype().equals("6")) {
                name.setText(orderDetail.getProductlist().get(0).getProductname());
                price.setText("￥" + orderDetail.getProductlist().get(0).getSale_fee());

                // The count line reads e.g. "3天丨2间" when indays is 3 and bookcount is 2.
                tvNum.setText(orderDetail.getProductlist().get(0).getIndays() + "天丨" + orderDetail.getProductlist().get(0).getBookcount() + "间");
            } else if (orderDetail.getShoptype().equals("2")) {
                name.setText(orderDetail.getProductlist().get(0).getProductname());
                price.setText("￥" + orderDetail.getProductlist().get(0).getSale_fee());
                tvNum.setText("x" + orderDetail.getProductlist().get(0).getBookcount());
            }
        }
    }

    /**
     * Each payment-row case shows only its own checkbox and sets paytype: rl_qianbao gives 3,
     * rl_weixin gives 2, rl_zhifubao gives 1 and layout_shop_balance gives 5. btn_ok submits with
     * whichever paytype is current, and other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                UserOrderDoPay();
                break;
            case R.id.rl_qianbao:
                checkbox1.setVisibility(View.VISIBLE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.GONE);
                checkbox4.setVisibility(View.GONE);
                paytype = 3;
                break;
            case R.id.rl_weixin:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.VISIBLE);
                checkbox3.setVisibility(View.GONE);
                checkbox4.setVisibility(View.GONE);
                paytype = 2;
                break;
            case R.id.rl_zhifubao:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.VISIBLE);
                checkbox4.setVisibility(View.GONE);
                paytype = 1;
                break;
            case R.id.layout_shop_balance:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.GONE);
                checkbox4.setVisibility(View.VISIBLE);
                paytype = 5;
                break;
        }
    }

    /**
     * Shows a progress dialog and posts the stored userid. On status 0 it saves result.balance to
     * preferences and writes it into the wallet row label; a non-zero status toasts result.
     */
    public void GetUserInfo() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.GetUserInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                System.out.print(">>ConfirmOrder返回参数>>>" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") != 0) {

                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        JSONObject jsonObject = object.getJSONObject("result");
                        MySharedPreference.save("balance", jsonObject.getString("balance"), getApplicationContext());
                        tvBao.setText("钱包支付(余额：￥" + jsonObject.getString("balance") + ")");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed after the catch, so it also closes when the JSON fails
                // to parse.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Requests the balance for shopId and writes result.balance, formatted by
     * DecimalUtils.signPriceSec, into the shop-balance label. Only the success path is handled
     * here.
     */
    private void getGetUserShopBalance() {
        new UserShopBalanceReq(shopId).doRequest(false, new MyHttpCallBack<BaseRec<UserShopBalanceJSON>>(activity) {
            @Override
            public void onResult(BaseRec<UserShopBalanceJSON> bean) {
                tvShopBalance.setText(String.format("商家钱包支付(余额：%s)", DecimalUtils.signPriceSec(bean.getResult().getBalance().doubleValue())));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A WXPay preference of "1" triggers the result fetch. Clearing the preference right after
        // means a later resume does not fetch again.
        if (MySharedPreference.get("WXPay", "", getApplicationContext()).equals("1")) {

            GetThirdPayLaterTicketNo();
            MySharedPreference.save("WXPay", "", getApplicationContext());
        }

    }

    /**
     * Posts the orderid extra, paytype and the stored userid. A non-zero status toasts the
     * server's result, while status 0 branches on the same paytype that was sent. JSON errors are
     * only printed, and the screen stays open.
     */
    public void UserOrderDoPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("orderid"));
        map.put("paytype", "" + paytype);
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.UserOrderDoPay, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {

                        if (paytype == 1) {
                            final JSONObject jsonObject = object.getJSONObject("result");
                            try {
                                String paystr = jsonObject.getString("paystr");
                                // result.paystr is AES-decrypted into the order string passed to
                                // PayTask.pay.
                                final String payInfo = AESUtil.decrypt(paystr);
                                // PayTask.pay blocks until the Alipay flow ends, so it runs on a
                                // new thread. The raw result string comes back to the main thread
                                // through mHandler under SDK_PAY_FLAG.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                                        String result = alipay.pay(payInfo, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (paytype == 2) {
                            final JSONObject jsonObject = object.getJSONObject("result");

                            try {
                                String paystr = jsonObject.getString("paystr");
                                // The decrypted paystr is a JSON object whose appid, partnerid,
                                // prepayid, package, noncestr, timestamp and sign fill the PayReq.
                                // A missing key throws into the catch below, so no request is sent
                                // and no toast is shown.
                                String dataJson = AESUtil.decrypt(paystr);
                                JSONObject requestObject = new JSONObject(dataJson);
                                PayReq req = new PayReq();
                                req.appId = requestObject.getString("appid");
                                req.partnerId = requestObject.getString("partnerid");
                                req.prepayId = requestObject.getString("prepayid");
                                req.packageValue = requestObject.getString("package");
                                req.nonceStr = requestObject.getString("noncestr");
                                req.timeStamp = requestObject.getString("timestamp");
                                req.sign = requestObject.getString("sign");
                                showToast("支付跳转中");
                                api.sendReq(req);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Paytypes other than 1 and 2 are settled by this call. The result
                            // JSON goes to PaySActivity together with gettype and shoptype, which
                            // come from the Intent for type 1 and from orderDetail otherwise, and
                            // then this screen finishes.
                            if (getIntent().getExtras().getInt("type") == 1) {
                                String dataJson = object.getString("result");
                                Intent intent = new Intent(getApplicationContext(), PaySActivity.class);
                                intent.putExtra("dataJson", dataJson);
                                intent.putExtra("gettype", getIntent().getStringExtra("gettype"));
                                intent.putExtra("shoptype", getIntent().getExtras().getString("shoptype"));
                                // The Intent is started from the application context, which needs
                                // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes activities above an
                                // existing PaySActivity in its task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                String dataJson = object.getString("result");
                                Intent intent = new Intent(getApplicationContext(), PaySActivity.class);
                                intent.putExtra("dataJson", dataJson);
                                intent.putExtra("gettype", orderDetail.getOrdertype());
                                intent.putExtra("shoptype", orderDetail.getShoptype());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Fetches the order result after an Alipay 9000 or a WXPay resume. It then opens PaySActivity
     * and finishes, exactly as the direct-pay branch of UserOrderDoPay does. A non-zero status
     * toasts result and keeps this screen open.
     */
    public void GetThirdPayLaterTicketNo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("orderid"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.GetThirdPayLaterTicketNo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        if (getIntent().getExtras().getInt("type") == 1) {
                            String dataJson = object.getString("result");
                            Intent intent = new Intent(getApplicationContext(), PaySActivity.class);
                            intent.putExtra("dataJson", dataJson);
                            intent.putExtra("gettype", getIntent().getStringExtra("gettype"));
                            intent.putExtra("shoptype", getIntent().getExtras().getString("shoptype"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            String dataJson = object.getString("result");
                            Intent intent = new Intent(getApplicationContext(), PaySActivity.class);
                            intent.putExtra("dataJson", dataJson);
                            intent.putExtra("gettype", orderDetail.getOrdertype());
                            intent.putExtra("shoptype", orderDetail.getShoptype());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Message code that ties the Alipay worker thread's result to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created and registered in init, then used by UserOrderDoPay to send the WeChat PayReq.
     */
    private IWXAPI api;
    /**
     * Created without a Looper while the activity is constructed on the main thread, so it binds
     * to the main looper and handleMessage can touch views and start the result fetch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw string returned by PayTask.pay into its status and
                    // result parts.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    System.out.println(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only a status of 9000 leads on to the result fetch and PaySActivity.
                        // Every other status just toasts and stays on this screen.
                        GetThirdPayLaterTicketNo();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果确认中，有可能已经支付成功，请商户根据自己业务处理
                        showToast("支付结果确认中");

                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
