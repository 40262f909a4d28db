/*
 * Groups integer code constants for delivery type, pay method and store order status in
 * source-only annotation interfaces, plus two checks over order status.
 */
package com.alvatix.tangsw.second.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TswType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeliveryType {
        int TakeTheir = 1;//自取
        int VisitServer = 2;//上门服务
    }

    /**
     * PayWayDialogFragment puts these values in view tags and sends them as the pay type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayType {
        int balance = 3;//余额支付
        int weChat = 2;//微信支付
        int alipay = 1;//支付宝支付
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StoreOrderStatus {
        int timeout = -99;
        int all = -1;
        int wait = 0;
        int paid = 1;
        int complete = 2;//已完成
        int cancel = 3;//已取消
        int delivered = 4;//已配送
    }

    /**
     * Null gives false; only complete (2) or delivered (4) gives true, e.g. 4 gives true and 1
     * gives false.
     */
    public static boolean isShowCode(Integer orderStatus) {
        return orderStatus != null && (orderStatus.equals(StoreOrderStatus.complete)
                || orderStatus.equals(StoreOrderStatus.delivered));
    }

    /**
     * True only for wait (0) or delivered (4); null gives false.
     */
    public static boolean isShowOrderButton(Integer orderStatus) {
        return orderStatus != null && (orderStatus.equals(StoreOrderStatus.wait)
                || orderStatus.equals(StoreOrderStatus.delivered));
    }

}
