/*
 * Payment info for a meal package: adds the vip id and the product id to the parent's total
 * amount. orderId stays null until setOrderId is called, and orderNo stays null.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 套餐支付专用JSON
 */
public class MealPayOrderInfoJSON extends PayOrderInfoJSON {
    private Integer vipId;
    private Integer productId;

    public MealPayOrderInfoJSON(Double totalAmount, Integer vipId, Integer productId) {
        super(totalAmount);
        this.vipId = vipId;
        this.productId = productId;
    }

    public Integer getVipId() {
        return vipId;
    }

    public Integer getProductId() {
        return productId;
    }
}
