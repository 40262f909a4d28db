// Stand-in for the SwipeBackHelper library (com.jude.swipbackhelper): keeps each activity's
// swipe-back settings for as long as the activity lives (no swipe gesture here).
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class SwipeBackHelper {

    private static final Map<Activity, SwipeBackPage> PAGES = new HashMap<>();

    public static void onCreate(Activity activity) {
        PAGES.put(activity, new SwipeBackPage());
    }

    public static void onPostCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    /** The settings of activity, made on first use when onCreate was not called for it. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) {
            page = new SwipeBackPage();
            PAGES.put(activity, page);
        }
        return page;
    }
}
