/*
 * Carries the totals of a cart together with its line items: six fee and flag values as Strings
 * and a list of CartBean entries under result. The fees are stored as given; nothing here sums the
 * items or checks that the totals agree with them.
 */
package com.alvatix.tangsw.bean;

import java.util.List;

public class ProductCart {

    private String servicefee;
    private String isaddorder;
    private String preferentialfee;
    private String sumfee;
    private String discountafterfee;
    private String totalfee;
    /**
     * Null until setResult is called; the setter keeps the caller's list object itself, so later
     * changes to that list show through getResult.
     */
    private List<CartBean> result;

    public String getServicefee() {
        return servicefee;
    }

    public void setServicefee(String servicefee) {
        this.servicefee = servicefee;
    }

    public String getIsaddorder() {
        return isaddorder;
    }

    public void setIsaddorder(String isaddorder) {
        this.isaddorder = isaddorder;
    }

    public String getPreferentialfee() {
        return preferentialfee;
    }

    public void setPreferentialfee(String preferentialfee) {
        this.preferentialfee = preferentialfee;
    }

    public String getSumfee() {
        return sumfee;
    }

    public void setSumfee(String sumfee) {
        this.sumfee = sumfee;
    }

    public String getDiscountafterfee() {
        return discountafterfee;
    }

    public void setDiscountafterfee(String discountafterfee) {
        this.discountafterfee = discountafterfee;
    }

    public String getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(String totalfee) {
        this.totalfee = totalfee;
    }

    public List<CartBean> getResult() {
        return result;
    }

    public void setResult(List<CartBean> result) {
        this.result = result;
    }
}
