/*
 * Detail record of a store order: ids and status, amounts, the ordered product and spec, a QR code
 * URL, payment and shipping times, pickup point or delivery contact data, a remark, and flags for
 * which buttons to show. It has getters only, and every field is a wrapper type, so any value
 * missing from the data comes back as null.
 */
package com.alvatix.tangsw.second.bean.json;

public class StoreOrderDetailsJSON {
    private Integer OrderId;
    private String OrderNo;
    private Integer OrderStatus;
    private String OrderStatusName;
    private Integer OrderType;
    private Double TotalAmount;
    private Double PayAmount;
    private Double ProductSalePrice;
    private String ProductName;
    private Double ProductMarketPrice;
    private String ProductThumbnail;
    private Integer BuyCount;
    private String SpecificationGroupName;
    private String QrcodeUrl;//二维码
    /**
     * Times are plain strings, returned as received with no parsing and no time zone handling.
     */
    private String PayTypeName;
    private String CreateTime;
    private String PayTime;
    private String SendGoodsTime;

    /**
     * The pickup fields and the delivery fields are two separate groups of contact data. The class
     * does not say which group applies to a given order, so either group may be null.
     */
    private String PickupPointAddress; //自提点地址
    private String PickupPointContactPhone; //联系电话
    private String PickupPointName; //自提点名称

    private String DeliveryAddress; //送货地址
    private String DeliveryPeople; //配送人
    private String DeliveryPhone; //联系电话
    /**
     * Boolean wrappers: if absent they are null, and unboxing one directly in an if statement
     * would throw a NullPointerException, so check for null first.
     */
    private Boolean DeleteButtonShowStatus;//删除按钮是否显示
    private Boolean TakeDeliveryButtonShowStatus;//确认收货按钮是否显示

    private String OrderRemark;//备注

    public Integer getOrderId() {
        return OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public Integer getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public Integer getOrderType() {
        return OrderType;
    }

    public Double getTotalAmount() {
        return TotalAmount;
    }

    public Double getPayAmount() {
        return PayAmount;
    }

    public Double getProductSalePrice() {
        return ProductSalePrice;
    }

    public String getProductName() {
        return ProductName;
    }

    public Double getProductMarketPrice() {
        return ProductMarketPrice;
    }

    public String getProductThumbnail() {
        return ProductThumbnail;
    }

    public Integer getBuyCount() {
        return BuyCount;
    }

    public String getSpecificationGroupName() {
        return SpecificationGroupName;
    }

    public String getQrcodeUrl() {
        return QrcodeUrl;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getSendGoodsTime() {
        return SendGoodsTime;
    }

    public String getPickupPointAddress() {
        return PickupPointAddress;
    }

    public String getPickupPointContactPhone() {
        return PickupPointContactPhone;
    }

    public String getPickupPointName() {
        return PickupPointName;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public String getDeliveryPeople() {
        return DeliveryPeople;
    }

    public String getDeliveryPhone() {
        return DeliveryPhone;
    }


    public Boolean getDeleteButtonShowStatus() {
        return DeleteButtonShowStatus;
    }

    public Boolean getTakeDeliveryButtonShowStatus() {
        return TakeDeliveryButtonShowStatus;
    }

    public String getOrderRemark() {
        return OrderRemark;
    }
}
