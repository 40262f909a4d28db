/*
 * Holds one detailed record: ten String values plus a list of ProductDetailBanner objects, each
 * carrying one image url. There is no logic: getters return and setters store exactly what they
 * are given, and every field is null until set.
 */
package com.alvatix.tangsw.bean;

import java.util.List;

public class SecondHandDetail {

    /**
     * isfavorites is a String, not a boolean, so callers decide which text means true; nothing
     * here interprets it.
     */
    private String isfavorites;
    private String title;
    private String modelname;
    private String marketname;
    private String submarketname;
    /**
     * fee and createtime are raw text; parsing them into a number or a date is left to the caller.
     */
    private String fee;
    private String brandname;
    private String createtime;
    private String content;
    /**
     * setImages keeps the caller's list reference and getImages returns it unchanged, so a list
     * that was never set is null and must be checked before iterating.
     */
    private List<ProductDetailBanner> images;
    private String link;

    public String getIsfavorites() {
        return isfavorites;
    }

    public void setIsfavorites(String isfavorites) {
        this.isfavorites = isfavorites;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModelname() {
        return modelname;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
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

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ProductDetailBanner> getImages() {
        return images;
    }

    public void setImages(List<ProductDetailBanner> images) {
        this.images = images;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
