/*
 * Holds one row of an order list. It combines order fields (id, total fee, creation time,
 * bookcount, indays, status code and name, type, iscandelete) with product and shop display data.
 * Every field is a String with a plain getter and setter, and no value is validated or converted.
 */
package com.alvatix.tangsw.bean;

public class OrderBean {

    /**
     * The id is a String, so lookups must compare ids with equals.
     */
    private String orderid;
    private String productlogo;
    private String productname;
    private String shoplogo;
    private String shopname;
    /**
     * totalfee is text, so any arithmetic on it needs parsing first.
     */
    private String totalfee;
    private String createtime;
    /**
     * bookcount and indays are counts held as text, so "10" sorts before "9" unless parsed.
     */
    private String bookcount;
    private String indays;
    /**
     * shoptype is kept as given, and no set of allowed values is defined here.
     */
    private String shoptype;
    /**
     * orderstatus and orderstatusname are separate fields, and nothing here keeps the code and its
     * name in step.
     */
    private String orderstatus;
    private String orderstatusname;
    private String ordertype;
    /**
     * iscandelete is a String flag, not a boolean, so callers compare its text.
     */
    private String iscandelete;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getProductlogo() {
        return productlogo;
    }

    public void setProductlogo(String productlogo) {
        this.productlogo = productlogo;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public void setShoplogo(String shoplogo) {
        this.shoplogo = shoplogo;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(String totalfee) {
        this.totalfee = totalfee;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBookcount() {
        return bookcount;
    }

    public void setBookcount(String bookcount) {
        this.bookcount = bookcount;
    }

    public String getIndays() {
        return indays;
    }

    public void setIndays(String indays) {
        this.indays = indays;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getOrderstatusname() {
        return orderstatusname;
    }

    public void setOrderstatusname(String orderstatusname) {
        this.orderstatusname = orderstatusname;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getIscandelete() {
        return iscandelete;
    }

    public void setIscandelete(String iscandelete) {
        this.iscandelete = iscandelete;
    }

}
