/*
 * Shows a takeout order for confirmation, lets the user pick a payment method, and submits the
 * payment. init parses the "dataJson" extra into a ProductCart when the "type" extra is 1, or into
 * an OrderDetail otherwise, and Pint fills the product list from the same object. GetUserInfo runs
 * alongside to show the wallet balance. UserOrderDoPay sends the order with the current paytype:
 * wallet payment goes straight to PaySActivity, Alipay runs PayTask on a worker thread and reports
 * back through mHandler, and WeChat sends a PayReq whose completion is picked up in onResume
 * through the "WXPay" preference flag. Both third-party paths then call GetThirdPayLaterTicketNo,
 * which opens PaySActivity with the server result and finishes this screen.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.bean.OrderDetail;
import com.alvatix.tangsw.bean.ProductCart;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.AESUtil;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 外卖 确认支付
 */
public class TakeOutConfirmActivity extends AActivity {


    @BindView(R.id.tv_servicefee)
    TextView                tvServicefee;
    @BindView(R.id.tv_preferentialfee)
    TextView                tvPreferentialfee;
    @BindView(R.id.tv_goodcount)
    TextView                tvGoodcount;
    @BindView(R.id.tv_fee)
    TextView                tvFee;
    @BindView(R.id.tv_bao)
    TextView                tvBao;
    @BindView(R.id.item)
    LinearLayout            item;
    @BindView(R.id.checkbox1)
    ImageView               checkbox1;
    @BindView(R.id.checkbox2)
    ImageView               checkbox2;
    @BindView(R.id.checkbox3)
    ImageView               checkbox3;
    @BindView(R.id.tv_title)
    TextView                tvTitle;
    @BindView(R.id.tv_totalfee)
    TextView                tvTotalfee;
    //1支付宝2微信3钱包
    int                     paytype = 3;
    /**
     * WeChat SDK handle, created and registered in init and used only by the WeChat branch of
     * UserOrderDoPay.
     */
    private IWXAPI          api;
    /**
     * Set only when the "type" extra is not 1, while productCart below is set only when it is 1;
     * init and Pint read that same extra, so each only touches the object that was parsed.
     */
    OrderDetail             orderDetail;
    ProductCart             productCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int setlayout() {
        return R.layout.activity_take_out_confirm;
    }

    /**
     * Called by the base activity; the bound views must already exist, since every line here
     * writes to them.
     */
    @Override
    public void init() {
        tvTitle.setText("确认订单");
        // The app id is registered here, before any PayReq can be sent from UserOrderDoPay.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Asynchronous; the wallet label tvBao is filled in later, when the balance response
        // arrives.
        GetUserInfo();
        // Assumes the intent carries extras. A missing "type" reads as 0 and takes the OrderDetail
        // branch.
        if (getIntent().getExtras().getInt("type") == 1) {
            Gson gson = new Gson();
            Type type = new TypeToken<ProductCart>() {
            }.getType();
            productCart = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);
            // Must come after productCart is assigned, because Pint dereferences it on the same
            // type check.
            Pint();
            // Only an exact empty string clears the fee line; any other value, including "0", is
            // shown after the label.
            if (!"".equals(productCart.getServicefee())) {
                tvServicefee.setText("配送费：￥" + productCart.getServicefee());
            } else {
                tvServicefee.setText("");
            }
            // The discount shows only when it is non-empty and not "0". For example, "5" gives
            // "已优惠￥5", while "0" or "" leaves the line blank.
            if (!TextUtils.isEmpty(productCart.getPreferentialfee()) && !"0".equals(productCart.getPreferentialfee())) {
                tvPreferentialfee.setText("已优惠￥" + productCart.getPreferentialfee());
            } else {
                tvPreferentialfee.setText("");
            }
            // Counts list entries, not quantities. Two entries with bookcount 3 and 1 still show
            // "共2件商品".
            tvGoodcount.setText("共" + productCart.getResult().size() + "件商品  合计：");
            tvFee.setText("￥" + productCart.getTotalfee());
            tvTotalfee.setText("￥" + productCart.getTotalfee());
        } else {

            Gson gson = new Gson();
            Type type = new TypeToken<OrderDetail>() {
            }.getType();
            orderDetail = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);
            Pint();
            // This branch sets no discount text, so tvPreferentialfee is left as it is.
            if (!"".equals(orderDetail.getServicefee())) {
                tvServicefee.setText("配送费：￥" + orderDetail.getServicefee());
            } else {
                tvServicefee.setText("");
            }


