/*
 * Shows the order-confirmation screen for a group-purchase order, lets the user choose one of
 * three payment options and pays through the backend. init fills the screen from the launching
 * intent and loads the user's balance. The pay button sends orderId and payType to the server. For
 * payType 1 the decrypted pay string goes to Alipay's PayTask on a worker thread, and mHandler
 * receives the result. For payType 2 it becomes a WeChat PayReq. Any other payType counts as paid
 * at once. After Alipay success, or when onResume sees the WXPay preference flag set to "1",
 * GetThirdPayLaterTicketNo fetches the ticket number and opens GroupSucessActivity.
 */
package com.alvatix.tangsw.activity.mine.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.home.GroupSucessActivity;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.AESUtil;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupPayActivity extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.vipprice)
    TextView vipprice;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.checkbox1)
    ImageView checkbox1;
    @BindView(R.id.checkbox2)
    ImageView checkbox2;
    @BindView(R.id.checkbox3)
    ImageView checkbox3;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    /**
     * Payment code sent to the server: ll_pay1 sets 3, ll_pay2 sets 2 and ll_pay3 sets 1; the
     * response is handled by this same value, so paying without tapping an option uses the WeChat
     * branch.
     */
    int payType = 2;


    String area = "";
    /**
     * Comes from the intent; "1" hides the area row and "2" shows it, and any other value leaves
     * the row as the layout defines it.
     */
    String type = "1";
    /**
     * The same id is sent both in the pay request and in the later ticket lookup, so it must be
     * set before either runs.
     */
    String orderId = "";
    private IWXAPI api;
    /**
     * Tags Alipay results posted from the worker thread so mHandler can tell them apart from other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Kept from the "price" extra because the ticket lookup response is not read for an amount;
     * the success screen gets this value after a third-party payment.
     */
    private String totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any code touches the annotated view fields; until then they
        // are null.
        ButterKnife.bind(activity);
        tvTitle.setText("确认订单");
    }

    @Override
    public int setlayout() {
        return R.layout.activity_group_pay;
    }

    @Override
    public void init() {
        // The intent must carry a "type" extra; a missing one makes the equals call below throw.
        type = getIntent().getStringExtra("type");

        if (type.equals("1")) {
            llArea.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            llArea.setVisibility(View.VISIBLE);
            tvArea.setText(getIntent().getStringExtra("area"));
        }

        Glide.with(activity).load(getIntent().getStringExtra("img")).into(logo);
        name.setText(getIntent().getStringExtra("name"));
        totalAmount = getIntent().getStringExtra("price");
        // The same price extra fills two views: one with a currency prefix and one bare.
        price.setText("￥  " + getIntent().getStringExtra("price"));
        price3.setText(getIntent().getStringExtra("price"));
        // Shows the "num" extra as a quantity, for example num "2" displays "x2".
        vipprice.setText("x" + getIntent().getStringExtra("num"));
        orderId = getIntent().getStringExtra("orderId");

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // The WeChat API must be registered before api.sendReq is used in the payType 2 branch.
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        GetUserInfo();
    }

    /**
     * The three option rows act as a radio group: each shows only its own check image and sets
     * payType, and btn_pay then sends whatever payType was chosen last.
     */
    @OnClick({R.id.ll_pay1, R.id.ll_pay2, R.id.ll_pay3, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay1:
                checkbox1.setVisibility(View.VISIBLE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.GONE);
                payType = 3;
                break;
            case R.id.ll_pay2:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.VISIBLE);
                checkbox3.setVisibility(View.GONE);
                payType = 2;

                break;
            case R.id.ll_pay3:
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.GONE);
                checkbox3.setVisibility(View.VISIBLE);
                payType = 1;

                break;
            case R.id.btn_pay:
                UserOrderDoPay();
                break;
        }
    }

    /**
     * Loads the user's balance, caches it in shared preferences under "balance" and shows it in
     * tvBao; a status other than 0 only shows the server's "result" text.
     */
    public void GetUserInfo() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // Falls back to user id "1000" when none is stored, unlike the pay and ticket requests,
        // which fall back to an empty string.
        params.put("userid", MySharedPreference.get("userid", "1000", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserInfo, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String jsonTxt) {
                System.out.print(">>" + "ConfirmOrder返回参数>>>" + jsonTxt);
                try {
                    JSONObject jsonObject = new JSONObject(jsonTxt);
                    if (jsonObject.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                        MySharedPreference.save("balance", jsonObject1.getString("balance"), getApplicationContext());
                        tvBao.setText(jsonObject1.getString("balance"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the catch, so the progress dialog closes even when the response is
                // not valid JSON.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A value of "1" means a WeChat payment is waiting for its ticket; clearing it right after
        // starting the lookup makes each setting trigger only one lookup per resume.
        if (MySharedPreference.get("WXPay", "", getApplicationContext()).equals("1")) {
            GetThirdPayLaterTicketNo();
            MySharedPreference.save("WXPay", "", getApplicationContext());
        }


    }

    /**
     * Asks the server to pay orderId with payType and then acts on the result according to that
     * same payType; a status other than 0 is shown as a toast and logged.
     */
    public void UserOrderDoPay() {

        HashMap<String, String> params = new HashMap<>();
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        params.put("orderId", orderId);
        params.put("payType", payType + "");
        Requrst.Requset(AppHttpUrl.PayCollageOrder, params, new Requrst.CallBack() {


            @Override
            public void onSuccess(String jsonTxt) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonTxt);
                    if (jsonObject.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                        Log.e(">>GrouppayType返回参数2>>>", jsonObject.getString("result"));
                    } else {
                        // The response is read with the current payType, so a different option
                        // tapped while the request is in flight changes which branch runs.
                        if (payType == 1) {
                            final JSONObject jsonObject1 = jsonObject.getJSONObject("result");

                            //支付宝
                            try {
                                //解密
                                final String payInfo = AESUtil.decrypt(jsonObject1.getString("paystr"));

                                // PayTask.pay blocks until the Alipay flow ends, so it runs on its
                                // own thread and hands its result string back through mHandler.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(GroupPayActivity.this);
                                        String result = alipay.pay(payInfo, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (payType == 2) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                            try {
                                //解密
                                String payParams = AESUtil.decrypt(jsonObject1.getString("paystr"));
                                //唤起微信支付接口
                                JSONObject requestParam = new JSONObject(payParams);
                                PayReq req = new PayReq();
                                Log.e(">>requestParam>>>", requestParam.toString());
                                req.appId = requestParam.getString("appid");
                                req.partnerId = requestParam.getString("partnerid");
                                req.prepayId = requestParam.getString("prepayid");
                                req.packageValue = requestParam.getString("package");
                                req.nonceStr = requestParam.getString("noncestr");
                                req.timeStamp = requestParam.getString("timestamp");
                                req.sign = requestParam.getString("sign");
                                showToast("支付跳转中");
                                // Only hands the request to WeChat; the outcome is not reported
                                // here but through the WXPay flag checked in onResume.
                                api.sendReq(req);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            // Both type values build the same intent, using the orderId and
                            // totalAmount returned by the server rather than the intent values.
                            if (type.equals("1")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                Intent intent = new Intent(getApplicationContext(), GroupSucessActivity.class);
                                intent.putExtra("name", name.getText().toString());
                                intent.putExtra("orderId", jsonObject1.getString("orderId"));
                                intent.putExtra("totalAmount", jsonObject1.getString("totalAmount"));
                                // CLEAR_TOP with SINGLE_TOP reuses an existing GroupSucessActivity
                                // in the back stack, closing the screens above it, instead of
                                // stacking a new one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                Intent intent = new Intent(getApplicationContext(), GroupSucessActivity.class);
                                intent.putExtra("name", name.getText().toString());
                                intent.putExtra("orderId", jsonObject1.getString("orderId"));
                                intent.putExtra("totalAmount", jsonObject1.getString("totalAmount"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            }
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }

    /**
     * Created on the main thread during construction, so messages from the Alipay thread are
     * handled on the main thread, where the toasts and the next request can run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // PayResult splits the raw Alipay result string into the status and result
                    // parts read below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    System.out.println(resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only status "9000" goes on to the ticket lookup; "8000" and every other
                        // value end with a toast, and the screen stays open.
                        GetThirdPayLaterTicketNo();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");


                        } else {
                            // 其他值判断为支付失败

                            showToast("支付失败");


                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Runs after a third-party payment has finished; on status 0 it opens the success screen with
     * the server's orderId and ticketno and the locally kept totalAmount, then closes this screen.
     */
    public void GetThirdPayLaterTicketNo() {
        HashMap<String, String> map = new HashMap<>();
        // This request uses the lowercase key "orderid", while the pay request uses "orderId".
        map.put("orderid", orderId);
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetThirdPayLaterTicketNo, map, new Requrst.CallBack() {

            @Override
            public void onSuccess(String jsonTxt) {
                Log.e(">>返回参数>>>", jsonTxt);
                try {
                    JSONObject jsonObject = new JSONObject(jsonTxt);
                    if (jsonObject.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                        Intent intent = new Intent(getApplicationContext(), GroupSucessActivity.class);
                        intent.putExtra("name", name.getText().toString());
                        intent.putExtra("orderId", jsonObject1.getString("orderId"));
                        intent.putExtra("totalAmount", totalAmount);
                        intent.putExtra("ticketno", jsonObject1.getString("ticketno"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }
}
