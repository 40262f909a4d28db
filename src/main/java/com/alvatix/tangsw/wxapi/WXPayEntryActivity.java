package com.alvatix.tangsw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.alvatix.tangsw.utils.MySharedPreference;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the result of a payment (errCode 0 paid, -2 cancelled, else
 * failed). The screen that started the payment learns it either through mHandler (message
 * what 0x1234, obj the Integer errCode) or, when no handler is set, through the stored "WXPay"
 * flag ("1" after a successful payment) that it reads in onResume. Both are used once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int WX_PAY_WHAT = 0x1234;

    public static Handler mHandler;
    public static boolean isShowToast = true;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // Opened without a WeChat answer: nothing to report.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        if (isShowToast) {
            String text = errCode == 0 ? "支付成功" : errCode == -2 ? "支付已取消" : "支付失败";
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
        if (mHandler != null) {
            mHandler.obtainMessage(WX_PAY_WHAT, Integer.valueOf(errCode)).sendToTarget();
        } else if (errCode == 0) {
            MySharedPreference.save("WXPay", "1", getApplicationContext());
        }
        mHandler = null;
        isShowToast = true;
        finish();
    }
}
