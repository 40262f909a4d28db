/*
 * Holds an order id but, unlike its siblings, takes the URL from the caller, so the caller decides
 * which endpoint it targets.
 */
package com.alvatix.tangsw.second.bean.req.store;

import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: MallOrderDetailReq
 */
public class MallOrderDetailReq extends BaseReq {


    private Integer orderId;

    public MallOrderDetailReq(String url,Integer orderId) {
        super(url);
        this.orderId = orderId;
    }

}
