// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the Weibo app is not on this device and there is
// no network to post through the web, so a share ends with a WeiboException told to the listener.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new NoWeiboApi();
    }

    private static class NoWeiboApi implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            // Only the Weibo app sends answers, and it is not here.
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                   String token, WeiboAuthListener listener) {
            listener.onWeiboException(new WeiboException("Weibo share failed: the Weibo app is not installed"));
            return false;
        }
    }
}
