/*
 * Mutable holder for the item being added to a mall order: the product fields, the chosen spec
 * (price id, unit price and combination name) and the buy count. updateProductInfo and updateSku
 * return this so calls can be chained. clear sets every field to null and the count back to 1, so
 * one instance can be reused for the next product.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 添加商城订单信息
 */
public class AddMallOrderInfo {
    private Integer productId;
    private Integer priceId;//规格id
    /**
     * Starts at 1, and clear() restores 1. setBuyCount does no range check, so zero, negative or
     * null values are stored as given.
     */
    private Integer buyCount = 1;//购买数量

    private String productThumbnail;//商品缩略图
    private String productName;//商品名称
    private String specificationGroupName;//规格组合名称
    private Double salePrice;//单价


    /**
     * Sets only the spec fields. Product fields and buyCount keep their values, so switching spec
     * with a count of 3 keeps the count at 3.
     */
    public AddMallOrderInfo updateSku(Integer priceId, Double salePrice, String specificationGroupName) {
        this.priceId = priceId;
        this.salePrice = salePrice;
        this.specificationGroupName = specificationGroupName;
        return this;
    }

    public AddMallOrderInfo updateProductInfo(Integer productId, String productName, String productThumbnail) {
        this.productId = productId;
        this.productName = productName;
        this.productThumbnail = productThumbnail;
        return this;
    }

    public AddMallOrderInfo clear() {
        this.productId = null;
        this.productThumbnail = null;
        this.productName = null;
        this.specificationGroupName = null;
        this.priceId = null;
        this.salePrice = null;
        this.buyCount = 1;
        return this;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getPriceId() {
        return priceId;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public String getProductName() {
        return productName;
    }

    public String getSpecificationGroupName() {
        return specificationGroupName;
    }

    public Double getSalePrice() {
        return salePrice;
    }
}
