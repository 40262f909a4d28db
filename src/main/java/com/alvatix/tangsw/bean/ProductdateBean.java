/*
 * Wraps a single date value as a String, readable and settable through one accessor pair.
 */
package com.alvatix.tangsw.bean;

public class ProductdateBean {
    String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
