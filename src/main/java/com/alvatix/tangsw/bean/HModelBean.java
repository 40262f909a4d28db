/*
 * Holds a type id, a type name and a logo. The values come in through the only constructor and can
 * be changed later with the setters.
 */
package com.alvatix.tangsw.bean;

public class HModelBean {

    private String typeid;
    private String typename;
    private String logo;

    /**
     * The arguments come in the order typename, logo, typeid, which differs from the field order.
     * Swapping the first and last still compiles but mixes up the name and the id.
     */
    public HModelBean(String typename, String logo, String typeid) {
        this.typename = typename;
        this.logo = logo;
        this.typeid = typeid;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
