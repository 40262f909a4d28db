/*
 * Holds one category with its typeid, typename, desc and logo strings, plus a list of SubtypeBean
 * children. This gives a two-level tree that callers walk from the parent into getSubtype.
 */
package com.alvatix.tangsw.bean;

import java.util.List;

public class LifeServiceBean {

    private String typeid;
    private String typename;
    private String desc;
    private String logo;
    /**
     * The list reference is stored and returned as is, and stays null until set, so callers need
     * to check for null before iterating.
     */
    private List<SubtypeBean> subtype;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<SubtypeBean> getSubtype() {
        return subtype;
    }

    public void setSubtype(List<SubtypeBean> subtype) {
        this.subtype = subtype;
    }

}
