/*
 * Checks the status record of a server reply and reports whether the caller may use the result.
 * Both dispose overloads apply the same rules: a null record or any status other than 0 returns
 * false, usually after showing a message through Tip. Status -97 also overwrites the saved
 * "userid" value and opens LoginActivity for a result.
 */
package com.alvatix.tangsw.second.bean;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvatix.base.utils.text.Tip;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.utils.MySharedPreference;

public class VerifyCodeUtils {


    /**
     * Request code for the LoginActivity launch, so the host's onActivityResult can tell when the
     * login screen has returned.
     */
    public static final int REQ_LOGIN = 17;

    /**
     * Fragment variant: the login Intent is built from fragment.getContext() and started through
     * the fragment, so the result comes back to that fragment.
     */
    public static boolean dispose(Fragment fragment, BaseRec errorRec) {
        if (errorRec == null) {
            Tip.showShort("服务器错误");

            return false;
        }

        switch (errorRec.getStatus()) {
            case -100:
                Tip.showShort("数据库操作失败");

                return false;
            case -99:
                Tip.showShort("缺少请求参数");

                return false;
            case -98:
                Tip.showShort("必填信息不为空");

                return false;
            case -97:
                Tip.showShort("该账号已在别处登录");
                MySharedPreference.save("userid", "", MyApplication.getInstance());

                fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class),
                        REQ_LOGIN);
                return false;
            case 0://成功
                return true;
            default:
                // For unlisted non-zero statuses the result is shown only when it is a String;
                // otherwise nothing is shown and only the false return signals the failure.
                if (errorRec.getResult() instanceof String) {
                    Tip.showShort((String) errorRec.getResult());
                }

                return false;
        }
    }

    /**
     * Same rules as the Fragment overload, but the login screen is started from this activity and
     * reports back to it.
     */
    public static boolean dispose(Activity activity, BaseRec errorRec) {
        if (errorRec == null) {
            Tip.showShort("服务器错误");

            return false;
        }

        switch (errorRec.getStatus()) {
            case -100:
                Tip.showShort("数据库操作失败");

                return false;
            case -99:
                Tip.showShort("缺少请求参数");

                return false;
            case -98:
                Tip.showShort("必填信息不为空");

                return false;
            case -97:
                Tip.showShort("该账号已在别处登录");
                MySharedPreference.save("userid", "", MyApplication.getInstance());

                activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQ_LOGIN);
                return false;
            case 0://成功
                return true;
            default:
                if (errorRec.getResult() instanceof String) {
                    Tip.showShort((String) errorRec.getResult());
                }

                return false;
        }
    }


}
