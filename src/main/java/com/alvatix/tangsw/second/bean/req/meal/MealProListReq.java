/*
 * Wraps one vip id in a request bound to AppHttpUrl.GetSystemVipProduct, and the constructor sets
 * the URL itself.
 */
package com.alvatix.tangsw.second.bean.req.meal;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: MealProListReq
 */
public class MealProListReq extends BaseReq {

    private Integer vipId;

    public MealProListReq(Integer vipId) {
        super(AppHttpUrl.GetSystemVipProduct);
        this.vipId = vipId;
    }

}
