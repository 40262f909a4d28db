/*
 * Holds one entry as seven text fields with plain getters and setters: cartid, productid, product
 * name, logo, bookcount and two fees. Nothing is parsed or checked here, so a null or non-numeric
 * value passes through unchanged.
 */
package com.alvatix.tangsw.bean;

public class CartBean {
    private String cartid;
    /**
     * bookcount is stored as text and must be parsed before it is used as a number.
     */
    private String bookcount;
    private String productid;
    private String productname;
    /**
     * sale_fee and vipfee are independent strings; no relation between them is enforced.
     */
    private String sale_fee;
    private String logo;
    private String vipfee;

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getBookcount() {
        return bookcount;
    }

    public void setBookcount(String bookcount) {
        this.bookcount = bookcount;
    }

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

    public String getSale_fee() {
        return sale_fee;
    }

    public void setSale_fee(String sale_fee) {
        this.sale_fee = sale_fee;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVipfee() {
        return vipfee;
    }

    public void setVipfee(String vipfee) {
        this.vipfee = vipfee;
    }
}
