/*
 * Product detail reply: the banner images, the product record, the list of price specs as
 * ProductSkuJSON, and the share data, all exposed read-only.
 */
package com.alvatix.tangsw.second.bean.json;

import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailJSON {
    private List<ProductImageJSON> ProductImageList;
    private ProductJSON ProductDetail;
    private List<ProductSkuJSON> PriceList;
    private ShareData ShareData;

    public List<ProductImageJSON> getProductImageList() {
        return ProductImageList;
    }

    public ProductJSON getProductDetail() {
        return ProductDetail;
    }

    public List<ProductSkuJSON> getPriceList() {
        return PriceList;
    }

    public ShareData getShareData() {
        return ShareData;
    }
}
