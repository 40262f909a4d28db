package com.alvatix.base.utils.text;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money formatting.
 */
public class DecimalUtils {

    /**
     * Two decimals, rounded half up, e.g. 12.5 gives "12.50".
     */
    public static String priceSec(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * priceSec with the yuan sign, e.g. "￥12.50".
     */
    public static String signPriceSec(double price) {
        return "￥" + priceSec(price);
    }

    /**
     * Without trailing zeros (at most two decimals), e.g. 5.0 gives "5" and 0.50 gives "0.5".
     */
    public static String intPrice(double price) {
        BigDecimal value = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return value.toPlainString();
    }
}
