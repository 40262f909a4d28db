/*
 * Holds six String values, read and written only through getters and setters with no checks; each
 * is null until set.
 */
package com.alvatix.tangsw.bean;

public class SecondHandBean {

    /**
     * UserSaleSecondBean and WantBuyBean declare fields with the same names, but the classes share
     * no type, so values must be copied field by field between them.
     */
    private String secondid;
    private String logo;
    private String title;
    /**
     * fee is text; any arithmetic on it needs a parse first.
     */
    private String fee;
    private String marketname;
    private String submarketname;

    public String getSecondid() {
        return secondid;
    }

    public void setSecondid(String secondid) {
        this.secondid = secondid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMarketname() {
        return marketname;
    }

    public void setMarketname(String marketname) {
        this.marketname = marketname;
    }

    public String getSubmarketname() {
        return submarketname;
    }

    public void setSubmarketname(String submarketname) {
        this.submarketname = submarketname;
    }

}
