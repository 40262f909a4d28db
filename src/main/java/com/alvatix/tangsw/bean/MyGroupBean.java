/*
 * Holds one entry of a product-order pairing. It nests a ProductInfoBean with the product's logo,
 * name and prices, alongside the order's status, id and a delete-button flag. The nested object is
 * reached through getProductInfo and is null until set.
 */
package com.alvatix.tangsw.bean;

public class MyGroupBean {

    /**
     * Held by reference, so changes made through getProductInfo() show up in this bean.
     */
    private ProductInfoBean ProductInfo;
    /**
     * OrderStatus is free text. No status values are defined or checked here.
     */
    private String OrderStatus;
    private String OrderId;
    /**
     * The only non-String field, so it defaults to false. Its getter is named
     * getDeleteButtonShowStatus, not isDeleteButtonShowStatus.
     */
    private boolean DeleteButtonShowStatus;

    public ProductInfoBean getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.ProductInfo = productInfo;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.OrderStatus = orderStatus;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        this.OrderId = orderId;
    }

    public boolean getDeleteButtonShowStatus() {
        return DeleteButtonShowStatus;
    }

    public void setDeleteButtonShowStatus(boolean deleteButtonShowStatus) {
        this.DeleteButtonShowStatus = deleteButtonShowStatus;
    }

    /**
     * Static nested class, so instances can be created without an outer MyGroupBean. It carries
     * the same four product fields as GroupBean, minus the id, each as a String.
     */
    public static class ProductInfoBean {
        private String ProductLogo;
        private String ProductName;
        /**
         * MarketFee and CollagePrice are text, so price comparisons need parsing first.
         */
        private String MarketFee;
        private String CollagePrice;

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
}
