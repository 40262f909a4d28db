/*
 * Holds eleven String values with paired getters and setters and no other logic; each stays null
 * until set, and nothing is parsed or checked.
 */
package com.alvatix.tangsw.bean;

public class ShopBean {

    private String shopid;
    private String logo;
    private String shopname;
    private String typename;
    /**
     * stars, distance, vipdiscount and shopPopularity are text, so sorting or comparing them as
     * numbers needs an explicit parse; plain string order puts "10" before "9".
     */
    private String stars;
    private String distance;
    /**
     * isshowvipdiscount and isshowonlineview are Strings rather than booleans; this class gives
     * their values no meaning, so callers decide which text counts as set and must handle null.
     */
    private String isshowvipdiscount;
    private String vipdiscount;
    private String isshowonlineview;
    private String shoptype;
    private String shopPopularity;

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getIsshowonlineview() {
        return isshowonlineview;
    }

    public void setIsshowonlineview(String isshowonlineview) {
        this.isshowonlineview = isshowonlineview;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getShopPopularity() {
        return shopPopularity;
    }

    public void setShopPopularity(String shopPopularity) {
        this.shopPopularity = shopPopularity;
    }

}
