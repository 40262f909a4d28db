/*
 * Pairs an order id with a pay type for a request whose URL the constructor sets to
 * AppHttpUrl.PayMallOrder.
 */
package com.alvatix.tangsw.second.bean.req.store;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: PayMallOrderReq
 */
public class PayMallOrderReq extends BaseReq {


    private Integer orderId;
    private Integer payType;

    public PayMallOrderReq(Integer orderId, Integer payType) {
        super(AppHttpUrl.PayMallOrder);
        this.orderId = orderId;
        this.payType = payType;
    }

}
