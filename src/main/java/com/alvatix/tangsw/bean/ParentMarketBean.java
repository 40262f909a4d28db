/*
 * Holds market and brand text values together with two nested lists, one of SubmarketBean and one
 * of ModelBean, and has no logic beyond getters and setters; every field starts as null.
 */
package com.alvatix.tangsw.bean;

import java.util.List;

public class ParentMarketBean {

    private String marketid;
    private String marketname;
    /**
     * The list setters store the reference they are given and the getters return that same
     * reference, so later changes to the caller's list show up in this bean; a list that was never
     * set is null, not empty.
     */
    private List<SubmarketBean> submarket;
    private String brandid;
    private String brandname;
    private List<ModelBean> modellist;

    public String getMarketid() {
        return marketid;
    }

    public void setMarketid(String marketid) {
        this.marketid = marketid;
    }

    public String getMarketname() {
        return marketname;
    }

    public void setMarketname(String marketname) {
        this.marketname = marketname;
    }

    public List<SubmarketBean> getSubmarket() {
        return submarket;
    }

    public void setSubmarket(List<SubmarketBean> submarket) {
        this.submarket = submarket;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public List<ModelBean> getModellist() {
        return modellist;
    }

    public void setModellist(List<ModelBean> modellist) {
        this.modellist = modellist;
    }

}
