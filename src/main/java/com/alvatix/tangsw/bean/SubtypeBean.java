/*
 * Pairs a subtype id with its name; the name field and its accessors are spelled subtyname, so
 * anything matching on that property must use that spelling.
 */
package com.alvatix.tangsw.bean;

public class SubtypeBean {

    private String subtypeid;
    private String subtyname;

    public String getSubtypeid() {
        return subtypeid;
    }

    public void setSubtypeid(String subtypeid) {
        this.subtypeid = subtypeid;
    }

    public String getSubtyname() {
        return subtyname;
    }

    public void setSubtyname(String subtyname) {
        this.subtyname = subtyname;
    }
}
