package com.alvatix.base.utils.text;

import android.text.TextUtils;

public class StringUtils {

    /**
     * The value, or "" when it is null or empty (so a TextView shows its hint).
     */
    public static String getValueByDefault(String value) {
        return getValueByDefault(value, "");
    }

    public static String getValueByDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
