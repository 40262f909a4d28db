/*
 * Holds nine String values with paired getters and setters and no other logic; each stays null
 * until set.
 */
package com.alvatix.tangsw.bean;

public class ShopCBean {

    /**
     * favoriteid sits alongside shopid, so one object carries two separate ids; nothing here ties
     * them together or checks either.
     */
    private String favoriteid;
    private String shopid;
    private String logo;
    private String shopname;
    /**
     * stars is text; a numeric comparison needs a parse, since plain string order puts "10" before
     * "9".
     */
    private String stars;
    /**
     * Unlike ShopBean, which has typename, this class has shoptypename next to shoptype, so
     * copying between the two needs an explicit field mapping.
     */
    private String shoptypename;
    private String shoptype;
    private String marketname;
    private String submarketname;

    public String getFavoriteid() {
        return favoriteid;
    }

    public void setFavoriteid(String favoriteid) {
        this.favoriteid = favoriteid;
    }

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

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getShoptypename() {
        return shoptypename;
    }

    public void setShoptypename(String shoptypename) {
        this.shoptypename = shoptypename;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getMarketname() {
        return marketname;
    }

    public void setMarketname(String marketname) {
        this.marketname = marketname;
    }

    public String getSubmarketname() {
        return submarketname;
    }

    public void setSubmarketname(String submarketname) {
        this.submarketname = submarketname;
    }

}
