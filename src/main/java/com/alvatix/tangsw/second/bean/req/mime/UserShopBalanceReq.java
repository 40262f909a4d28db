/*
 * Holds a shop id, kept as a String unlike the Integer ids elsewhere, for a request bound to
 * AppHttpUrl.GetUserShopBalance.
 */
package com.alvatix.tangsw.second.bean.req.mime;

import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.req.base.BaseReq;

/**
 * @Type: UserShopBalanceReq
 */
public class UserShopBalanceReq extends BaseReq {

    private String shopId;

    public UserShopBalanceReq(String shopId) {
        super(AppHttpUrl.GetUserShopBalance);
        this.shopId = shopId;
    }

}
