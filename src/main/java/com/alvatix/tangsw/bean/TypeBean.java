/*
 * Holds four String values; the constructor fills two, and the other two stay null until their
 * setters run.
 */
package com.alvatix.tangsw.bean;

public class TypeBean {

    private String typeid;
    private String typename;
    private String priceid;
    private String pricename;

    /**
     * This is the only constructor, so there is no no-argument form: every instance starts with
     * typeid and typename supplied, while priceid and pricename start as null.
     */
    public TypeBean(String typeid, String typename) {
        this.typeid = typeid;
        this.typename = typename;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getPriceid() {
        return priceid;
    }

    public void setPriceid(String priceid) {
        this.priceid = priceid;
    }

    public String getPricename() {
        return pricename;
    }

    public void setPricename(String pricename) {
        this.pricename = pricename;
    }

}
