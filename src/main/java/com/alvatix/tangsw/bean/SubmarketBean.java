/*
 * Pairs a submarket id with its name, both Strings that stay null until their setters run.
 */
package com.alvatix.tangsw.bean;

public class SubmarketBean {
    private String submarketid;
    private String submarketname;

    public String getSubmarketid() {
        return submarketid;
    }

    public void setSubmarketid(String submarketid) {
        this.submarketid = submarketid;
    }

    public String getSubmarketname() {
        return submarketname;
    }

    public void setSubmarketname(String submarketname) {
        this.submarketname = submarketname;
    }
}
