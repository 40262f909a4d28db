/*
 * Wrapper holding a single store order's details under orderDetail.
 */
package com.alvatix.tangsw.second.bean.json;

public class StoreOrderResultJSON {
    private StoreOrderDetailsJSON orderDetail;

    public StoreOrderDetailsJSON getOrderDetail() {
        return orderDetail;
    }
}
