/*
 * Collects the product, price option, quantity, delivery type, address and free-text remark for a
 * request bound to AppHttpUrl.AddMallOrder.
 */
package com.alvatix.tangsw.second.bean.req.store;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: AddMallOrderReq
 */
public class AddMallOrderReq extends BaseReq {
    private Integer productId;
    private Integer priceId;
    private Integer buyCount;
    private Integer takeDeliveryType;
    private Integer addressId;
    private String orderRemark;

    /**
     * Stores each argument as given without any checks, so a null address or remark stays null.
     */
    public AddMallOrderReq(Integer productId, Integer priceId, Integer buyCount, Integer takeDeliveryType, Integer addressId, String orderRemark) {
        super(AppHttpUrl.AddMallOrder);
        this.productId = productId;
        this.priceId = priceId;
        this.buyCount = buyCount;
        this.takeDeliveryType = takeDeliveryType;
        this.addressId = addressId;
        this.orderRemark = orderRemark;
    }

}
