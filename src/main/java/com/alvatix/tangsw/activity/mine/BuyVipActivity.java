/*
 * Screen for buying a VIP plan. On init it loads the user's profile and the plan list, and it
 * fetches the rules URL only when none is stored. Plans fill a RecyclerView. Tapping a plan either
 * stores its position in seletc and shows its price, or, when the plan has products, opens a
 * product list for a result instead. The pay button opens a popup that sets payType, and
 * AddUserVipOrder then creates an order and passes its decrypted pay string to the Alipay, WeChat
 * or wallet branch. Outcomes arrive through mHandler messages or a stored WXPay flag checked in
 * onResume, and a success dialog's confirm button closes the screen.
 */
package com.alvatix.tangsw.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.bean.SystemVipListBean;
import com.alvatix.tangsw.common.MyDialog;
import com.alvatix.tangsw.common.MyDialogOnClick;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.activity.meal.MealProListActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.req.meal.CancelUserVipOrderReq;
import com.alvatix.tangsw.utils.AESUtil;
import com.alvatix.tangsw.utils.GlideCircleTransform;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyVipActivity extends AActivity {

    /**
     * Request code used when opening MealProListActivity; onActivityResult finishes this screen
     * when that launch returns RESULT_OK.
     */
    private static final int REQ_BUY_VIP_MEAL = 35;

    MyAdapter adapter;
    private IWXAPI api;
    /**
     * Raw plan list as parsed by GetSystemVipList; the adapter is fed vipList, never this list.
     */
    List<SystemVipListBean> dateList = new ArrayList<>();
    List<SystemVipListBean> vipList = new ArrayList<>();
    /**
     * Adapter position of the chosen plan in vipList, or -1 for none. The pay button refuses to
     * open the popup while it is -1, and AddUserVipOrder reads vipList.get(seletc).
     */
    int seletc = -1;
    /**
     * Set by the popup rows: 1 for Alipay, 2 for WeChat, and -1 until one is tapped. The order
     * request sends it as a string, and the result switch picks the pay path from it.
     */
    int payType = -1;
    PopupWindow payPopw;
    /**
     * what code posted by the Alipay thread; it must match case 1 in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    TextView tv_bao;
    /**
     * Raw balance string from GetUserInfo, shown in the popup label; it stays empty until that
     * request succeeds.
     */
    String balance = "";
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_combo)
    TextView tvCombo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("VIP会员充值");
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("说明");
    }

    @Override
    public int setlayout() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void init() {
        // The WeChat API object is created and registered before any payment, because
        // AddUserVipOrder sends its pay request through it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before the requests below so that their callbacks have something to
        // fill; its constructor also resets seletc to -1.
        adapter=new MyAdapter(activity);
        rv.setAdapter(adapter);
        GetUserInfo();
        GetSystemVipList();
        // Once uservipruleurl has been saved by GetAppConfig, later visits skip that request.
        if (MySharedPreference.get("uservipruleurl","",activity).equals("")){
            GetAppConfig();
        }

    }

    public void GetAppConfig() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("terminal", "2");
        // Status 0 stores result.uservipruleurl, and any other status shows result as a toast. A
        // JSON error is only logged, and the progress dialog is still dismissed afterwards.
        Requrst.Requset(AppHttpUrl.GetAppConfig, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    int status = object.getInt("status");
                    switch (status) {
                        case 0://请求成功
                            MySharedPreference.save("uservipruleurl", object.getJSONObject("result").getString("uservipruleurl"), getApplicationContext());
                            break;
                        default:
                            showToast(object.getString("result"));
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

    private void GetSystemVipList() {
        // Both callback paths dismiss this dialog, the success path even after a JSON error.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // userid is sent only when one is stored, so a logged-out user still gets the plan list.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetSystemVipList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>BuyVip1返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    int status = object.getInt("status");
                    switch (status) {
                        case 0://请求成功
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<SystemVipListBean>>() {
                            }.getType();
                            // The TypeToken keeps the element type, so Gson builds
                            // SystemVipListBean objects rather than generic maps.
                            dateList = gson.fromJson(object.getString("result"), type);
                            Log.e(">>BuyVip1返回参数-长度>>>", "size=" + dateList.size());
                            for (int i = 0; i < dateList.size(); i++) {
                                Log.e(">>BuyVip1返回参数-下标>>>", "i=" + i);
                                // Entries with a null hasProduct are dropped. Adapter positions,
                                // and therefore seletc, index this filtered vipList, not dateList.
                                if (dateList.get(i).getHasProduct() != null) {
                                    vipList.add(dateList.get(i));
                                }
                            }
                            Log.e("",vipList.toString());
                            // Handing vipList to the adapter redraws the rows; if no plan is kept,
                            // the list is simply empty.
                            adapter.setDatas(vipList);
                            break;
                        // Status -97 clears the stored userid and opens LoginActivity; GetUserInfo
                        // and AddUserVipOrder handle it the same way.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(object.getString("result"));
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
     * Runs without a progress dialog and reports errors through Tools.showToast with the
     * application context.
     */
    public void GetUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the plan request, userid is always sent here, as an empty string if none is
        // stored.
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>BuyVip2返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    int status = object.getInt("status");
                    switch (status) {
                        case 0://请求成功
                            JSONObject jsonObject = object.getJSONObject("result");
                            // The logo URL is saved first and then read back from preferences for
                            // Glide, which crops it with GlideCircleTransform and falls back to
                            // the error icon.
                            MySharedPreference.save("userlogo", jsonObject.getString("userlogo"), MyApplication.getInstance());
                            Glide.with(getApplicationContext()).load(MySharedPreference.get("userlogo", "", MyApplication.getInstance()))
                                    .transform(new GlideCircleTransform(getApplicationContext()))
                                    .error(R.mipmap.icon_lt_ts_3x)
                                    .into(ivHead);
                            // The name comes from preferences, not from this response.
                            tvName.setText(MySharedPreference.get("username", "", MyApplication.getInstance()));
                            balance = jsonObject.getString("balance");
                            // vip values "1" and "2" choose the membership label; any other value
                            // leaves tvCombo as it was.
                            Object vip = jsonObject.getString("vip");
                            if (vip.toString().equals("1")) {
                                tvCombo.setText("普通会员");
                            } else if (vip.toString().equals("2")) {
                                tvCombo.setText("永久会员");
                            }
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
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

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Id of the last order created by AddUserVipOrder; mHandler uses it to cancel a failed Alipay
     * payment, and it stays null until an order succeeds.
     */
    private Integer orderId;

    /**
     * Creates an order for vipList.get(seletc) with the chosen payType, then starts payment from
     * the response. Callers must first ensure that a plan and a pay method are picked, as
     * onClicked and the popup's submit button check; with seletc at -1 the get call throws.
     */
    private void AddUserVipOrder() {
        showProgressDialog();
        HashMap map = new HashMap<>();
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        map.put("vipId", vipList.get(seletc).getId());
        map.put("payType", payType + "");
        Requrst.Requset(AppHttpUrl.AddUserVipOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>BuyVip3返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    int status = object.getInt("status");
                    switch (status) {
                        case 0://请求成功
                            JSONObject jsonObject = object.getJSONObject("result");

                            orderId = jsonObject.getInt("orderId");
                            // After AESUtil.decrypt, patStr gives the order string that Alipay's
                            // pay call takes, or, for WeChat, a JSON object holding the request
                            // fields.
                            String payInfo = AESUtil.decrypt(jsonObject.getString("patStr"));
                            switch (payType) {
                                case 1://支付宝
                                    try {

                                 // PayTask.pay blocks until the user leaves the Alipay flow, so it
                                 // runs on a new thread and posts its result to mHandler, which
                                 // handles it on the main thread.
                                 Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(BuyVipActivity.this);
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
                                    break;
                                case 2://微信
                                    try {

                                        // The handler is handed to WXPayEntryActivity before
                                        // sending, so the WeChat result can reach this screen;
                                        // that activity's isShowToast flag is switched off as
                                        // well.
                                        WXPayEntryActivity.mHandler = mHandler;
                                        WXPayEntryActivity.isShowToast=false;
                                        // Each PayReq field is copied from the decrypted JSON. A
                                        // missing key throws JSONException, which is caught below,
                                        // and then no request is sent.
                                        JSONObject jo = new JSONObject(payInfo);
                                        PayReq request = new PayReq();
                                        Log.e(">>requestParam>>>", jo.toString());

                                        request.appId = jo.getString("appid");
                                        request.partnerId = jo.getString("partnerid");
                                        request.prepayId = jo.getString("prepayid");
                                        request.packageValue = jo.getString("package");
                                        request.nonceStr = jo.getString("noncestr");
                                        request.timeStamp = jo.getString("timestamp");
                                        request.sign = jo.getString("sign");
                                        showToast("支付跳转中");
                                        api.sendReq(request);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                // Wallet branch: the order reply alone leads straight to the
                                // success dialog, with no SDK call.
                                case 3://钱包支付
                                    new MyDialog(BuyVipActivity.this, 1, "支付完成", "", new MyDialogOnClick() {
                                        @Override
                                        public void sureOnClick(View v) {

                                            // 关闭当前界面
                                            BuyVipActivity.this.finish();

                                        }

                                        @Override
                                        public void cancleOnClick(View v) {
                                        }
                                    }).show();
                                    break;
                            }

                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(object.getString("result"));
                            break;
                    }

                } catch (Exception e) {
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
     * Created with the activity, so it handles messages on the main thread: what 1 carries the
     * Alipay result string, and what 4660 carries the WeChat result code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付宝回调
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    System.out.println(resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new MyDialog(BuyVipActivity.this, 1, "支付完成", "", new MyDialogOnClick() {
                            @Override
                            public void sureOnClick(View v) {

                                // 关闭当前界面
                                BuyVipActivity.this.finish();

                            }

                            @Override
                            public void cancleOnClick(View v) {
                            }
                        }).show();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");

                        } else {
                            // 其他值判断为支付失败，取消订单
                            showToast("支付失败");
                            // The cancel uses orderId from the latest AddUserVipOrder, and its
                            // reply is ignored.
                            new CancelUserVipOrderReq(orderId).doRequest(new MyHttpCallBack(activity) {
                                @Override
                                public void onResult(BaseRec bean) {
                                }
                            });
                        }
                    }
                    break;
                }
                //微信回调，obj 为 0 表示支付成功
                case 4660: {
                    boolean success = false;
                    try {
                        // obj is expected to be an Integer. A null or another type ends in the
                        // empty catch, which leaves success false, so the failure toast shows.
                        success = ((Integer) msg.obj).intValue() == 0;
                    } catch (Exception e) {
                    }
                    if (success) {

                        new MyDialog(BuyVipActivity.this, 1, "支付完成", "", new MyDialogOnClick() {
                            @Override
                            public void sureOnClick(View v) {

                                // 关闭当前界面
                                BuyVipActivity.this.finish();

                            }

                            @Override
                            public void cancleOnClick(View v) {
                            }
                        }).show();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // A stored WXPay flag of "1" also shows the success dialog when the screen resumes. The
        // flag is cleared right after, so the dialog appears only once per flag.
        if (MySharedPreference.get("WXPay", "", getApplicationContext()).equals("1")) {
            new MyDialog(BuyVipActivity.this, 1, "支付完成", "", new MyDialogOnClick() {
                @Override
                public void sureOnClick(View v) {

                    // 关闭当前界面
                    BuyVipActivity.this.finish();

                }

                @Override
                public void cancleOnClick(View v) {
                }
            }).show();
            MySharedPreference.save("WXPay", "", getApplicationContext());
        }
    }

    @OnClick({R.id.tv_pay, R.id.tv_r})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_r:
                startActivity(new Intent(activity,VipExplainActivity.class));
                break;
            case R.id.tv_pay:
                // This guard protects the vipList.get(seletc) call in AddUserVipOrder.
                if (seletc == -1) {
                    showToast("请选择你要购买的会员套餐");
                    return;
                }
                PopwInfo(findViewById(R.id.tv_pay));
                break;
        }
    }

    ImageView checkbox2, checkbox3;
    CheckBox checkbox1;

    /**
     * Inflates and shows a new full-screen pay-method popup over view on each call. payType keeps
     * its last value between openings, while the check icons start again from the layout.
     */
    void PopwInfo(View view) {
        View views = LayoutInflater.from(activity).inflate(R.layout.popw_pay_type, null);
        checkbox2 = (ImageView) views.findViewById(R.id.checkbox2);
        checkbox3 = (ImageView) views.findViewById(R.id.checkbox3);
        checkbox1 = (CheckBox) views.findViewById(R.id.checkbox1);

        tv_bao = (TextView) views.findViewById(R.id.tv_bao);
        tv_bao.setText("钱包支付(余额：￥" + balance + ")");
        views.findViewById(R.id.rl_qianbao).setOnClickListener(new View.OnClickListener() {//钱包支付
            @Override
            public void onClick(View view) {
            }
        });
        RelativeLayout rl_weixin = (RelativeLayout) views.findViewById(R.id.rl_weixin);
        rl_weixin.setOnClickListener(new View.OnClickListener() {//微信支付
            @Override
            public void onClick(View view) {
                // Each row sets payType and gives checkbox2 and checkbox3 opposite images,
                // mirrored between the WeChat and Alipay rows.
                payType = 2;
                checkbox2.setImageResource(R.drawable.icon_select2_2x);
                checkbox3.setImageResource(R.drawable.icon_select_2x);
            }
        });
        views.findViewById(R.id.rl_zhifubao).setOnClickListener(new View.OnClickListener() {//支付宝支付
            @Override
            public void onClick(View view) {
                payType = 1;
                checkbox2.setImageResource(R.drawable.icon_select_2x);
                checkbox3.setImageResource(R.drawable.icon_select2_2x);
            }
        });
        // Tapping the lay view closes the popup without placing an order.
        views.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPopw.dismiss();
            }
        });
        views.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pay method is required. The popup closes as soon as the request is sent, and
                // the reply arrives later in the callback.
                if (payType == -1) {
                    showToast("请选择支付方式");
                    return;
                }
                AddUserVipOrder();
                payPopw.dismiss();

            }
        });
        // A background drawable together with outside-touchable and focusable lets an outside tap
        // or the back key close the popup.
        payPopw = new PopupWindow(views, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        payPopw.setOutsideTouchable(true);
        payPopw.setBackgroundDrawable(new BitmapDrawable());
        payPopw.setFocusable(true);
        payPopw.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When MealProListActivity returns RESULT_OK for REQ_BUY_VIP_MEAL, this screen finishes
        // too.
        if (RESULT_OK == resultCode && REQ_BUY_VIP_MEAL == requestCode) {
            finish();
        }
    }

    /**
     * Adapter over vipList. The selection lives in the activity's seletc, so the pay button and
     * the order request can read it.
     */
    class MyAdapter extends BaseRecyclerAdapter<SystemVipListBean, MyAdapter.HoldView> {


        Activity activity;
        LayoutInflater inflater;

        public MyAdapter(Activity activity) {
            super(activity);
            // Resetting seletc here stops a new adapter from showing an old selection.
            seletc = -1;
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public HoldView onCreateHolder(ViewGroup viewGroup, int viewtype) {
            return new HoldView(inflater.inflate(R.layout.item_vip_buy, viewGroup, false));
        }

        @Override
        public void onBind(HoldView viewholder, final int RealPosition, final SystemVipListBean data) {

            // Every tap calls notifyDataSetChanged, so all rows redraw their backgrounds against
            // the new seletc.
            if (seletc == RealPosition) {
                viewholder.lay.setBackgroundResource(R.drawable.shape_buy_vip_select);
            } else {
                viewholder.lay.setBackgroundResource(R.drawable.shape_buy_vip);
            }

            viewholder.tv1.setText(data.getVipTitle());
            viewholder.tv2.setText(data.getSaleAmount());
            viewholder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selected row clears the choice and sets the fee to ¥0.00. Any
                    // other row opens MealProListActivity if hasProduct is true, leaving seletc
                    // unchanged; otherwise that row becomes the selection and its price is shown.
                    // For example, tapping position 2 while 0 is selected sets seletc to 2.
                    if (seletc == RealPosition) {
                        seletc = -1;
                        tvFee.setText("¥0.00");
                    } else {
                        if (data.getHasProduct() != null && data.getHasProduct()){
                            MealProListActivity.start(activity ,REQ_BUY_VIP_MEAL ,Integer.valueOf(data.getId()) , data.getSaleAmount());
                        }else {
                            seletc = RealPosition;
                            tvFee.setText("¥"+data.getSaleAmount());
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Row holder; ButterKnife.bind fills its four fields from the row view through the
         * matching ViewBinding.
         */
        class HoldView extends RecyclerView.ViewHolder {

            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.lay)
            LinearLayout lay;
            @BindView(R.id.root_lay)
            LinearLayout root_lay;

            public HoldView(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
