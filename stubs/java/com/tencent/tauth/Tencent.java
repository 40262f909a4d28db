// Stand-in for the QQ open SDK (com.tencent.tauth): QQ is not on this device and nothing is sent
// over the network, so a share ends at once with an error told to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    /** The share could not be handed to the QQ app. */
    private static final int ERROR_NO_QQ = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** params holds the QQShare keys; listener hears how the share ended. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NO_QQ, "未安装QQ，无法分享", "app " + appId + ": QQ is not installed"));
    }

    /** QQ answers through the activity result; as no QQ screen is opened, there is none to take. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
