/*
 * Holds six String values with paired getters and setters; nothing is parsed or checked, and each
 * stays null until set.
 */
package com.alvatix.tangsw.bean;

public class SizecolorBean {

    private String priceid;
    private String colorname;
    private String sizename;
    /**
     * price, vipprice and remaincount are text; any arithmetic or comparison needs a parse, and
     * the caller must handle null or non-numeric values.
     */
    private String price;
    private String vipprice;
    private String remaincount;

    public String getPriceid() {
        return priceid;
    }

    public void setPriceid(String priceid) {
        this.priceid = priceid;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    public String getRemaincount() {
        return remaincount;
    }

    public void setRemaincount(String remaincount) {
        this.remaincount = remaincount;
    }

}
