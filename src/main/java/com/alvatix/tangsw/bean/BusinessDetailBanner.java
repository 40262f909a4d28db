/*
 * Holds a logo together with a targetid and targettype pair, all as text with plain getters and
 * setters; each field stays null until set.
 */
package com.alvatix.tangsw.bean;

public class BusinessDetailBanner {
    private String targetid;
    private String logo;
    private String targettype;

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTargettype() {
        return targettype;
    }

    public void setTargettype(String targettype) {
        this.targettype = targettype;
    }
}
