/*
 * Paged order-list request bound to AppHttpUrl.GetMallOrderList that adds order type and order
 * status values.
 */
package com.alvatix.tangsw.second.bean.req.store;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.PageReq;

/**
 * @Type: GetMallOrderListReq
 */
public class GetMallOrderListReq extends PageReq {

    private Integer orderType;
    private Integer orderStatus;

    public GetMallOrderListReq(Integer pageIndex, Integer orderType, Integer orderStatus) {
        // The page size comes from the PageReq default of 10.
        super(AppHttpUrl.GetMallOrderList, pageIndex);
        this.orderType = orderType;
        this.orderStatus = orderStatus;
    }

}
