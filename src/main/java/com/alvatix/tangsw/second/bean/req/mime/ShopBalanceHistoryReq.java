/*
 * Paged request for AppHttpUrl.GetUserShopBalanceHistoryList that adds a shop id to the page
 * number.
 */
package com.alvatix.tangsw.second.bean.req.mime;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.PageReq;

/**
 * @Type: ShopBalanceHistoryReq
 */
public class ShopBalanceHistoryReq extends PageReq {

    private Integer userShopId;

    public ShopBalanceHistoryReq(Integer pageIndex, Integer userShopId) {
        // Uses the two-argument PageReq constructor, so the page size is always 10.
        super(AppHttpUrl.GetUserShopBalanceHistoryList, pageIndex);
        this.userShopId = userShopId;
    }


}
