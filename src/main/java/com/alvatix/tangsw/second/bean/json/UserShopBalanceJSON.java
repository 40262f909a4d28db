/*
 * Single balance value for a user's shop, as a Double that is null if absent.
 */
package com.alvatix.tangsw.second.bean.json;

public class UserShopBalanceJSON {
    private Double balance;

    public Double getBalance() {
        return balance;
    }
}
