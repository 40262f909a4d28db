// Stand-in for Tencent Bugly (com.tencent.bugly): crash reports and app upgrades come from the
// SDK's own remote service, which no run here may call; and under Robolectric the real 1.6.1 never
// sets up its upgrade module (checkUpgrade fails inside it and its toast has no context). This keeps
// the app's settings; Beta answers the update check.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    /** Set by init; null until the app starts the SDK. */
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
