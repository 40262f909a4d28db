package com.dhunt.yb.util;

import android.content.Context;

public class UiUtil {

    /**
     * dp to pixels for the screen density, rounded, e.g. 0.5dp is 2px at density 3.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
