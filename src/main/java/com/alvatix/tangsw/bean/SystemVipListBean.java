/*
 * Holds an id, sale amount and title as Strings with getters and setters, plus a hasProduct flag
 * that has only a getter.
 */
package com.alvatix.tangsw.bean;

public class SystemVipListBean {

    /**
     * 序号流水
     */
    String Id;

    /**
     * 购买价格
     */
    String SaleAmount;
    /**
     * 会员标题
     */
    String VipTitle;
    /**
     * Boxed Boolean that starts null, so unboxing getHasProduct() in a condition throws
     * NullPointerException unless the field has been given a value.
     */
    Boolean hasProduct;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSaleAmount() {
        return SaleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        SaleAmount = saleAmount;
    }

    public String getVipTitle() {
        return VipTitle;
    }

    public void setVipTitle(String vipTitle) {
        VipTitle = vipTitle;
    }

    public Boolean getHasProduct() {
        return hasProduct;
    }
}
