/*
 * Holds one product entry as text: id, logo, name, shop type, three fees, delivery fee, sales
 * count and num. Every member is a private String with a plain getter and setter, no validation
 * and no derived values, so any total must be parsed and computed by the caller.
 */
package com.alvatix.tangsw.bean;

public class ProductBean {
    private String productid;
    private String logo;//图片
    private String productname;//产品名称
    private String shoptype;//店铺类型
    /**
     * sale_fee, market_fee and vip_fee are independent; nothing here orders or relates them, and
     * parsing a null one throws.
     */
    private String sale_fee;//结算价
    private String market_fee;//市场价
    private String vip_fee;//vip价格
    private String deliveryfee;//配送费

    private String salecount;//销量
    /**
     * num is text like the rest, so a total needs both num and a fee parsed first; e.g. "2" and
     * "15.5" give 2 × 15.5 = 31.0.
     */
    private String num;//订单产品数量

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

    /**
     * salecount is text, so sorting by it as a string puts "10" before "9"; parse it first.
     */
    public String getSalecount() {
        return salecount;
    }

    public void setSalecount(String salecount) {
        this.salecount = salecount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
