/*
 * Holds a product summary: id, logo, name, market fee and CollagePrice, each a String. The fields
 * use capitalised names, while the accessors follow the usual get and set form.
 */
package com.alvatix.tangsw.bean;

public class GroupBean {

    /**
     * The fields start with a capital letter, unlike the setter parameters, so each setter assigns
     * through this. to reach its field.
     */
    private String ProductId;
    private String ProductLogo;
    private String ProductName;
    /**
     * MarketFee and CollagePrice are both Strings, so ordering or adding them needs numeric
     * parsing by the caller.
     */
    private String MarketFee;
    private String CollagePrice;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        this.ProductId = productId;
    }

    public String getProductLogo() {
        return ProductLogo;
    }

    public void setProductLogo(String productLogo) {
        this.ProductLogo = productLogo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public String getMarketFee() {
        return MarketFee;
    }

    public void setMarketFee(String marketFee) {
        this.MarketFee = marketFee;
    }

    public String getCollagePrice() {
        return CollagePrice;
    }

    public void setCollagePrice(String collagePrice) {
        this.CollagePrice = collagePrice;
    }

}
