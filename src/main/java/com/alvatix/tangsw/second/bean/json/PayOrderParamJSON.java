/*
 * Reply for creating a mall order: a pay string, the total amount as text and the order id. The
 * amount is a String here, unlike the Double in PayOrderInfoJSON.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 商城生成订单参数
 */
public class PayOrderParamJSON {
    private String paystr;
    private String totalAmount;
    private Integer orderId;

    public Integer getOrderId() {
        return orderId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaystr() {
        return paystr;
    }
}
