/*
 * One purchasable spec of a product: its id, combination name, numeric price and stock. The first
 * three have the same types as the arguments AddMallOrderInfo.updateSku takes.
 */
package com.alvatix.tangsw.second.bean.json;

public class ProductSkuJSON {
    private Integer PriceId;//规格Id
    private String SpecificationGroupName;//组合名称
    private Double SalePrice;//商品价格
    private Integer StockCount;//库存

    public Integer getPriceId() {
        return PriceId;
    }

    public String getSpecificationGroupName() {
        return SpecificationGroupName;
    }

    public Double getSalePrice() {
        return SalePrice;
    }

    public Integer getStockCount() {
        return StockCount;
    }
}
