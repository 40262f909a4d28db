/*
 * Handles a wallet top-up. init shows the cached balance, creates and registers the WeChat API,
 * and loads the preset amounts into a three-column grid, where a tap sets money. The pay
 * checkboxes set paytype, and tv_ok passes money to AddUserRemit. AddUserRemit decrypts the server
 * reply with AESUtil, then either runs Alipay's PayTask on a worker thread, whose result returns
 * through mHandler, or sends a WeChat PayReq. On either path, a success clears etFee and reloads
 * the balance through GetUserInfo; for WeChat, that success is detected by a "WXPay" value of "1"
 * in onResume.
 */
package com.alvatix.tangsw.activity.mine.money;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.SystemRemitAdapter;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.bean.SystemRemitBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.AESUtil;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值
 */
public class MineMoneyAddActivity extends AActivity {

    TextView tvTitle;
    TextView tvBalance;
    CheckBox checkbox1;
    CheckBox checkbox2;
    RecyclerView rvRemit;
    EditText etFee;

    /**
     * Amount to charge, held as text. It starts at "0", is replaced by the first preset's start
     * amount once the list loads, and is replaced again by whichever preset is tapped.
     */
    private String money = "0";
    /**
     * WeChat API handle created and registered in init; AddUserRemit sends the payment request
     * through it, so init must run before any WeChat payment.
     */
    private IWXAPI api;
    private SystemRemitAdapter systemRemitAdapter;
    /**
     * Replaced as a whole by GetSystemRemitList and given to the adapter, so grid positions index
     * this same list in the item click listener.
     */
    private List<SystemRemitBean> SystemRemitList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_money_add;
    }

    @Override
    public void init() {
        tvTitle.setText("充值");
        // Shows the balance cached by the wallet screen or by GetUserInfo; the text is empty if
        // nothing was saved.
        tvBalance.setText(MySharedPreference.get("balance", "", getApplicationContext()));
        // WeChat starts selected, which matches paytype's initial value of 2.
        checkbox1.setChecked(true);
        checkbox2.setChecked(false);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        systemRemitAdapter = new SystemRemitAdapter(this);
        rvRemit.setLayoutManager(new GridLayoutManager(this, 3));
        rvRemit.setAdapter(systemRemitAdapter);
        GetSystemRemitList();
        systemRemitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // money becomes String.valueOf of the tapped item's start amount, and AddUserRemit
                // later sends it as the fee; the adapter is then told which cell to highlight.
                money = String.valueOf(SystemRemitList.get(position).getStartAmount());
                systemRemitAdapter.setSelectPosition(position);
                systemRemitAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Payment method sent to the server, 2 for WeChat and 1 for Alipay; AddUserRemit also branches
     * on it to choose which client SDK to start.
     */
    int paytype = 2;

    /**
     * Both checkboxes are set by hand on each tap, so exactly one stays checked and always matches
     * paytype.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox1:  //微信
                paytype = 2;
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                break;
            case R.id.checkbox2:  //支付宝
                paytype = 1;
                checkbox1.setChecked(false);
                checkbox2.setChecked(true);
                break;
            case R.id.tv_ok:
                if ("".equals(money)) {
                    showToast("请选择充值金额");
                    return;
                } else {
                    AddUserRemit(money);
                }
                break;

        }

    }


    /**
     * The what code that tags the Alipay result message posted from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built without an explicit Looper while the activity is created, so handleMessage runs on
     * that thread and can safely update views, unlike the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw string returned by PayTask.pay so its status code can be read.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    System.out.println(resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("充值成功");
                        etFee.setText("");
                        // Reloads the balance so both the view and the cached value reflect the
                        // top-up.
                        GetUserInfo();
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        showToast("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        showToast("充值失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Reads the "WXPay" value; it is reset to empty after handling, so the success toast and
        // balance refresh happen once per stored "1".
        String newPay = MySharedPreference.get("WXPay", "", getApplicationContext());
        if (newPay.equals("1")) {
            showToast("充值成功");
            etFee.setText("");
            GetUserInfo();
            MySharedPreference.save("WXPay", "", getApplicationContext());
        }

    }

    /**
     * Creates a top-up order on the server for fee and the current paytype, then starts the
     * matching client payment. The progress dialog closes once the reply is handled, even when
     * parsing fails. The Alipay outcome is reported later, through mHandler.
     */
    public void AddUserRemit(String fee) {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("fee", fee);
        params.put("paytype", paytype + "");
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddUserRemit, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    int statue = jsonObject.getInt("status");
                    if (statue != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        if (paytype == 1) {
                            try {
                                // The Alipay order string arrives encrypted in the result field
                                // and is decrypted before it is passed to PayTask.
                                final String result1 = AESUtil.decrypt(jsonObject.getString("result"));
                                // PayTask.pay blocks until the user finishes paying, so it runs on
                                // a new thread and posts its result to mHandler instead of
                                // touching any views.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(MineMoneyAddActivity.this);
                                        // Passing true asks the Alipay SDK to show its own loading
                                        // indicator while it works.
                                        String Result = alipay.pay(result1, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = Result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                // For WeChat, the decrypted result is a JSON object whose fields
                                // fill every PayReq field; if any field is missing, getString
                                // throws, the exception is caught below, and no request is sent.
                                String result1 = AESUtil.decrypt(jsonObject.getString("result"));
                                JSONObject requestParam = new JSONObject(result1);
                                //微信支付请求封装
                                PayReq payRegParam = new PayReq();
                                Log.e(">>requestParam>>>", requestParam.toString());
                                payRegParam.appId = requestParam.getString("appid");
                                payRegParam.partnerId = requestParam.getString("partnerid");
                                payRegParam.prepayId = requestParam.getString("prepayid");
                                payRegParam.packageValue = requestParam.getString("package");
                                payRegParam.nonceStr = requestParam.getString("noncestr");
                                payRegParam.timeStamp = requestParam.getString("timestamp");
                                payRegParam.sign = requestParam.getString("sign");

                                showToast("支付跳转中");
                                // sendReq only launches WeChat and returns no result; this screen
                                // learns of success only through the "WXPay" value checked in
                                // onResume.
                                api.sendReq(payRegParam);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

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

    /**
     * Loads the preset amounts with no progress dialog. On status 0 it replaces the list, hands it
     * to the adapter and preselects the first item's start amount as money.
     */
    public void GetSystemRemitList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetSystemRemitList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>系统充值列表>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statue = jsonObject.getInt("status");
                    if (statue != 0) {
                        showToast("" + jsonObject.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<SystemRemitBean>>() {
                        }.getType();
                        // Gson turns the result JSON array into a list; if the result is null, the
                        // list is null too, and the check below guards against that before reading
                        // item 0.
                        SystemRemitList = gson.fromJson(jsonObject.getString("result"), type);
                        systemRemitAdapter.setDatas(SystemRemitList);
                        if (SystemRemitList != null && !SystemRemitList.isEmpty()) {
                            money = String.valueOf(SystemRemitList.get(0).getStartAmount());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                showToast(e.toString());
            }
        });
    }

    /**
     * Makes the same balance request as the wallet screen, but fills tvBalance by reading the
     * saved value back from MySharedPreference, so the view and the cache always show the same
     * text.
     */
    public void GetUserInfo() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserInfo, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statue = jsonObject.getInt("status");
                    if (statue != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        JSONObject jsonResult = jsonObject.getJSONObject("result");
                        MySharedPreference.save("balance", jsonResult.getString("balance"), getApplicationContext());
                        tvBalance.setText(MySharedPreference.get("balance", "", getApplicationContext()));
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

}
