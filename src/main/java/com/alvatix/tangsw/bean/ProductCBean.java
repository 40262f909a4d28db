/*
 * Holds one product entry as a plain mutable record: each field is a String read and written
 * through a matching getter and setter, with no validation, parsing or derived values. Prices,
 * counts and flags therefore travel as text, and every field stays null until its setter is
 * called.
 */
package com.alvatix.tangsw.bean;

public class ProductCBean {
    /**
     * Kept alongside productid as a separate identifier; the class never relates the two, so
     * callers must set each one themselves.
     */
    private String favoriteid;
    private String productid;
    private String logo;
    private String productname;
    private String shoptype;
    /**
     * The three fee fields are independent strings; nothing here compares sale, market and VIP
     * prices or checks that they parse as numbers.
     */
    private String sale_fee;
    private String market_fee;
    private String vip_fee;
    private String deliveryfee;
    private String salecount;
    /**
     * A flag kept as text rather than boolean, so any test on it is a string comparison made by
     * the caller.
     */
    private String isshowvipdiscount;


    public String getFavoriteid() {
        return favoriteid;
    }

    public void setFavoriteid(String favoriteid) {
        this.favoriteid = favoriteid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getSale_fee() {
        return sale_fee;
    }

    public void setSale_fee(String sale_fee) {
        this.sale_fee = sale_fee;
    }

    public String getMarket_fee() {
        return market_fee;
    }

    public void setMarket_fee(String market_fee) {
        this.market_fee = market_fee;
    }

    public String getVip_fee() {
        return vip_fee;
    }

    public void setVip_fee(String vip_fee) {
        this.vip_fee = vip_fee;
    }

    public String getDeliveryfee() {
        return deliveryfee;
    }

    public void setDeliveryfee(String deliveryfee) {
        this.deliveryfee = deliveryfee;
    }

    public String getSalecount() {
        return salecount;
    }

    public void setSalecount(String salecount) {
        this.salecount = salecount;
    }

    public String getIsshowvipdiscount() {
        return isshowvipdiscount;
    }

    public void setIsshowvipdiscount(String isshowvipdiscount) {
        this.isshowvipdiscount = isshowvipdiscount;
    }
}
