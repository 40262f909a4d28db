/*
 * Holds one balance line: a title, its creation time and the balance amount, each a String.
 */
package com.alvatix.tangsw.bean;

public class BalanceBean {

    private String title;
    private String createtime;
    /**
     * The amount is text, so any sum or comparison needs parsing first.
     */
    private String balance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

}
