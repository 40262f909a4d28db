package com.alvatix.tangsw.utils;

import com.alvatix.tangsw.MyApplication;

/**
 * Member level of the user. The "vip" value from the server is "0" (or empty) for no membership,
 * "1" for an ordinary membership (普通会员) and "2" for a permanent one (永久会员).
 */
public class UserInfoPre {

    /**
     * Whether the stored "vip" value (saved from Login / GetUserInfo) is a membership. It does not
     * check that a user is logged in.
     */
    public static boolean isVip() {
        return isVip(MySharedPreference.get("vip", "", MyApplication.getInstance()));
    }

    public static boolean isVip(String vip) {
        return "1".equals(vip) || "2".equals(vip);
    }
}
