/*
 * Holds one product id for a request bound to AppHttpUrl.GetMallProductDetail, and the constructor
 * fixes the URL so callers pass only the id.
 */
package com.alvatix.tangsw.second.bean.req.store;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: GetMallProductDetailReq
 */
public class GetMallProductDetailReq extends BaseReq {

    /*ProductId	整数	ID*/
    private Integer productId;

    public GetMallProductDetailReq(Integer productId) {
        super(AppHttpUrl.GetMallProductDetail);
        this.productId = productId;
    }

}
