/*
 * Immutable pair of a shop type and its name, fixed by the constructor; there are no setters.
 */
package com.alvatix.tangsw.bean;

public class BusinessTypeData {
    private String shopType;
    private String shopTypeName;


    public BusinessTypeData(String shopType, String shopTypeName) {
        this.shopType = shopType;
        this.shopTypeName = shopTypeName;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }
}
