/*
 * Carries the vip id, pay type and product id for an order request whose URL the constructor fixes
 * to AppHttpUrl.AddUserVipOrder.
 */
package com.alvatix.tangsw.second.bean.req.meal;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: AddUserVipOrderReq
 */
public class AddUserVipOrderReq extends BaseReq {

    private Integer vipId;
    private Integer payType;
    private Integer productId;


    public AddUserVipOrderReq(Integer vipId, Integer payType, Integer productId) {
        super(AppHttpUrl.AddUserVipOrder);
        this.vipId = vipId;
        this.payType = payType;
        this.productId = productId;
    }

}
