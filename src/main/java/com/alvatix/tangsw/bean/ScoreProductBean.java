/*
 * Holds one product record that adds a needscore value to identifiers, name, prices, delivery
 * settings and a sales count, each as a String with a plain getter and setter. Nothing is parsed
 * or checked, and every field is null until set.
 */
package com.alvatix.tangsw.bean;

public class ScoreProductBean {
    private String productid;
    private String logo;
    private String productname;
    /**
     * productno is kept separate from productid; the class does not tie the two together.
     */
    private String productno;
    private String sale_fee;
    private String vip_fee;
    /**
     * The flag isdeliveryfee and the amount deliveryfee are stored separately, and no rule here
     * links one to the other.
     */
    private String isdeliveryfee;
    private String deliveryfee;
    private String salecount;

    /**
     * A number kept as text like the prices; callers must parse it before comparing it with
     * anything.
     */
    private String needscore;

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

    public String getProductno() {
        return productno;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    public String getSale_fee() {
        return sale_fee;
    }

    public void setSale_fee(String sale_fee) {
        this.sale_fee = sale_fee;
    }

    public String getVip_fee() {
        return vip_fee;
    }

    public void setVip_fee(String vip_fee) {
        this.vip_fee = vip_fee;
    }

    public String getIsdeliveryfee() {
        return isdeliveryfee;
    }

    public void setIsdeliveryfee(String isdeliveryfee) {
        this.isdeliveryfee = isdeliveryfee;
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

    public String getNeedscore() {
        return needscore;
    }

    public void setNeedscore(String needscore) {
        this.needscore = needscore;
    }
}
