/*
 * Detects whether the WeChat and Alipay apps are installed. The WeChat check queries the SDK and,
 * if the app is missing, shows a dialog whose confirm action opens the WeChat site; the Alipay
 * check only asks the package manager about its URI scheme.
 */
package com.alvatix.tangsw.second.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alvatix.base.dialog.CommonDialog;
import com.alvatix.base.utils.ContextKeep;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppUtils {
    public static boolean isWXAppInstalled(final FragmentActivity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
        boolean flag = api.isWXAppInstalled();
        // The dialog is shown without waiting for the user, so the method returns false before any
        // answer.
        if (!flag) {
            new CommonDialog().setData("提示", "是否下载并安装微信?", null, null).setListener(new CommonDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://weixin.qq.com"));
                    activity.startActivity(intent);
                }
            }).show(activity.getSupportFragmentManager(), "");
        }
        return flag;
    }

    public static boolean checkAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity gives null when no installed activity handles the alipays scheme, so
        // null means Alipay is absent.
        ComponentName componentName = intent.resolveActivity(ContextKeep.getContext().getPackageManager());
        return componentName != null;
    }
}
