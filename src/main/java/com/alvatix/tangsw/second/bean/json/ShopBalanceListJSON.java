/*
 * One entry in a user's per-shop balance list: the user-shop id, shop name, logo and a numeric
 * balance, fixed at construction and exposed through getters only.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 余额列表
 */
public class ShopBalanceListJSON {
    private Integer UserShopId;
    private String ShopName;
    private String ShopLogo;
    /**
     * A Double here, while ShopBalanceHistoryListJSON keeps its balance as text.
     */
    private Double Balance;

    public ShopBalanceListJSON(Integer userShopId, String shopName, String shopLogo, Double balance) {
        UserShopId = userShopId;
        ShopName = shopName;
        ShopLogo = shopLogo;
        Balance = balance;
    }

    public Integer getUserShopId() {
        return UserShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getShopLogo() {
        return ShopLogo;
    }

    public Double getBalance() {
        return Balance;
    }
}
