/*
 * Product record used by both the product detail reply and the meal detail reply. Only the id is
 * an Integer. Prices, counts and the fee are kept as Strings, so callers must parse them before
 * doing arithmetic, and a missing value comes back as null.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 商品信息
 */
public class ProductJSON {


    private Integer ProductId;
    private String ProductName;
    private String ProductThumbnail;
    private String MarketPrice;
    private String ProductPrice;
    private String ShopName;
    private String ShopContent;
    private String SaleCount;
    private String ProductContentUrl;
    private String MarketFee;
    private String ProductLogo;
    /**
     * Remaining stock as text. Per-spec stock is held in ProductSkuJSON.StockCount as an Integer.
     */
    private String RemainCount;
    private String ProductDetailUrl;

    public Integer getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductThumbnail() {
        return ProductThumbnail;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public String getProductPrice() {
        return ProductPrice;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getShopContent() {
        return ShopContent;
    }

    public String getSaleCount() {
        return SaleCount;
    }

    public String getProductContentUrl() {
        return ProductContentUrl;
    }

    public String getMarketFee() {
        return MarketFee;
    }

    public String getProductLogo() {
        return ProductLogo;
    }

    public String getRemainCount() {
        return RemainCount;
    }

    public String getProductDetailUrl() {
        return ProductDetailUrl;
    }
}
