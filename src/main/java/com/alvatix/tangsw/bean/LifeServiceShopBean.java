/*
 * Holds one shop listing: shopid, logo, name, shopdesc, type3name, distance, marketname and
 * submarketname. Every one is a String with a plain getter and setter and no validation.
 */
package com.alvatix.tangsw.bean;

public class LifeServiceShopBean {

    private String shopid;
    private String logo;
    private String shopname;
    private String shopdesc;
    private String type3name;
    /**
     * distance is text. Sorting shops by it needs numeric parsing, since string order puts "10"
     * before "9".
     */
    private String distance;
    /**
     * marketname and submarketname are separate fields, and nothing here links one to the other.
     */
    private String marketname;
    private String submarketname;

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

    public String getShopdesc() {
        return shopdesc;
    }

    public void setShopdesc(String shopdesc) {
        this.shopdesc = shopdesc;
    }

    public String getType3name() {
        return type3name;
    }

    public void setType3name(String type3name) {
        this.type3name = type3name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
