/*
 * Holds one order id for a request bound to AppHttpUrl.CancelUserVipOrder, so callers supply only
 * the id and never the URL.
 */
package com.alvatix.tangsw.second.bean.req.meal;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: CancelUserVipOrderReq
 */
public class CancelUserVipOrderReq extends BaseReq {
    private Integer orderid;

    public CancelUserVipOrderReq(Integer orderid) {
        super(AppHttpUrl.CancelUserVipOrder);
        this.orderid = orderid;
    }



}
