// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the app's link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands req to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Passes a request or answer from WeChat carried by intent to handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
