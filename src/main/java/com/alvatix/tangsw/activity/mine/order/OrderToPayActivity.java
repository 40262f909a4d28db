/*
 * Three payment routes share one request. The matching row sets paytype to 3 (wallet, the
 * default), 2 (WeChat) or 1 (Alipay) and shows only that row's check mark, and tv_submit sends
 * paytype with the intent's orderid. Alipay's outcome comes back through mHandler and WeChat's
 * through the WXPay preference read in onResume; both then call GetThirdPayLaterTicketNo, whose
 * success reply goes to toPayS. init also parses the dataJson extra into orderDetail, which toPayS
 * later reads for the order and shop types.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.home.PaySActivity;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.bean.OrderDetail;
import com.alvatix.tangsw.bean.OrderProductBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.utils.WXPayUtils;
import com.alvatix.tangsw.utils.AESUtil;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shows the order summary passed in as JSON and lets the user pick a payment type. The wallet
 * reply goes on to PaySActivity; Alipay and WeChat get the server's pay parameters, and only a
 * finished payment opens PaySActivity.
 */
public class OrderToPayActivity extends AActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_totalfee)
    TextView tvTotalfee;
    @BindView(R.id.checkbox1)
    ImageView checkbox1;
    @BindView(R.id.checkbox2)
    ImageView checkbox2;
    @BindView(R.id.checkbox3)
    ImageView checkbox3;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    /**
     * Starts at 3 to match the check mark init shows first. UserOrderDoPay routes 1 to Alipay and
     * 2 to WeChat; any other value takes the direct toPayS route.
     */
    int paytype = 3;

    /**
     * Set in init from the dataJson extra; toPayS reads it, so it has to be set before any pay
     * reply is handled.
     */
    OrderDetail orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_order_to_pay;
    }

    @Override
    public void init() {
        tvTitle.setText("确定订单");

        checkbox1.setVisibility(View.VISIBLE);
        checkbox2.setVisibility(View.GONE);
        checkbox3.setVisibility(View.GONE);

        // This request runs asynchronously, and its reply only updates tvBao and the stored
        // balance, so the order fields below are filled without waiting for it.
        GetUserInfo();

        Gson gson = new Gson();
        Type type = new TypeToken<OrderDetail>() {
        }.getType();
        orderDetail = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);

        // Only the first product is shown, so productlist must hold at least one entry or get(0)
        // throws.
        name.setText(((OrderProductBean) orderDetail.getProductlist().get(0)).getProductname());
        price.setText("￥"+((OrderProductBean) orderDetail.getProductlist().get(0)).getSale_fee());
        tvFee.setText("￥"+orderDetail.getTotalfee());
        // The fee line and the total line both show getTotalfee.
        tvTotalfee.setText("￥"+orderDetail.getTotalfee());

        num.setText("x"+((OrderProductBean) orderDetail.getProductlist().get(0)).getBookcount());

    }


    /**
     * Picking a row only records paytype and moves the check mark; nothing is sent until tv_submit
     * is clicked.
     */
    @OnClick({R.id.rl_qianbao, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_qianbao:
                checkbox1.setVisibility(View.VISIBLE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.GONE);
                paytype = 3;
                break;
            case R.id.rl_weixin:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.VISIBLE);
                checkbox3.setVisibility(View.GONE);
                paytype = 2;
                break;
            case R.id.rl_zhifubao:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.VISIBLE);
                paytype = 1;
                break;
            case R.id.tv_submit:
                UserOrderDoPay();
                break;
        }
    }

    /**
     * 用户支付
     */
    public void UserOrderDoPay() {
        HashMap<String, String> params = new HashMap<>();
        // orderid comes from its own intent extra, not from the parsed dataJson.
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("paytype", paytype + "");
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.UserOrderDoPay, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String string) {

                Log.e(">>返回参数>>>", string);

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int status = jsonObject.getInt("status");
                    // Only status 0 goes on. For Alipay and WeChat, result is an object holding
                    // paystr; for the wallet route it is passed on as text.
                    if (status != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else if (paytype == 1) {
                        // The Alipay order string arrives AES-encrypted in result.paystr.
                        final String payInfo = AESUtil.decrypt(jsonObject.getJSONObject("result").getString("paystr"));
                        // PayTask.pay blocks until the Alipay flow ends, so it runs off the main
                        // thread; its result goes to mHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                // msg.obj carries the raw result string, which mHandler parses
                                // with PayResult.
                                msg.obj = new PayTask(OrderToPayActivity.this).pay(payInfo, true);
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    } else if (paytype == 2) {
                        // The decrypted paystr is JSON with the PayReq fields. The outcome comes
                        // back in onResume through the WXPay preference.
                        JSONObject req = new JSONObject(AESUtil.decrypt(jsonObject.getJSONObject("result").getString("paystr")));
                        showToast("支付跳转中");
                        // Every key read from req must be present, or getString throws; the catch
                        // below only logs it, leaving the user on this screen after the toast.
                        new WXPayUtils.Builder().appId(req.getString("appid")).partnerId(req.getString("partnerid"))
                                .prepayId(req.getString("prepayid")).packageValue(req.getString("package"))
                                .nonceStr(req.getString("noncestr")).timeStamp(req.getString("timestamp"))
                                .sign(req.getString("sign")).build().toWXPayNotSign(OrderToPayActivity.this);
                    } else {
                        // The wallet route needs no third-party step, so the reply goes straight
                        // to PaySActivity.
                        toPayS(jsonObject.getString("result"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Exception e) {
                // The pay request shows no progress dialog, so an error only shows a toast.
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Opens PaySActivity with the server's pay result, for the wallet reply and after a finished
     * online payment.
     */
    private void toPayS(String dataJson) {
        Intent intent = new Intent(getApplicationContext(),PaySActivity.class);
        intent.putExtra("dataJson",dataJson);
        // The gettype extra carries the order's ordertype, and shoptype its shop type.
        intent.putExtra("gettype", orderDetail.getOrdertype());
        intent.putExtra("shoptype", orderDetail.getShoptype());
        // CLEAR_TOP closes any activities above an existing PaySActivity in the task, and finish()
        // closes this screen, so Back doesn't return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A "1" under WXPay marks a finished WeChat payment; it is cleared so it is looked up once.
        if (MySharedPreference.get("WXPay", "", getApplicationContext()).equals("1")) {
            // onResume also runs on first start, and then WXPay is not "1", so nothing is
            // requested.
            GetThirdPayLaterTicketNo();
            MySharedPreference.save("WXPay", "", getApplicationContext());
        }
    }

    /**
     * After a finished Alipay or WeChat payment, fetches the order's result and opens PaySActivity
     * with it.
     */
    public void GetThirdPayLaterTicketNo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.GetThirdPayLaterTicketNo, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Any non-zero status shows the result text and keeps this screen; status 0
                    // forwards result as text.
                    if (jsonObject.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        toPayS(jsonObject.getString("result"));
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
     * what code that tags Alipay results; handleMessage ignores messages with any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created on the main thread, so the Alipay result is handled there. Only a 9000 status
     * (paid) moves on to the result screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                String resultStatus = new PayResult((String) msg.obj).getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    GetThirdPayLaterTicketNo();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    showToast("支付结果确认中");
                } else {
                    showToast("支付失败");
                }
            }
        }
    };

    /**
     * Fetches the user's balance, saves it under balance and shows it in the wallet row's label.
     * Example: a balance of 12.50 gives 钱包支付(余额：￥12.50). The dialog is dismissed after parsing, on
     * success and on error.
     */
    public void GetUserInfo() {

        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.GetUserInfo, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String string) {

                System.out.print(">>返回参数>>>"+string);

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int status = jsonObject.getInt("status");
                    if(status !=0){
                        Tools.showToast(getApplicationContext(),jsonObject.getString("result"));
                    }else{

                        JSONObject obj = jsonObject.getJSONObject("result");
                        MySharedPreference.save("balance",obj.getString("balance"),getApplicationContext());//余额
                        tvBao.setText("钱包支付"+"(余额：￥"+obj.getString("balance")+")");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(),e.toString());
            }
        });
    }

}
