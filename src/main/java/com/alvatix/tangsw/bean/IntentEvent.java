/*
 * Immutable pair of a shopid and a star value, set once in the constructor and exposed only
 * through getters.
 */
package com.alvatix.tangsw.bean;

public class IntentEvent {

    String  shopid;
    String  star;

    public IntentEvent(String shopid, String star) {
        this.shopid = shopid;
        this.star = star;
    }

    public String getShopid() {
        return shopid;
    }

    public String getStar() {
        return star;
    }
}
