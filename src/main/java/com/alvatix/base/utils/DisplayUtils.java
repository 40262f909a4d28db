package com.alvatix.base.utils;

import android.util.TypedValue;

public class DisplayUtils {

    /**
     * A size in the given TypedValue unit to pixels, e.g. (COMPLEX_UNIT_DIP, 15) is 45 at density 3.
     */
    public static int size2px(int unit, float value) {
        return Math.round(TypedValue.applyDimension(unit, value,
                ContextKeep.getContext().getResources().getDisplayMetrics()));
    }

    public int screenWidth() {
        return ContextKeep.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