            tvGoodcount.setText("共" + orderDetail.getProductlist().size() + "件商品  合计：");
            tvFee.setText("￥" + orderDetail.getTotalfee());
            tvTotalfee.setText("￥" + orderDetail.getTotalfee());
        }
    }

    /**
     * Each method row shows exactly one of the three check images and sets paytype; until a row is
     * tapped, paytype stays at its initial 3. btn_ok submits with whatever paytype holds at that
     * moment.
     */
    @OnClick({R.id.btn_ok, R.id.rl_zhifubao, R.id.rl_weixin, R.id.rl_qianbao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                UserOrderDoPay();
                break;
            case R.id.rl_zhifubao:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.VISIBLE);
                paytype = 1;
                break;
            case R.id.rl_weixin:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.VISIBLE);
                checkbox3.setVisibility(View.GONE);
                paytype = 2;
                break;
            case R.id.rl_qianbao:
                checkbox1.setVisibility(View.VISIBLE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.GONE);
                paytype = 3;
                break;
        }
    }

    /**
     * Clears item first, so calling this again rebuilds the rows instead of appending duplicates.
     * The cart list takes its image from getLogo, the order list from getProductlogo.
     */
    private void Pint() {
        item.removeAllViews();
        if (getIntent().getExtras().getInt("type") == 1) {
            for (int i = 0; i < productCart.getResult().size(); i++) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_takeout_confirm, null);//展示信息的布局
                ImageView logo = (ImageView) view.findViewById(R.id.logo);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView price = (TextView) view.findViewById(R.id.price);
                TextView num = (TextView) view.findViewById(R.id.num);
                name.setText(productCart.getResult().get(i).getProductname());
                price.setText("￥" + productCart.getResult().get(i).getSale_fee());
                num.setText("x" + productCart.getResult().get(i).getBookcount());
                Glide.with(getApplicationContext()).load(productCart.getResult().get(i).getLogo()).into(logo);
                item.addView(view);
            }
        } else {
            for (int i = 0; i < orderDetail.getProductlist().size(); i++) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_takeout_confirm, null);//展示信息的布局
                ImageView logo = (ImageView) view.findViewById(R.id.logo);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView price = (TextView) view.findViewById(R.id.price);
                TextView num = (TextView) view.findViewById(R.id.num);
                name.setText(orderDetail.getProductlist().get(i).getProductname());
                price.setText("￥" + orderDetail.getProductlist().get(i).getSale_fee());
                num.setText("x" + orderDetail.getProductlist().get(i).getBookcount());
                Glide.with(getApplicationContext()).load(orderDetail.getProductlist().get(i).getProductlogo()).into(logo);
                item.addView(view);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the stored "WXPay" value is "1", payment confirmation is requested and the flag is
        // reset to empty, so later resumes do not request it again.
        if (MySharedPreference.get("WXPay", "", getApplicationContext()).equals("1")) {
            GetThirdPayLaterTicketNo();
            MySharedPreference.save("WXPay", "", getApplicationContext());
        }
    }

    /**
     * Tags the Alipay result message so that mHandler's switch can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Sends the "orderid" extra, the paytype as a string and the stored userid. The response
     * branch reads paytype when the callback runs, not when the request was made.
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
                    // A non-zero status carries an error message in "result", which is shown as a
                    // toast.
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        if (paytype == 1) {
                            JSONObject objectResult = object.getJSONObject("result");
                            try {
                                // The encrypted "paystr" decrypts to the order string that PayTask
                                // expects.
                                final String orderInfo = AESUtil.decrypt(objectResult.getString("paystr"));
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // PayTask.pay blocks until the user finishes, which is why
                                        // it runs on a separate thread; the result is handed to
                                        // mHandler so that it is handled on the main thread.
                                        PayTask alipay = new PayTask(TakeOutConfirmActivity.this);
                                        String result = alipay.pay(orderInfo, true);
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
                                showToast("支付失败");
                            }
                        } else if (paytype == 2) {
                            JSONObject objectResult = object.getJSONObject("result");
                            String resultstr = "";
                            try {
                                resultstr = AESUtil.decrypt(objectResult.getString("paystr"));
                                // The decrypted string is JSON whose seven fields are copied into
                                // the PayReq. A missing key throws, and the catch below shows
                                // "支付失败".
                                JSONObject resultstrs = new JSONObject(resultstr);
                                PayReq request = new PayReq();
                                request.appId = resultstrs.getString("appid");
                                request.partnerId = resultstrs.getString("partnerid");
                                request.prepayId = resultstrs.getString("prepayid");
                                request.packageValue = resultstrs.getString("package");
                                request.nonceStr = resultstrs.getString("noncestr");
                                request.timeStamp = resultstrs.getString("timestamp");
                                request.sign = resultstrs.getString("sign");
                                showToast("支付跳转中");
                                // Only hands the request to WeChat. The outcome is checked later
                                // in onResume through the "WXPay" flag.
                                api.sendReq(request);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("支付失败");
                            }
                        } else {
                            // Wallet payment needs no third-party step, so "result" is passed
                            // unchanged to PaySActivity with shoptype "4". The flags clear
                            // activities above it, and this screen finishes.
                            String result = object.getString("result");
                            Intent intent = new Intent(getApplicationContext(), PaySActivity.class);
                            intent.putExtra("dataJson", result);
                            intent.putExtra("shoptype", "4");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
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
     * Created in a field initializer on the main thread, so handleMessage runs on the UI thread
     * that owns the views and toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // The returned value is not used; only the status code decides the outcome.
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    System.out.println(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, the server-side payment record is requested, and that
                        // request performs the navigation.
                        GetThirdPayLaterTicketNo();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结果确认中");
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Shows a progress dialog, which is dismissed on every outcome. On status 0, the balance is
     * saved under "balance" and shown in the wallet row label.
     */
    public void GetUserInfo() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                System.out.print(">>返回参数>>>" + data);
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
                // Placed outside the try block, so the dialog closes after an error status or
                // unparsable JSON as well.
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
     * Reached after Alipay reports success or after returning from WeChat with the flag set. On
     * status 0 it performs the same PaySActivity navigation as the wallet path; unparsable JSON
     * shows "支付结果确认中" instead.
     */
    public void GetThirdPayLaterTicketNo() {
        //参数赋值
        HashMap<String, String> map = new HashMap<String, String>();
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
                        String result = object.getString("result");
                        Intent intent = new Intent(getApplicationContext(), PaySActivity.class);
                        intent.putExtra("dataJson", result);
                        intent.putExtra("shoptype", "4");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("支付结果确认中");
                }
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }
}
