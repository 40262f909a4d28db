/*
 * Holds one product entry as text: identity and display fields, several fees, discount fields, a
 * sales count and four share fields. Every member is a String with a plain getter and setter and
 * no validation. Prices and counts must therefore be parsed by the caller, and any field may be
 * null.
 */
package com.alvatix.tangsw.bean;

public class HActivitylBean {
    private String productid;
    private String logo;//图片
    private String productname;//产品名称
    private String shoptype;//店铺类型
    private String desc;//“超值*****”
    /**
     * The fee fields are separate strings with no relation enforced between them; nothing here
     * checks that sale_fee or vip_fee lies below market_fee.
     */
    private String sale_fee;//结算价
    private String market_fee;//市场价
    private String vip_fee;//vip价格
    private String deliveryfee;//配送费
    /**
     * Held as a String rather than a boolean, so which value means yes is decided outside this
     * class.
     */
    private String isshowvipdiscount;// 是否显示会员折扣
    private String vipdiscount;// 会员折扣
    /**
     * salecount is text; parse it before comparing or sorting numerically, since string order puts
     * "10" before "9".
     */
    private String salecount;// 销量

    /**
     * The share fields are package-private rather than private, so other classes in
     * com.alvatix.tangsw.bean can read and write them without the accessors.
     */
    String sharetitle;
    String sharedesc;
    String shareurl;
    String sharelogo;

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getSharedesc() {
        return sharedesc;
    }

    public void setSharedesc(String sharedesc) {
        this.sharedesc = sharedesc;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getSharelogo() {
        return sharelogo;
    }

    public void setSharelogo(String sharelogo) {
        this.sharelogo = sharelogo;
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
}
