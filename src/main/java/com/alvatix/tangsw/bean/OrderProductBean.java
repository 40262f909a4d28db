/*
 * Holds seven String values behind paired getters and setters, with no other logic: nothing is
 * parsed, checked or derived, so each value stays exactly the text it was set to and is null until
 * its setter runs.
 */
package com.alvatix.tangsw.bean;

public class OrderProductBean {

    /**
     * Every field is a String, including sale_fee and bookcount, so code that needs a number must
     * parse the text itself and handle null or non-numeric values.
     */
    private String productid;
    private String productname;
    private String productlogo;
    private String sale_fee;
    private String bookcount;
    private String indays;
    private String sizename;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductlogo() {
        return productlogo;
    }

    public void setProductlogo(String productlogo) {
        this.productlogo = productlogo;
    }

    public String getSale_fee() {
        return sale_fee;
    }

    public void setSale_fee(String sale_fee) {
        this.sale_fee = sale_fee;
    }

    public String getBookcount() {
        return bookcount;
    }

    public void setBookcount(String bookcount) {
        this.bookcount = bookcount;
    }

    public String getIndays() {
        return indays;
    }

    public void setIndays(String indays) {
        this.indays = indays;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

}
