/*
 * Holds one product listing with separate sale, children's, market and VIP prices, a sales count
 * and a description, all as Strings with plain accessor pairs. No price is derived from another or
 * parsed, and each field is null until set.
 */
package com.alvatix.tangsw.bean;

public class TravelBean {
    private String productid;
    private String productname;
    private String logo;
    private String sale_fee;
    /**
     * childrenfee and vipchildrenfee are stored apart from the other prices; nothing here computes
     * one from another or checks their order.
     */
    private String childrenfee;
    private String market_fee;
    /**
     * Named vipsalefee without the underscore that sale_fee and market_fee use, so code mapping
     * these fields by name must use each spelling as declared.
     */
    private String vipsalefee;
    private String vipchildrenfee;
    private String salecount;
    /**
     * Text value with no length limit or formatting applied here.
     */
    private String productdesc;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSale_fee() {
        return sale_fee;
    }

    public void setSale_fee(String sale_fee) {
        this.sale_fee = sale_fee;
    }

    public String getChildrenfee() {
        return childrenfee;
    }

    public void setChildrenfee(String childrenfee) {
        this.childrenfee = childrenfee;
    }

    public String getMarket_fee() {
        return market_fee;
    }

    public void setMarket_fee(String market_fee) {
        this.market_fee = market_fee;
    }

    public String getVipsalefee() {
        return vipsalefee;
    }

    public void setVipsalefee(String vipsalefee) {
        this.vipsalefee = vipsalefee;
    }

    public String getVipchildrenfee() {
        return vipchildrenfee;
    }

    public void setVipchildrenfee(String vipchildrenfee) {
        this.vipchildrenfee = vipchildrenfee;
    }

    public String getSalecount() {
        return salecount;
    }

    public void setSalecount(String salecount) {
        this.salecount = salecount;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }
}
