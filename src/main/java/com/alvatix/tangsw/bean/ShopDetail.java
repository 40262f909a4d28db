/*
 * Describes one shop: name and type, rating, phone, address with coordinates, fee values, VIP
 * discount settings, a description link, logo, banner list, popularity, and values for sharing and
 * an online-view option. Each is returned exactly as set, mostly as Strings, with no parsing or
 * checks between fields. sharetitle, sharedesc, sharelogo and shareimage start as empty strings;
 * all other fields start null.
 */
package com.alvatix.tangsw.bean;

import java.util.List;

public class ShopDetail {

    private String shopname;
    private String shoptype;
    private String shoptypename;
    private String stars;
    private String phone;
    private String isfavorite;
    private String address;
    /**
     * Coordinates are text; a caller needing numbers must parse them, and parsing fails on null or
     * non-numeric values.
     */
    private String longitude;
    private String latitude;
    /**
     * putfee, servicefee and perfee are independent text values; this class performs no fee
     * arithmetic.
     */
    private String putfee;
    private String servicefee;
    private String perfee;
    private String isshowvipdiscount;
    /**
     * Kept beside the isshowvipdiscount flag without being applied to any fee here.
     */
    private String vipdiscount;
    private String shopdescurl;
    private String logo;
    /**
     * Null until setBannerlist; the setter keeps the caller's list object, so changes to it show
     * through getBannerlist.
     */
    private List<BusinessDetailBanner> bannerlist;
    private String shopPopularity;
    /**
     * Empty-string defaults let these share values be used in text without a null check until a
     * setter stores null.
     */
    String sharetitle = "";
    String sharedesc = "";
    String sharelogo = "";
    /**
     * shareurl, onlineviewurl and isshowonlineview get no initial value, so unlike the share
     * strings above they start null.
     */
    String shareurl;
    String onlineviewurl;
    /**
     * A flag held as text; the class never reads it itself, so any decision on it is a string
     * comparison by the caller.
     */
    String isshowonlineview;
    String shareimage = "";

    public String getShopPopularity() {
        return shopPopularity;
    }

    public void setShopPopularity(String shopPopularity) {
        this.shopPopularity = shopPopularity;
    }

    public String getSharedesc() {
        return sharedesc;
    }

    /**
     * Returns shareimage, which keeps its initial empty string unless code in this package assigns
     * the package-private field directly, since only a getter is declared for it.
     */
    public String getShareimage() {
        return shareimage;
    }

    public void setSharedesc(String sharedesc) {
        this.sharedesc = sharedesc;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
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

    public String getOnlineviewurl() {
        return onlineviewurl;
    }

    public void setOnlineviewurl(String onlineviewurl) {
        this.onlineviewurl = onlineviewurl;
    }

    public String getIsshowonlineview() {
        return isshowonlineview;
    }

    public void setIsshowonlineview(String isshowonlineview) {
        this.isshowonlineview = isshowonlineview;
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

    public String getShoptypename() {
        return shoptypename;
    }

    public void setShoptypename(String shoptypename) {
        this.shoptypename = shoptypename;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPutfee() {
        return putfee;
    }

    public void setPutfee(String putfee) {
        this.putfee = putfee;
    }

    public String getServicefee() {
        return servicefee;
    }

    public void setServicefee(String servicefee) {
        this.servicefee = servicefee;
    }

    public String getPerfee() {
        return perfee;
    }

    public void setPerfee(String perfee) {
        this.perfee = perfee;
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

    public String getShopdescurl() {
        return shopdescurl;
    }

    public void setShopdescurl(String shopdescurl) {
        this.shopdescurl = shopdescurl;
    }

    public List<BusinessDetailBanner> getBannerlist() {
        return bannerlist;
    }

    public void setBannerlist(List<BusinessDetailBanner> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
