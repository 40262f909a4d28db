/*
 * Holds the full detail of one order: a list of OrderProductBean lines, then shop data, booking
 * and comment fields, order numbers, fees, scores, status, a QR code URL and contact details.
 * Every field except productlist is a String with a plain getter and setter. Nothing is validated,
 * converted or derived here, and every field stays null until set.
 */
package com.alvatix.tangsw.bean;

import java.util.List;

public class OrderDetail {

    /**
     * The list reference is stored and returned as is and stays null until set, so callers should
     * check it before iterating.
     */
    private List<OrderProductBean> productlist;
    private String shopid;
    private String shopname;
    private String shoptype;
    /**
     * isActivityOrder is a String flag, not a boolean, so callers compare its text.
     */
    private String isActivityOrder;
    /**
     * bookcount is a count held as text and needs parsing for arithmetic.
     */
    private String bookcount;
    /**
     * commemtstar and commemtcontent keep their spelling throughout the field names and accessors,
     * so callers must use getCommemtstar and getCommemtcontent exactly as written.
     */
    private String commemtstar;
    private String commemtcontent;
    /**
     * orderno is a separate field from any id; this class holds no id field of its own.
     */
    private String orderno;
    private String userphone;
    private String createtime;
    /**
     * totalfee and totalscore are Strings, so sums or comparisons need numeric parsing first.
     */
    private String totalfee;
    private String totalscore;
    private String ticketno;
    /**
     * givescore is text as well and is never added to totalscore here.
     */
    private String givescore;
    /**
     * orderstatus and orderstatusname are stored independently, with no check that they match.
     */
    private String orderstatus;
    private String orderstatusname;
    private String ordertype;
    /**
     * The URL is kept as raw text and is not checked or loaded here.
     */
    private String qrcodeurl;
    /**
     * servicefee is text, and nothing here combines it with totalfee.
     */
    private String servicefee;
    /**
     * linkman, linkmanphone and address together form the contact block. Each is set separately,
     * and none is required.
     */
    private String linkman;
    private String linkmanphone;
    private String address;

    public List<OrderProductBean> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<OrderProductBean> productlist) {
        this.productlist = productlist;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getIsActivityOrder() {
        return isActivityOrder;
    }

    public void setIsActivityOrder(String isActivityOrder) {
        this.isActivityOrder = isActivityOrder;
    }

    public String getBookcount() {
        return bookcount;
    }

    public void setBookcount(String bookcount) {
        this.bookcount = bookcount;
    }

    public String getCommemtstar() {
        return commemtstar;
    }

    public void setCommemtstar(String commemtstar) {
        this.commemtstar = commemtstar;
    }

    public String getCommemtcontent() {
        return commemtcontent;
    }

    public void setCommemtcontent(String commemtcontent) {
        this.commemtcontent = commemtcontent;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(String totalfee) {
        this.totalfee = totalfee;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public String getTicketno() {
        return ticketno;
    }

    public void setTicketno(String ticketno) {
        this.ticketno = ticketno;
    }

    public String getGivescore() {
        return givescore;
    }

    public void setGivescore(String givescore) {
        this.givescore = givescore;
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

    public String getQrcodeurl() {
        return qrcodeurl;
    }

    public void setQrcodeurl(String qrcodeurl) {
        this.qrcodeurl = qrcodeurl;
    }

    public String getServicefee() {
        return servicefee;
    }

    public void setServicefee(String servicefee) {
        this.servicefee = servicefee;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanphone() {
        return linkmanphone;
    }

    public void setLinkmanphone(String linkmanphone) {
        this.linkmanphone = linkmanphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
