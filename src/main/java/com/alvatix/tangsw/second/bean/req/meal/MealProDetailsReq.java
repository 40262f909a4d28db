/*
 * Holds a single product id for a request whose URL is fixed to
 * AppHttpUrl.GetSystemVipProductDetail, so callers pass only the id.
 */
package com.alvatix.tangsw.second.bean.req.meal;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: MealProDetailsReq
 */
public class MealProDetailsReq extends BaseReq {

    private Integer productId;

    public MealProDetailsReq(Integer productId) {
        super(AppHttpUrl.GetSystemVipProductDetail);
        this.productId = productId;
    }

}
