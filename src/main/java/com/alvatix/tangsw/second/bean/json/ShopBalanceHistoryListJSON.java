/*
 * One row of a shop balance history: title, balance and creation time, all as text. They are set
 * once in the constructor and are read-only afterwards.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 店铺余额历史记录
 */
public class ShopBalanceHistoryListJSON {
    private String Title;
    private String Balance;
    private String CreateTime;

    public ShopBalanceHistoryListJSON(String title, String balance, String createTime) {
        Title = title;
        Balance = balance;
        CreateTime = createTime;
    }

    public String getTitle() {
        return Title;
    }

    public String getBalance() {
        return Balance;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
