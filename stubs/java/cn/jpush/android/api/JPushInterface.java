// Stand-in for the JPush push SDK (cn.jpush.android.api): no push server here; it keeps the state
// the app sets (started, stopped, tags, the page in front).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean initialized;
    private static boolean pushStopped;
    private static Set<String> tags = Collections.emptySet();
    private static String resumedPage;

    public static void init(Context context) {
        initialized = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    /** Replaces the device's tags; callback (may be null) is told the outcome, 0 meaning done. */
    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        tags = newTags == null ? Collections.<String>emptySet() : new HashSet<>(newTags);
        if (callback != null) {
            callback.gotResult(0, null, tags);
        }
    }

    /** Page statistics: the page that came to the front. */
    public static void onResume(Context context) {
        resumedPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        resumedPage = null;
    }
}
