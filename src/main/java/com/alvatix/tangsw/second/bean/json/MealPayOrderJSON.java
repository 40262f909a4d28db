/*
 * Reply for a meal package order: a pay string and the new order id, read through getters only.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 套餐生成订单参数
 */
public class MealPayOrderJSON {
    private String patStr;
    private Integer orderId;

    public String getPatStr() {
        return patStr;
    }

    public Integer getOrderId() {
        return orderId;
    }
}
