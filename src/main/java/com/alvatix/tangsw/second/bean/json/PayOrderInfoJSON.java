/*
 * Payment details for a mall order or a point order: order id, order number, amount to pay, an
 * optional cancel message and whether the balance option shows. Each constructor fills a larger
 * subset of amount, id and number. Fields not given stay null, and isShowBalance starts true.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 商城订单或点单支付单
 */
public class PayOrderInfoJSON {
    private Integer orderId;//订单id
    /**
     * Defaults to true; only setShowBalance can turn it off.
     */
    private boolean isShowBalance = true;
    private String orderNo;//订单no
    /**
     * A CharSequence rather than a String, so styled text is kept as given. It is null until
     * setCancelMessage is called.
     */
    private CharSequence cancelMessage;
    private Double totalAmount;//实付金额

    public PayOrderInfoJSON() {

    }

    public PayOrderInfoJSON(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public PayOrderInfoJSON(Integer orderId, Double totalAmount) {
        this.orderId = orderId;
        this.totalAmount = totalAmount;
    }

    public PayOrderInfoJSON(Integer orderId, String orderNo, Double totalAmount) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.totalAmount = totalAmount;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setCancelMessage(CharSequence cancelMessage) {
        this.cancelMessage = cancelMessage;
    }

    public void setShowBalance(boolean showBalance) {
        isShowBalance = showBalance;
    }

    public boolean isShowBalance() {
        return isShowBalance;
    }

    public CharSequence getCancelMessage() {
        return cancelMessage;
    }
}
