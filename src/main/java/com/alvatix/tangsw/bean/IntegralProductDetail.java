/*
 * Holds one product's detail as text. It covers shop identity and three shop type fields, product
 * description and pricing, time and count fields, discount and favourite flags, a unit, share
 * data, and lists of sub-products and banner images. Most fields have a plain getter and setter,
 * but shareimage, productdetailurl and the four share fields have getters only. No method parses
 * or checks a value, so numbers, times and flags all arrive and leave as unparsed Strings that may
 * be null.
 */
package com.alvatix.tangsw.bean;

import java.util.List;

public class IntegralProductDetail {

    private String shopid;
    private String shopname;
    private String shopaddress;
    private String shopphone;
    private String shoptype;
    private String shoptypename;
    /**
     * shoptype and shoptype2 each pair with a name field; shoptype3 has no name field.
     */
    private String shoptype2;
    private String shoptype2name;
    private String shoptype3;

    private String productid;
    private String productname;
    private String productno;
    private String logo;
    private String productdetailurl;
    private String productdesc;
    private String productmemo;
    /**
     * isdeliveryfee is a text flag kept separate from the deliveryfee amount; nothing here ties
     * one to the other.
     */
    private String isdeliveryfee;
    private String candate;
    private String nocandate;
    /**
     * needscore, sale_fee and vip_fee are all text and unrelated here; any arithmetic on them
     * needs parsing first, and parsing a null one throws.
     */
    private String needscore;
    private String sale_fee;
    private String vip_fee;
    private String deliveryfee;
    /**
     * canstarttime and canendtime are independent strings; no check keeps the start before the
     * end.
     */
    private String canstarttime;
    private String canendtime;
    private String canusedatemsg;
    /**
     * remaincount is text, so a stock check must parse it first; Integer.parseInt throws on null
     * or an empty string.
     */
    private String remaincount;
    private String usetime;
    private String productcretetime;
    private String productisopen;
    /**
     * productclickcount, salecount and commentcount are counts held as text and must be parsed
     * before comparison, since string order puts "10" before "9".
     */
    private String productclickcount;
    private String salecount;
    private String commentcount;

    private String vipdiscount;//vip折扣
    private String isshowvipdiscount;//是否显示vip折扣
    private String unitid;//取票点id
    private String unitname;//取票点名
    private String isfavourite;//是否收藏

    /**
     * shareimage has a getter but no setter, so no method in this class assigns it and it reads
     * null until the field is written directly.
     */
    private String shareimage;

    /**
     * Both lists start null, unlike the lists in Homes, so callers must null-check before
     * iterating; the setters keep the caller's list itself rather than a copy.
     */
    private List<SubproductBean> subproduct;
    private List<ProductDetailBanner> images;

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

    public String getShareimage() {
        return shareimage;
    }

    public String getProductno() {
        return productno;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Read-only: productdetailurl has a getter but no setter in this class.
     */
    public String getProductdetailurl() {
        return productdetailurl;
    }


    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getProductmemo() {
        return productmemo;
    }

    public void setProductmemo(String productmemo) {
        this.productmemo = productmemo;
    }

    public String getNeedscore() {
        return needscore;
    }

    public void setNeedscore(String needscore) {
        this.needscore = needscore;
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

    public String getCanstarttime() {
        return canstarttime;
    }

    public void setCanstarttime(String canstarttime) {
        this.canstarttime = canstarttime;
    }

    public String getCanendtime() {
        return canendtime;
    }

    public void setCanendtime(String canendtime) {
        this.canendtime = canendtime;
    }

    public String getCanusedatemsg() {
        return canusedatemsg;
    }

    public void setCanusedatemsg(String canusedatemsg) {
        this.canusedatemsg = canusedatemsg;
    }

    public String getRemaincount() {
        return remaincount;
    }

    public void setRemaincount(String remaincount) {
        this.remaincount = remaincount;
    }

    public String getProductisopen() {
        return productisopen;
    }

    public void setProductisopen(String productisopen) {
        this.productisopen = productisopen;
    }

    public String getProductclickcount() {
        return productclickcount;
    }

    public void setProductclickcount(String productclickcount) {
        this.productclickcount = productclickcount;
    }

    public String getSalecount() {
        return salecount;
    }

    public void setSalecount(String salecount) {
        this.salecount = salecount;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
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

    public String getProductcretetime() {
        return productcretetime;
    }

    public void setProductcretetime(String productcretetime) {
        this.productcretetime = productcretetime;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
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

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getShoptypename() {
        return shoptypename;
    }

    public void setShoptypename(String shoptypename) {
        this.shoptypename = shoptypename;
    }

    public String getShoptype2() {
        return shoptype2;
    }

    public void setShoptype2(String shoptype2) {
        this.shoptype2 = shoptype2;
    }

    public String getShoptype2name() {
        return shoptype2name;
    }

    public void setShoptype2name(String shoptype2name) {
        this.shoptype2name = shoptype2name;
    }

    public String getShoptype3() {
        return shoptype3;
    }

    public void setShoptype3(String shoptype3) {
        this.shoptype3 = shoptype3;
    }

    public String getVipdiscount() {
        return vipdiscount;
    }

    public void setVipdiscount(String vipdiscount) {
        this.vipdiscount = vipdiscount;
    }

    public String getIsshowvipdiscount() {
        return isshowvipdiscount;
    }

    public void setIsshowvipdiscount(String isshowvipdiscount) {
        this.isshowvipdiscount = isshowvipdiscount;
    }

    public String getIsfavourite() {
        return isfavourite;
    }

    public void setIsfavourite(String isfavourite) {
        this.isfavourite = isfavourite;
    }

    /**
     * Returns the stored list directly, so changes made through it alter this object's contents.
     */
    public List<SubproductBean> getSubproduct() {
        return subproduct;
    }

    public void setSubproduct(List<SubproductBean> subproduct) {
        this.subproduct = subproduct;
    }

    public List<ProductDetailBanner> getImages() {
        return images;
    }

    public void setImages(List<ProductDetailBanner> images) {
        this.images = images;
    }

    /**
     * The four share getters read fields declared at the end of the class; none of them has a
     * setter.
     */
    public String getShareurl() {
        return shareurl;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public String getSharedesc() {
        return sharedesc;
    }

    public String getSharelogo() {
        return sharelogo;
    }

    /**
     * Declared after the methods; Java field order does not affect the getters above.
     */
    private String shareurl;
    private String sharetitle;
    private String sharedesc;
    private String sharelogo;
}
