/*
 * Rebuilds an Oauth2AccessToken from the access_token string saved in this app's private
 * preferences file.
 */
package com.alvatix.tangsw.activity.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * The Weibo sign-in token kept in the "com_weibo_sdk_android" preferences.
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    /**
     * Only the token string is restored onto a new token object. When the key is absent, the empty
     * default passed to getString is used.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
        return token;
    }
}
