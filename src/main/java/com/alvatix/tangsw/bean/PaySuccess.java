/*
 * Holds five text fields: ticketno, givescore, deductscore, productname and orderid. They have
 * plain getters and setters and no checks, so the two score values must be parsed before any
 * arithmetic, and any field may be null.
 */
package com.alvatix.tangsw.bean;

public class PaySuccess {
    private String ticketno;

    private String givescore;

    private String deductscore;

    private String productname;

    private String orderid;

    /**
     * The accessors run in a different order from the fields; each pair still reads and writes
     * only its own field.
     */
    public String getDeductscore() {
        return deductscore;
    }

    public void setDeductscore(String deductscore) {
        this.deductscore = deductscore;
    }

    public String getGivescore() {
        return givescore;
    }

    public void setGivescore(String givescore) {
        this.givescore = givescore;
    }

    public String getTicketno() {
        return ticketno;
    }

    public void setTicketno(String ticketno) {
        this.ticketno = ticketno;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
