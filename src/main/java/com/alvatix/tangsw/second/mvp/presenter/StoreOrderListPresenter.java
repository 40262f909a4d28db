/*
 * Presenter for the paged store order list, filtered by delivery type and order status. reqData
 * requests the current page with the current filters. refreshData and both filter setters reset
 * pageInfo to the first page before requesting, and reqMore advances it only while more pages can
 * load. Deleting and confirming receipt each ask through a CommonDialog first; on success they
 * show a tip and refresh from the first page.
 */
package com.alvatix.tangsw.second.mvp.presenter;

import android.view.View;

import com.base.network.rxjava.bean.PageInfo;
import com.alvatix.base.base.BasePresenter;
import com.alvatix.base.dialog.CommonDialog;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.rec.store.GetMallOrderListRec;
import com.alvatix.tangsw.second.bean.req.store.GetMallOrderListReq;
import com.alvatix.tangsw.second.bean.req.store.MallOrderDetailReq;
import com.alvatix.tangsw.second.enums.TswType.DeliveryType;
import com.alvatix.tangsw.second.enums.TswType.StoreOrderStatus;
import com.alvatix.tangsw.second.mvp.view.StoreOrderListView;

public class StoreOrderListPresenter extends BasePresenter<StoreOrderListView> {

    /**
     * Shared with MyHttpCallBack in reqData; init moves it back to the first page and next moves
     * it to the following page.
     */
    private PageInfo pageInfo;
    /**
     * Defaults are all statuses (-1) and self-pickup delivery (1).
     */
    private Integer orderStatus = StoreOrderStatus.all;
    private Integer orderType = DeliveryType.TakeTheir;

    public StoreOrderListPresenter(StoreOrderListView mvpView) {
        super(mvpView);
        this.pageInfo = new PageInfo();
    }

    public void reqData() {
        new GetMallOrderListReq(pageInfo.getPageNo(), orderType, orderStatus).doRequest(new MyHttpCallBack<GetMallOrderListRec>(mvpView.getAct(), pageInfo) {
            @Override
            public void onResult(GetMallOrderListRec bean) {
                // The result goes to the view together with pageInfo.isClear().
                mvpView.showOrderList(bean.getResult(), pageInfo.isClear());
            }
        });
    }

    public void refreshData() {
        pageInfo.init();
        reqData();
    }

    public void reqMore() {
        // When no more pages can load, the call does nothing and the page number stays as it is.
        if (pageInfo.isCanLoadMore()) {
            pageInfo.next();
            reqData();
        }
    }

    /**
     * Changing a filter restarts paging, so the list for the new filter begins at its first page.
     */
    public void updateOrderType(Integer orderType) {
        this.orderType = orderType;
        pageInfo.init();
        reqData();
    }

    /**
     * Same reset as updateOrderType: the filter is stored before init and the request, so reqData
     * reads the new value.
     */
    public void updateOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
        pageInfo.init();
        reqData();
    }

    public void deleteOrder(Integer orderId) {
        new CommonDialog().setData("提示", "是否确定删除订单", null, null).setListener(new CommonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(View v) {
                new MallOrderDetailReq(AppHttpUrl.DeleteMallOrder, orderId).doRequest(new MyHttpCallBack<BaseRec>(mvpView.getAct()) {
                    @Override
                    public void onResult(BaseRec bean) {
                        Tip.showShort("已删除订单");
                        // Reloads from the first page instead of removing the item locally.
                        refreshData();
                    }
                });
            }
        }).show(mvpView.getAct().getSupportFragmentManager(), "CommonDialog");
    }

    public void confirmOrder(Integer orderId) {
        new CommonDialog().setData("提示", "是否确定收货", null, null).setListener(new CommonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(View v) {
                new MallOrderDetailReq(AppHttpUrl.TakeDeliveryMallOrder, orderId).doRequest(new MyHttpCallBack<BaseRec>(mvpView.getAct()) {
                    @Override
                    public void onResult(BaseRec bean) {
                        Tip.showShort("已确认收货");
                        // Reloads the whole list from the first page so the order shows its new
                        // status.
                        refreshData();
                    }
                });
            }
        }).show(mvpView.getAct().getSupportFragmentManager(), "CommonDialog");
    }
}
