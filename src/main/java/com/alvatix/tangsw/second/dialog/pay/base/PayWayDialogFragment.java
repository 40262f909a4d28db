/*
 * Bottom-sheet dialog that lets the user pick balance, WeChat or Alipay for an order and then pays
 * with the chosen method. setData must supply the order before the dialog is shown, and
 * onCreateView builds the options from it. The selected option is tracked through lastView and its
 * PayType tag. Confirming sends the request built by the subclass's getPayOrderReq, parses the
 * response as the subclass's first type argument, and takes the pay string from getPayStr. Alipay
 * and WeChat results come back as messages to mHandler on the main thread, and every dismissal
 * reports isPaySuccess and the order id to the listener.
 */
package com.alvatix.tangsw.second.dialog.pay.base;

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
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alvatix.base.dialog.BaseDialogFragment;
import com.alvatix.base.dialog.CommonDialog;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.base.utils.ContextKeep;
import com.alvatix.base.utils.DisplayUtils;
import com.alvatix.base.utils.text.SpanUtils;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.PayOrderInfoJSON;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;
import com.alvatix.tangsw.second.enums.TswType.PayType;
import com.alvatix.tangsw.second.utils.AppUtils;
import com.alvatix.tangsw.second.utils.WXPayUtils;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.wxapi.WXPayEntryActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public abstract class PayWayDialogFragment<T extends BaseRec, H extends PayOrderInfoJSON> extends BaseDialogFragment {

    /**
     * Alipay result message posted from the payment thread; obj is the raw result string given to
     * PayResult.
     */
    private static final int PAY_WHAT = 0x11;
    // WeChat pay result message posted by WXPayEntryActivity, obj is the errCode
    private static final int WX_PAY_WHAT = 0x1234;

    /**
     * Currently selected payment option; its tag is a PayType value read when confirming.
     */
    private View lastView;
    protected H orderInfo;
    private OnPayWayConfirmListener mListener;
    /**
     * Stays false until a balance payment succeeds or a WeChat or Alipay result reports success;
     * onDismiss reads it.
     */
    private boolean isPaySuccess;
    /**
     * Response type for the confirm request, resolved in onStart from this subclass's generic
     * superclass.
     */
    private Type type;

    @Override
    public void onStart() {
        super.onStart();
        try {
            // For a direct subclass such as Foo extends PayWayDialogFragment<XRec, XJSON>, the
            // first type argument XRec becomes type. If the runtime class's generic superclass is
            // a plain Class because it is not declared directly with type arguments, the cast
            // throws and type falls back to BaseRec.
            ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
            if (superclass != null && superclass.getActualTypeArguments().length > 0) {
                this.type = superclass.getActualTypeArguments()[0];
            }
        } catch (ClassCastException e) {
            this.type = BaseRec.class;
        }

        getDialog().setCanceledOnTouchOutside(true);
        Window win = getDialog().getWindow();
        if (null != win) {
            win.setWindowAnimations(R.style.dialog_vertical_anim);
            win.setGravity(Gravity.BOTTOM);
            // Width -1 is MATCH_PARENT, and the height is set to the screen width, so the sheet is
            // as tall as the screen is wide and anchored at the bottom.
            win.setLayout(-1, new DisplayUtils().screenWidth());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (orderInfo == null) {
            // Restored by the system (rotation, process restore) without setData: nothing to pay.
            dismissAllowingStateLoss();
            return null;
        }
        @SuppressLint("InflateParams")
        View inflate = inflater.inflate(R.layout.dialog_order_pay_way, null);

        TextView tv_total = inflate.findViewById(R.id.tv_total);
        tv_total.setText(SpanUtils.getColorSizeSpan("合计: ", getResources().getColor(R.color.tv_3),
                String.format("合计: ￥%s", orderInfo.getTotalAmount())));

        TextView tv_balance = inflate.findViewById(R.id.tv_balance);
        TextView tv_we_chat = inflate.findViewById(R.id.tv_we_chat);
        TextView tv_ali_pay = inflate.findViewById(R.id.tv_ali_pay);

        tv_balance.setTag(PayType.balance);
        tv_we_chat.setTag(PayType.weChat);
        tv_ali_pay.setTag(PayType.alipay);

        // The balance shown is the cached string under the "balance" preference key, or "0" when
        // none is stored; it is not fetched here.
        tv_balance.setText(String.format("钱包支付(余额: %s元)", MySharedPreference.get("balance", "0", getContext())));

        // Preselects balance when the order allows it, otherwise WeChat, so a hidden balance
        // option is never the default.
        setLastView(orderInfo.isShowBalance() ? tv_balance : tv_we_chat);
        tv_balance.setVisibility(orderInfo.isShowBalance() ? View.VISIBLE : View.GONE);

        tv_balance.setOnClickListener(onClickListener);
        tv_we_chat.setOnClickListener(onClickListener);
        tv_ali_pay.setOnClickListener(onClickListener);
        inflate.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
        return inflate;
    }

    /**
     * Selects v before clearing the previous view; passing the already selected view would end up
     * deselecting it, which the click guard prevents by returning early for selected views.
     */
    private void setLastView(View v) {
        v.setSelected(true);
        if (lastView != null) {
            lastView.setSelected(false);
        }
        lastView = v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the abandon path of the close prompt, so the listener
        // also hears about exits without payment.
        if (mListener != null) mListener.onPayClick(isPaySuccess, orderInfo.getOrderId());
    }

    /**
     * Held as a field because its own listener has to dismiss it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private CommonDialog commonDialog;

    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View v) {
            // Re-clicking the current option does nothing; close and confirm are never passed to
            // setLastView, so they always get through.
            if (v.isSelected()) return;
            switch (v.getId()) {
                case R.id.iv_close:
                    commonDialog = new CommonDialog().setData("确定放弃付款吗", orderInfo.getCancelMessage(), "继续支付", "暂时放弃")
                            .setListener(new CommonDialog.OnSelectClickListener() {
                                @Override
                                public void onConfirm(View view) {
                                    // Closes only the prompt, so the payment dialog stays open.
                                    commonDialog.dismiss();
                                }

                                @Override
                                public void onCancel(View view) {
                                    commonDialog.dismiss();
                                    // Closes the prompt and this dialog; onDismiss then reports
                                    // the current result to the listener.
                                    dismiss();
                                }
                            });
                    commonDialog.show(getChildFragmentManager(), "CommonDialog");
                    break;
                case R.id.tv_balance:
                    setLastView(v);
                    break;
                case R.id.tv_we_chat:
                    // When the app is missing, the selection stays where it was.
                    if (AppUtils.isWXAppInstalled(getActivity())) {
                        setLastView(v);
                    } else return;
                    break;
                case R.id.tv_ali_pay:
                    if (AppUtils.checkAliPayInstalled()) {
                        setLastView(v);
                    } else return;
                    break;
                case R.id.tv_confirm:
                    // Sends the order id and the selected PayType; the response is parsed using
                    // the type resolved in onStart.
                    getPayOrderReq(orderInfo.getOrderId(), (Integer) lastView.getTag()).doRequest(new MyHttpCallBack<T>(getActivity(), type) {
                        @Override
                        public void onResult(T entity) {
                            try {
                                String payStr = getPayStr(entity);
                                int payType = (int) lastView.getTag();
                                if (payType == PayType.alipay) {
                                    // PayTask.pay blocks until the Alipay flow finishes, so it
                                    // runs off the main thread and hands its result string to
                                    // mHandler.
                                    new Thread(() -> {
                                        PayTask payTask = new PayTask(getActivity());
                                        String payResult = payTask.pay(payStr, true);
                                        Message msg = Message.obtain();
                                        msg.what = PAY_WHAT;
                                        msg.obj = payResult;
                                        mHandler.sendMessage(msg);
                                    }).start();
                                } else if (payType == PayType.weChat) {
                                    try {
                                        // Registers this dialog's handler so the WX_PAY_WHAT
                                        // result from WXPayEntryActivity reaches it.
                                        WXPayEntryActivity.mHandler = mHandler;
                                        // For WeChat the pay string must be a JSON object with
                                        // these seven keys; a missing key throws JSONException and
                                        // no payment starts.
                                        JSONObject json = new JSONObject(payStr);
                                        WXPayUtils wxPayUtils = new WXPayUtils.Builder()
                                                .appId(json.getString("appid"))
                                                .partnerId(json.getString("partnerid"))
                                                .prepayId(json.getString("prepayid"))
                                                .packageValue(json.getString("package"))
                                                .nonceStr(json.getString("noncestr"))
                                                .timeStamp(json.getString("timestamp"))
                                                .sign(json.getString("sign"))
                                                .build();
                                        wxPayUtils.toWXPayNotSign(ContextKeep.getContext());
                                    } catch (JSONException ignored) {
                                    }
                                } else if (payType == PayType.balance) {
                                    // For balance a successful response is the payment itself, so
                                    // success is set before dismissing.
                                    Tip.showShort("支付成功");
                                    isPaySuccess = true;
                                    dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            }
        }
    };

    /**
     * Subclasses build the order-specific pay request; payType is one of the PayType values.
     */
    public abstract BaseReq getPayOrderReq(Integer orderId, Integer payType);

    /**
     * Extracts the pay string from the response: a JSON object for WeChat, or a string passed
     * straight to PayTask for Alipay.
     */
    public abstract String getPayStr(T entity);

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WX_PAY_WHAT:
                    try {
                        // errCode 0 counts as success and any other code as failure; a failed cast
                        // leaves isPaySuccess unchanged, and the dialog closes either way.
                        int errCode = (int) msg.obj;
                        isPaySuccess = errCode == 0;
                    } catch (Exception ignored) {
                    }
                    dismiss();
                    break;
                case PAY_WHAT:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" counts as success; any other status, including
                    // null, is reported as failure.
                    isPaySuccess = TextUtils.equals(resultStatus, "9000");
                    Tip.showShort(isPaySuccess ? "支付成功" : "支付失败");
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Must be called before showing; the returned raw type drops the generic arguments for
     * chaining.
     */
    public PayWayDialogFragment setData(H orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }

    public PayWayDialogFragment setOnPayWayConfirmListener(OnPayWayConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnPayWayConfirmListener {
        /**
         * 支付结果
         *
         * @param isSuccess true支付成功, false支付失败
         * @param orderId
         */
        void onPayClick(boolean isSuccess, Integer orderId);
    }
}
