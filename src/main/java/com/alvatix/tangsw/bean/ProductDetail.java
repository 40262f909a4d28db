/*
 * Gathers what is shown for a single product: sale, market, VIP and children's prices, date texts,
 * stock and sales counts, shop contact details, image and variant lists, and values for sharing.
 * Values are held as Strings or Lists and returned exactly as set, with no parsing or cross-checks
 * between them. Most fields start null, while sharetitle, sharedesc, sharelogo, shareurl and
 * shareimage start as empty strings, so their getters return an empty string rather than null
 * until reassigned.
 */
package com.alvatix.tangsw.bean;

import java.util.List;

public class ProductDetail {

    private String productname;
    private String sale_fee;

    /**
     * Sits above the field declarations it reads; Java resolves fields regardless of declaration
     * order, so this returns the capitalised field declared further down.
     */
    public String getActivityDistributionAmount() {
        return ActivityDistributionAmount;
    }

    public void setActivityDistributionAmount(String activityDistributionAmount) {
        // No this prefix is needed because the parameter differs from the field only in the case
        // of its first letter; renaming the parameter to match the field exactly would make this
        // line assign the parameter to itself.
        ActivityDistributionAmount = activityDistributionAmount;
    }

    public String getActivityDistributionAmount2() {
        return ActivityDistributionAmount2;
    }

    public void setActivityDistributionAmount2(String activityDistributionAmount2) {
        ActivityDistributionAmount2 = activityDistributionAmount2;
    }

    private String market_fee;
    private String vip_fee;
    private String deliveryfee;
    private String salecount;
    /**
     * productdesc, candate, nocandate and usetime are free text here; no date parsing or
     * validation happens in this class.
     */
    private String productdesc;
    private String candate;
    private String nocandate;
    private String usetime;
    private String buyinfo;
    private String commentcount;
    private String star;
    private String attributetype;
    private String unitname;
    private String colortitle;
    private String sizetitle;
    /**
     * max_fee and vipmax_fee sit beside sale_fee and vip_fee as separate strings; nothing here
     * keeps them ordered or derives one from another.
     */
    private String max_fee;
    private String vipmax_fee;
    /**
     * A flag held as text, so callers compare strings rather than test a boolean.
     */
    private String isfavorite;
    /**
     * The list fields productdate, subproduct, sizecolor and images are null until set, and each
     * setter keeps the caller's list object rather than a copy.
     */
    private List<ProductdateBean> productdate;
    private String childrencount;
    private String childrenfee;
    private String vipchildrenfee;
    /**
     * Stock left is text like the other counts; any arithmetic on it needs the caller to parse it,
     * and a null or non-numeric value fails at that point.
     */
    private String remaincount;
    private String logo;
    private List<SubproductBean> subproduct;
    private List<SizecolorBean> sizecolor;
    private List<ProductDetailBanner> images;
    private String isshowvipdiscount;
    /**
     * Held beside the isshowvipdiscount flag; the class never applies this discount to any price.
     */
    private String vipdiscount;
    private String shopname;
    private String shoptype;
    private String shopaddress;
    private String shopphone;
    /**
     * Held as supplied text; this class computes no distance.
     */
    private String shoppdistance;
    /**
     * These two names start with a capital letter, so the property name taken from the getter
     * (activityDistributionAmount) and the field name differ in case.
     */
    private String ActivityDistributionAmount;
    private String ActivityDistributionAmount2;

    /**
     * Empty-string defaults let a caller build share text from these without a null check until a
     * setter stores null.
     */
    String sharetitle="";
    String sharedesc="";
    String sharelogo="";
    String shareurl="";
    /**
     * Unlike the share fields around it, shopid and productdetailurl get no initial value and
     * start null.
     */
    String shopid;
    /**
     * Package-private like the share fields, so classes in the same package can read or assign it
     * directly instead of through accessors.
     */
    String shareimage="";
    String productdetailurl;


    public String getProductdetailurl() {
        return productdetailurl;
    }

    public void setProductdetailurl(String productdetailurl) {
        this.productdetailurl = productdetailurl;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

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

    public String getSharelogo() {
        return sharelogo;
    }

    public void setSharelogo(String sharelogo) {
        this.sharelogo = sharelogo;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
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

    public String getShopaddress() {
        return shopaddress;
    }

    public void setShopaddress(String shopaddress) {
        this.shopaddress = shopaddress;
    }

    public String getShopphone() {
        return shopphone;
    }

    public void setShopphone(String shopphone) {
        this.shopphone = shopphone;
    }

    public String getShoppdistance() {
        return shoppdistance;
    }

    public void setShoppdistance(String shoppdistance) {
        this.shoppdistance = shoppdistance;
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

    public String getRemaincount() {
        return remaincount;
    }

    public void setRemaincount(String remaincount) {
        this.remaincount = remaincount;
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

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getCandate() {
        return candate;
    }

    public void setCandate(String candate) {
        this.candate = candate;
    }

    public String getNocandate() {
        return nocandate;
    }

    public void setNocandate(String nocandate) {
        this.nocandate = nocandate;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public String getBuyinfo() {
        return buyinfo;
    }

    public void setBuyinfo(String buyinfo) {
        this.buyinfo = buyinfo;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getAttributetype() {
        return attributetype;
    }

    public void setAttributetype(String attributetype) {
        this.attributetype = attributetype;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getColortitle() {
        return colortitle;
    }

    public void setColortitle(String colortitle) {
        this.colortitle = colortitle;
    }

    public String getSizetitle() {
        return sizetitle;
    }

    public void setSizetitle(String sizetitle) {
        this.sizetitle = sizetitle;
    }

    public String getMax_fee() {
        return max_fee;
    }

    public void setMax_fee(String max_fee) {
        this.max_fee = max_fee;
    }

    public String getVipmax_fee() {
        return vipmax_fee;
    }

    public void setVipmax_fee(String vipmax_fee) {
        this.vipmax_fee = vipmax_fee;
    }

    public List<SubproductBean> getSubproduct() {
        return subproduct;
    }

    public void setSubproduct(List<SubproductBean> subproduct) {
        this.subproduct = subproduct;
    }

    public List<SizecolorBean> getSizecolor() {
        return sizecolor;
    }

    public void setSizecolor(List<SizecolorBean> sizecolor) {
        this.sizecolor = sizecolor;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public List<ProductDetailBanner> getImages() {
        return images;
    }

    public void setImages(List<ProductDetailBanner> images) {
        this.images = images;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getChildrencount() {
        return childrencount;
    }

    public void setChildrencount(String childrencount) {
        this.childrencount = childrencount;
    }

    public String getChildrenfee() {
        return childrenfee;
    }

    public void setChildrenfee(String childrenfee) {
        this.childrenfee = childrenfee;
    }

    public String getVipchildrenfee() {
        return vipchildrenfee;
    }

    public void setVipchildrenfee(String vipchildrenfee) {
        this.vipchildrenfee = vipchildrenfee;
    }

    public List<ProductdateBean> getProductdate() {
        return productdate;
    }

    public void setProductdate(List<ProductdateBean> productdate) {
        this.productdate = productdate;
    }



    /**
     * Returns shareimage, which keeps its initial empty string unless code in this package assigns
     * the field directly, since the class declares only this getter for it.
     */
    public String getShareimage() {
        return shareimage;
    }
}
