/*
 * A bottom sheet for paying an existing mall order with wallet balance (tag 3), WeChat (tag 2) or
 * Alipay (tag 1). setData must come before showing it, or onCreateView dismisses at once. lastView
 * tracks the chosen method, and its tag is both the pay mode sent in PayMallOrderReq and the
 * branch taken after the server replies. Alipay runs PayTask on a worker thread and posts its
 * result to mHandler. WeChat is launched through WXPayUtils and reports back through the same
 * handler, and balance counts as paid as soon as the request succeeds. Every result sets
 * isPaySuccess and dismisses, and onDismiss passes isPaySuccess and orderId to the listener.
 */
package com.alvatix.tangsw.second.dialog.pay;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alvatix.base.dialog.BaseDialogFragment;
import com.alvatix.base.dialog.CommonDialog;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.base.utils.ContextKeep;
import com.alvatix.base.utils.DisplayUtils;
import com.alvatix.base.utils.text.SpanUtils;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.PayOrderInfoJSON;
import com.alvatix.tangsw.second.bean.rec.store.PayMallOrderRec;
import com.alvatix.tangsw.second.bean.req.store.PayMallOrderReq;
import com.alvatix.tangsw.second.utils.AppUtils;
import com.alvatix.tangsw.second.utils.WXPayUtils;
import com.alvatix.tangsw.utils.AESUtil;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayWayDialogFragment extends BaseDialogFragment {

    //pay 1支付宝 2微信 3余额
    private View lastView;
    private PayOrderInfoJSON orderInfo;
    private CommonDialog commonDialog;

    private @OpenType
    int openType;

    @Override public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_vertical_anim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, new DisplayUtils().screenWidth());
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (orderInfo == null) {
            // Restored by the system (rotation, process restore) without setData: nothing to pay.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_order_pay_way, null);

        TextView tvTotal = view.findViewById(R.id.tv_total);
        String str = "合计: ";
        // The total line combines the label and the order's total amount in one span.
        tvTotal.setText(SpanUtils.getColorSizeSpan(str, getResources().getColor(R.color.tv_3), str + "￥" + orderInfo.getTotalAmount()));

        TextView tvBalance = view.findViewById(R.id.tv_balance);
        TextView tvWeChat = view.findViewById(R.id.tv_we_chat);
        TextView tvAliPay = view.findViewById(R.id.tv_ali_pay);

        // These tags must match the pay-mode numbers that the confirm branch switches on.
        tvBalance.setTag(3);
        tvWeChat.setTag(2);
        tvAliPay.setTag(1);

        // The balance comes from the "balance" shared preference and falls back to "0" when it is
        // unset.
        tvBalance.setText(String.format("钱包支付(余额: %s元)", MySharedPreference.get("balance", "0", getContext())));
        // The wallet starts selected, so lastView is never null when confirm reads its tag.
        setLastView(tvBalance);

        tvBalance.setOnClickListener(onClickListener);
        tvWeChat.setOnClickListener(onClickListener);
        tvAliPay.setOnClickListener(onClickListener);

        view.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
        return view;
    }

    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View view) {
            // A tap on a view that is already selected is ignored, so re-tapping the current
            // method does nothing.
            if (view.isSelected()) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_balance:
                    setLastView(view);
                    break;
                case R.id.tv_we_chat:
                    // WeChat and Alipay can only be selected when their app is installed.
                    // Otherwise the previous choice stays.
                    if (!AppUtils.isWXAppInstalled(getActivity())) {
                        return;
                    }
                    setLastView(view);
                    break;
                case R.id.tv_ali_pay:
                    if (!AppUtils.checkAliPayInstalled()) {
                        return;
                    }
                    setLastView(view);
                    break;

                case R.id.iv_close:
                    // Closing asks for confirmation. "Continue paying" closes only the prompt,
                    // while "give up for now" also dismisses this dialog, which reports
                    // isPaySuccess, normally false, through onDismiss.
                    commonDialog = new CommonDialog().setData("确定放弃付款吗", "你尚未完成支付,喜欢的商品可能会被抢空哦~", "继续支付", "暂时放弃").setListener(new CommonDialog.OnSelectClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onCancel(View view) {
                            commonDialog.dismiss();
                            dismiss();
                        }
                    });
                    commonDialog.show(getChildFragmentManager(), "CommonDialog");
                    break;
                case R.id.tv_confirm:
                    // The pay mode sent to the server is the selected view's tag, so 1, 2 or 3.
                    new PayMallOrderReq(orderInfo.getOrderId(), (int) lastView.getTag()).doRequest(new MyHttpCallBack<PayMallOrderRec>(getActivity()) {
                        @Override
                        public void onResult(PayMallOrderRec bean) {
                            // orderId is stored before decryption, so onDismiss reports it even if
                            // decryption or the payment step fails.
                            orderId = bean.getResult().getOrderId();
                            try {
                                String payStr = AESUtil.decrypt(bean.getResult().getPaystr());

                                switch ((int) lastView.getTag()) {
                                    case 1:
                                        // PayTask.pay blocks until the Alipay flow ends, so it
                                        // runs off the main thread and posts its raw result string
                                        // to mHandler as a PAY_WHAT message.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                PayTask payTask = new PayTask(getActivity());
                                                String result = payTask.pay(payStr, true);

                                                Message msg = Message.obtain();
                                                msg.what = PAY_WHAT;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        }).start();
                                        break;
                                    case 2:
                                        try {
                                            // The handler is placed in WXPayEntryActivity's static
                                            // field so the WeChat result can reach the 4660 case
                                            // in handleMessage.
                                            WXPayEntryActivity.mHandler = mHandler;
                                            // The decrypted pay string must be a JSON object
                                            // holding the seven WeChat fields read below. A
                                            // missing key throws JSONException and skips the
                                            // launch.
                                            JSONObject jsonObject = new JSONObject(payStr);
                                            new WXPayUtils.Builder()
                                                    .appId(jsonObject.getString("appid"))
                                                    .partnerId(jsonObject.getString("partnerid"))
                                                    .prepayId(jsonObject.getString("prepayid"))
                                                    .packageValue(jsonObject.getString("package"))
                                                    .nonceStr(jsonObject.getString("noncestr"))
                                                    .timeStamp(jsonObject.getString("timestamp"))
                                                    .sign(jsonObject.getString("sign"))
                                                    .build().toWXPayNotSign(ContextKeep.getContext());
                                        } catch (JSONException e) {
                                        }
                                        break;
                                    // For wallet balance a successful server response is itself
                                    // treated as payment, so success is recorded and the dialog
                                    // closes right away.
                                    case 3:
                                        Tip.showShort("支付成功");
                                        isPaySuccess = true;
                                        dismiss();
                                        break;
                                }
                            } catch (Exception e) {
                                // Decrypt or other failures are logged and shown as a failure
                                // tip, and the dialog stays open.
                                e.printStackTrace();
                                Tip.showShort("支付失败");
                            }
                        }
                    });
                    break;
            }
        }
    };

    private void setLastView(View newView) {
        newView.setSelected(true);
        if (lastView != null) {
            lastView.setSelected(false);
        }
        lastView = newView;
    }

    /**
     * This is the message code for Alipay results posted from the worker thread.
     */
    private static final int PAY_WHAT = 17;
    private boolean isPaySuccess;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_WHAT:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only a resultStatus of exactly "9000" counts as success. Any other value,
                    // including null, shows the failure tip, and the dialog closes either way.
                    isPaySuccess = TextUtils.equals(resultStatus, "9000");
                    Tip.showShort(isPaySuccess ? "支付成功" : "支付失败");
                    dismiss();
                    break;
                //微信用户付款的结果
                case 4660:
                    try {
                        // An Integer 0 means success and any other number failure. A null or
                        // non-Integer obj throws inside the try and leaves isPaySuccess unchanged.
                        isPaySuccess = (int) msg.obj == 0;
                    } catch (Exception e) {
                    }
                    dismiss();
                    break;
            }
        }
    };

    private Integer orderId;
    private OnPayWayConfirmListener mListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onPayClick(isPaySuccess, orderId);
        }
    }

    /**
     * This returns this for chaining. openType is expected to be one of the OpenType constants.
     */
    public OrderPayWayDialogFragment setData(PayOrderInfoJSON info, int openType) {
        this.orderInfo = info;
        this.openType = openType;
        return this;
    }

    public OrderPayWayDialogFragment setOnPayWayConfirmListener(OnPayWayConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnPayWayConfirmListener {
        void onPayClick(boolean isSuccess, Integer orderId);
    }

    /**
     * These constants are the screens the dialog can be opened from: order confirmation, order
     * list and order details.
     */
    public @interface OpenType {
        //在确认订单的页面
        int confirmOrder = 0;
        //订单列表
        int orderList = 1;
        //订单的详情页面
        int orderDetails = 2;
    }
}
