/*
 * Confirms and pays for a points order. init fills the product, score and fee views from a JSON
 * extra whose shape depends on the "type" extra: 1 means an IntegralProductDetail, anything else
 * an OrderDetail. It then fetches the user's balance and score to set the submit button's look and
 * a shortfall notice. The checkboxes choose one of three pay types kept in paytype, and submit
 * sends it to the server. Wallet payment opens JiFenPaySActivity at once, Alipay reports back
 * through mHandler, and WeChat returns through a "WXPay" preference flag read in onResume; both
 * third-party paths end in GetThirdPayLaterTicketNoS.
 */
package com.alvatix.tangsw.activity.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.bean.IntegralProductDetail;
import com.alvatix.tangsw.bean.OrderDetail;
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

public class JiFenToPayActivity extends AActivity {

    @BindView(R.id.activity_ji_fen_order)
    LinearLayout activityJiFenOrder;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.iv_productlogo)
    ImageView ivProductlogo;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_productprice)
    TextView tvProductprice;
    @BindView(R.id.tv_productscore)
    TextView tvProductscore;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.rl_qianbao)
    RelativeLayout rlQianbao;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_totalfee)
    TextView tvTotalfee;
    @BindView(R.id.iv_l)
    ImageView ivL;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_dele)
    ImageView ivDele;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    /**
     * Payment method sent as the paytype parameter. It starts at 2 to match checkbox2, which init
     * checks, and onClick changes it together with the checkboxes so that the two always agree.
     */
    int paytype=2;//1支付宝 2微信  3钱包
    @BindView(R.id.tv_suoxu)
    TextView tv_suoxu;
    /**
     * init sets only one of these two fields, chosen by the "type" extra: integralProductDetail
     * when type is 1, orderDetail otherwise. Later branches test the same extra, so they always
     * read the field that init set.
     */
    IntegralProductDetail integralProductDetail ;
    OrderDetail orderDetail ;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    /**
     * Created and registered in init and used only to send the WeChat PayReq.
     */
    private IWXAPI api;
    /**
     * Message.what tag the Alipay worker thread uses, so mHandler knows that msg.obj holds the raw
     * pay result string.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_ji_fen_to_pay;
    }

    @Override
    public void init() {
        tvTitle.setText("确认订单");
        // createWXAPI and registerApp take the same id string, so change both together.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");  //这里写取得的wxapp_id
        api.registerApp("YOUR_WECHAT_APP_ID");  //同样
        // WeChat is the default selection, matching the initial paytype of 2.
        checkbox2.setChecked(true);
        // With type 1 the score, total fee, count and discount arrive as separate string extras.
        // Otherwise the OrderDetail carries its own totals and the view text is derived from it.
        if (getIntent().getExtras().getInt("type")==1) {
            Gson gson = new Gson();
            Type type = new TypeToken<IntegralProductDetail>() {
            }.getType();
            integralProductDetail = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);

            Glide.with(getApplicationContext()).load(integralProductDetail.getLogo()).into(ivProductlogo);
            tvProductname.setText(integralProductDetail.getProductname());
            tvProductprice.setText("￥" + integralProductDetail.getSale_fee());
            tvProductscore.setText(integralProductDetail.getNeedscore() + "积分");
            // These three values are shown exactly as passed, with no currency sign or unit added,
            // unlike the OrderDetail branch.
            tvScore.setText(getIntent().getStringExtra("score"));
            tvTotalfee.setText(getIntent().getStringExtra("totalfee"));
            tvNum.setText(getIntent().getStringExtra("bookcount"));

            // The discount view keeps its layout text when discountFee is the empty string.
            if (!"".equals(getIntent().getStringExtra("discountFee"))) {
                tvDiscount.setText(getIntent().getStringExtra("discountFee"));

            }
        }else {
            Gson gson = new Gson();
            Type type = new TypeToken<OrderDetail>() {
            }.getType();
            orderDetail = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);
            // Only the first product is shown, and get(0) needs at least one entry in the product
            // list.
            Glide.with(getApplicationContext()).load(orderDetail.getProductlist().get(0).getProductlogo()).into(ivProductlogo);
            tvProductname.setText(orderDetail.getProductlist().get(0).getProductname());
            tvProductprice.setText("￥" + orderDetail.getProductlist().get(0).getSale_fee());
            // Per-unit score uses integer division of two parsed strings. For example, totalscore
            // "250" and bookcount "3" show 83积分. A bookcount of "0" throws ArithmeticException.
            tvProductscore.setText(Integer.valueOf(orderDetail.getTotalscore()) /  Integer.valueOf(orderDetail.getBookcount())+ "积分");
            tvScore.setText(orderDetail.getTotalscore());
            tvTotalfee.setText("￥" + orderDetail.getTotalfee());
            tvNum.setText(orderDetail.getBookcount());
        }

        // Runs after the views are filled, because its callback compares the returned score with
        // the "score" extra or with orderDetail's total score.
        GetUserInfo();

    }

    /**
     * Each checkbox shares a case with its row, so tapping either one selects that method, and
     * every case leaves exactly one box checked.
     */
    @OnClick({R.id.checkbox1, R.id.rl_qianbao, R.id.checkbox2, R.id.rl_weixin, R.id.checkbox3, R.id.rl_zhifubao, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox1:
            case R.id.rl_qianbao:
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                checkbox3.setChecked(false);
                paytype=3;
                break;
            case R.id.checkbox2:
            case R.id.rl_weixin:
                checkbox1.setChecked(false);
                checkbox2.setChecked(true);
                checkbox3.setChecked(false);
                paytype=2;
                break;
            case R.id.checkbox3:
            case R.id.rl_zhifubao:
                checkbox1.setChecked(false);
                checkbox2.setChecked(false);
                checkbox3.setChecked(true);
                paytype=1;
                break;

            // The order is sent whatever the button's grey or blue state set by GetUserInfo.
            case R.id.tv_submit:
                UserScoreOrderDoPay();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A "1" under WXPay marks a completed WeChat payment. The flag is cleared right after the
        // lookup starts, so a later resume does not query the order again.
        if (MySharedPreference.get("WXPay", "", getApplicationContext()).equals("1")){
            //支付成功
            GetThirdPayLaterTicketNoS();

            MySharedPreference.save("WXPay","",getApplicationContext());
        }
    }

    /**
     * Loads the user's balance and score behind a progress dialog, which each callback path
     * dismisses. The balance is also cached in preferences under "balance".
     */
    public void GetUserInfo() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                System.out.print(">>返回参数>>>"+data);
                JSONObject mObject = null;
                try {
                    mObject = new JSONObject(data);
                    // Status 0 means success. Any other status shows the result field as a toast.
                    if (mObject.getInt("status") == 0) {
                        JSONObject resultJson = mObject.getJSONObject("result");

                        MySharedPreference.save("balance",resultJson.getString("balance"),getApplicationContext());
                        tvBao.setText("钱包支付(余额：￥" + resultJson.getString("balance") + ")");
                        tv_suoxu.setText("所需积分(剩余："+resultJson.getString("score")+"积分)");

                        // The grey button and the failure notice appear when the user's score is
                        // below what the order needs, for example 120 against 150. An equal score
                        // counts as enough. Both sides are parsed from strings as floats.
                        if (getIntent().getExtras().getInt("type")==1){
                            if (Float.valueOf(resultJson.getString("score")) < Float.valueOf(getIntent().getStringExtra("score"))) {
                                tvSubmit.setBackgroundResource(R.drawable.gay_btn);
                                llFail.setVisibility(View.VISIBLE);
                            } else {
                                tvSubmit.setBackgroundResource(R.drawable.bule_btn);
                                llFail.setVisibility(View.GONE);
                            }
                        }else {
                            if (Float.valueOf(resultJson.getString("score")) < Float.valueOf(orderDetail.getTotalscore())) {
                                tvSubmit.setBackgroundResource(R.drawable.gay_btn);
                                llFail.setVisibility(View.VISIBLE);
                            } else {
                                tvSubmit.setBackgroundResource(R.drawable.bule_btn);
                                llFail.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        Tools.showToast(getApplicationContext(), mObject.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), error.toString());
            }
        });
    }
    /**
     * Sends orderid, the current paytype and userid. On success it branches on paytype: Alipay and
     * WeChat receive an encrypted paystr, while the wallet receives the finished order result to
     * pass on.
     */
    public void UserScoreOrderDoPay() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderid", getIntent().getStringExtra("orderid"));
        map.put("paytype", paytype+"");
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserScoreOrderDoPay, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                JSONObject mObject = null;
                try {
                    mObject = new JSONObject(data);
                    if (mObject.getInt("status") == 0) {
                        if (paytype == 1) {//支付宝
                            JSONObject resultJson = mObject.getJSONObject("result");
                            try {
                                // AESUtil decrypts paystr into the order string that PayTask.pay
                                // takes.
                                final String payInfo = AESUtil.decrypt(resultJson.getString("paystr"));
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // PayTask.pay blocks until the Alipay flow ends, so it
                                        // runs on this worker thread. The result string is then
                                        // posted to mHandler for handling on the main thread.
                                        PayTask alipay = new PayTask(JiFenToPayActivity.this);
                                        String result =alipay.pay(payInfo, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                /*必须异步调用*/
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (paytype == 2) {//微信
                            JSONObject resultJson = mObject.getJSONObject("result");
                            try {
                                // For WeChat the decrypted paystr is a JSON object, and each of
                                // its fields is copied into the PayReq field of the same meaning.
                                String aesPay = AESUtil.decrypt(resultJson.getString("paystr"));
                                JSONObject requestParam = new JSONObject(aesPay);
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
                                // sendReq only hands the request to WeChat. This activity learns
                                // the outcome later through the WXPay flag in onResume.
                                api.sendReq(req);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {//钱包
                            // The wallet needs no client-side payment step, so the server result
                            // goes straight to JiFenPaySActivity. gettype and shoptype come from
                            // the extras for type 1 and from orderDetail otherwise.
                            if (getIntent().getExtras().getInt("type")==1){
                                String result = mObject.getString("result");
                                Intent intent = new Intent(getApplicationContext(), JiFenPaySActivity.class);
                                intent.putExtra("dataJson", result);
                                intent.putExtra("gettype", getIntent().getStringExtra("gettype"));
                                intent.putExtra("shoptype", getIntent().getExtras().getString("shoptype"));
                                // CLEAR_TOP removes any activities above an existing
                                // JiFenPaySActivity in the task before it is shown.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }else {
                                String result = mObject.getString("result");
                                Intent intent = new Intent(getApplicationContext(), JiFenPaySActivity.class);
                                intent.putExtra("dataJson", result);
                                intent.putExtra("gettype", orderDetail.getOrdertype());
                                intent.putExtra("shoptype", orderDetail.getShoptype());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            // Closing this screen after navigating means Back does not return to
                            // an order that is already paid.
                            finish();

                        }

                    } else {
                        // A non-zero status leaves the screen open with the server's message, so
                        // the user can pick another method and submit again.
                        Tools.showToast(getApplicationContext(), mObject.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception error) {
                Tools.showToast(getApplicationContext(), error.toString());
            }
        });
    }

    /**
     * 第三方支付完成后获取订单结果并跳转
     */
    public void GetThirdPayLaterTicketNoS() {
        // Called after an Alipay 9000 result or a flagged WeChat return. It asks the server for
        // the order result and builds the same JiFenPaySActivity intent as the wallet branch.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderid", getIntent().getStringExtra("orderid"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetThirdPayLaterTicketNoS, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                JSONObject mObject = null;
                try {
                    mObject = new JSONObject(data);
                    if (mObject.getInt("status") == 0) {

                        if (getIntent().getExtras().getInt("type")==1){
                            String result = mObject.getString("result");
                            Intent intent = new Intent(getApplicationContext(), JiFenPaySActivity.class);
                            intent.putExtra("dataJson", result);
                            intent.putExtra("gettype", getIntent().getStringExtra("gettype"));
                            intent.putExtra("shoptype", getIntent().getExtras().getString("shoptype"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }else {
                            String result = mObject.getString("result");
                            Intent intent = new Intent(getApplicationContext(), JiFenPaySActivity.class);
                            intent.putExtra("dataJson", result);
                            intent.putExtra("gettype", orderDetail.getOrdertype());
                            intent.putExtra("shoptype", orderDetail.getShoptype());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        // Finishes only on status 0. On failure the screen stays open and shows
                        // the toast.
                        finish();
                    } else {
                        Tools.showToast(getApplicationContext(), mObject.getString("result"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception error) {
                Tools.showToast(getApplicationContext(), error.toString());
            }
        });
    }

    /**
     * Created with no-argument Handler while the activity is constructed, so it binds to that
     * thread's looper and handleMessage can update the UI after the worker thread posts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string from PayTask, and only resultStatus drives
                    // the branches below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    System.out.println(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        GetThirdPayLaterTicketNoS();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代码支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // The 8000 case shows a toast only, with no order lookup and no
                            // navigation.
                            showToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showToast("支付失败");
                        }
                    }
                    break;
                }

                // Other message codes are ignored.
                default:
                    break;
            }
        }
    };
}
