/*
 * Holds one product entry with its shopid and distance, as text fields with plain getters and
 * setters and no checks. The fields are declared in three groups through the class: the discount
 * and sales fields and putfee come after earlier accessors. Java treats them the same as fields
 * declared at the top, and all start null.
 */
package com.alvatix.tangsw.bean;

public class HNearlBean {
    private String shopid;
    private String productid;
    private String logo;//图片
    private String productname;//产品名称
    private String shoptype;//店铺类型
    private String desc;//“超值*****”
    /**
     * The fees are independent strings; none is computed from another here.
     */
    private String sale_fee;//结算价
    private String market_fee;//市场价
    private String vip_fee;//vip价格
    private String deliveryfee;//配送费

    /**
     * distance is unformatted text, so any unit or rounding is either in the value itself or added
     * by the caller.
     */
    private String distance;//距离

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
     * isshowvipdiscount is a String, not a boolean; callers compare its text to decide.
     */
    private String isshowvipdiscount;// 是否显示会员折扣
    private String vipdiscount;// 会员折扣
    private String salecount;// 销量

    public String getIsshowvipdiscount() {
        return isshowvipdiscount;
    }

    public void setIsshowvipdiscount(String isshowvipdiscount) {
        this.isshowvipdiscount = isshowvipdiscount;
    }

    public String getVipdiscount() {
        return vipdiscount;
    }

    public void setVipdiscount(String vipdiscount) {
        this.vipdiscount = vipdiscount;
    }

    public String getSalecount() {
        return salecount;
    }

    public void setSalecount(String salecount) {
        this.salecount = salecount;
    }

    /**
     * putfee is a separate fee field next to deliveryfee; neither is derived from the other.
     */
    private String putfee;

    public String getPutfee() {
        return putfee;
    }

    public void setPutfee(String putfee) {
        this.putfee = putfee;
    }
}
