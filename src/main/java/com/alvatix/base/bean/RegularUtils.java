/*
 * Checks phone numbers against one precompiled pattern; null input gives false instead of
 * throwing.
 */
package com.alvatix.base.bean;

import java.util.regex.Pattern;

public class RegularUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting 13..19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
