/*
 * Holds three String values with getters and setters only; price and count stay raw text, so
 * multiplying them, say "2.5" by "3", needs both parsed first.
 */
package com.alvatix.tangsw.bean;

public class SubproductBean {

    private String name;
    private String price;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
