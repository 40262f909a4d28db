/*
 * View callback rendering store orders, flagging whether they append to earlier results.
 */
package com.alvatix.tangsw.second.mvp.view;

import com.alvatix.tangsw.second.bean.json.StoreOrderDetailsJSON;

import java.util.List;

public interface StoreOrderListView extends BaseView {
    void showOrderList(List<StoreOrderDetailsJSON> orderList, boolean isLoadMore);
}
