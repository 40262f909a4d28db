// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta): there is no upgrade service here, so
// no newer version is ever published; a check the user asked for says so, as the SDK does.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    public static String strToastYourAreTheLatestVersion = "你已经是最新版了";
    public static boolean autoCheckUpgrade = true;

    /** isManual: asked for by the user; isSilence: show nothing. Does nothing before Bugly.init. */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (Bugly.applicationContext != null && isManual && !isSilence) {
            Toast.makeText(Bugly.applicationContext, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
        }
    }
}
