/*
 * Holds one banner entry: an image logo plus a targettype and target pair, each a String.
 */
package com.alvatix.tangsw.bean;

public class HBannerBean {

    private String logo;
    /**
     * targettype and target are stored independently, and nothing here checks that they agree.
     */
    private String targettype;
    private String target;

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

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

}
