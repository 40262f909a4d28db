/*
 * Presenter for one store order's detail screen. start loads the detail for the fixed orderId,
 * caches it and hands it to the view. deleteOrder asks for confirmation in a CommonDialog before
 * sending the delete request. confirmOrder sends the receive-confirmation request directly and
 * then calls start again, so the view shows the updated order.
 */
package com.alvatix.tangsw.second.mvp.presenter;

import android.view.View;

import com.alvatix.base.base.BasePresenter;
import com.alvatix.base.dialog.CommonDialog;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.StoreOrderDetailsJSON;
import com.alvatix.tangsw.second.bean.rec.store.GetMallOrderDetailRec;
import com.alvatix.tangsw.second.bean.req.store.MallOrderDetailReq;
import com.alvatix.tangsw.second.mvp.view.StoreOrderDetailsView;

public class StoreOrderDetailsPresenter extends BasePresenter<StoreOrderDetailsView> {

    private Integer orderId;

    /**
     * Null until the first start response arrives; replaced on each reload.
     */
    private StoreOrderDetailsJSON detailsJSON;

    public StoreOrderDetailsPresenter(StoreOrderDetailsView mvpView, Integer orderId) {
        super(mvpView);
        this.orderId = orderId;
    }

    public void start() {
        new MallOrderDetailReq(AppHttpUrl.GetMallOrderDetail, orderId).doRequest(new MyHttpCallBack<GetMallOrderDetailRec>(mvpView.getAct()) {
            @Override
            public void onResult(GetMallOrderDetailRec bean) {
                // Cached so getDetailsJSON returns the latest loaded detail.
                detailsJSON = bean.getResult().getOrderDetail();
                mvpView.showDetails(bean.getResult().getOrderDetail());
            }
        });
    }

    public void deleteOrder() {
        new CommonDialog().setData("提示", "是否确定删除订单", null, null).setListener(new CommonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(View v) {
                // Sent only after the user confirms; on success the view is told through
                // deleteOrderSuccess.
                new MallOrderDetailReq(AppHttpUrl.DeleteMallOrder, orderId).doRequest(new MyHttpCallBack<BaseRec>(mvpView.getAct()) {
                    @Override
                    public void onResult(BaseRec bean) {
                        mvpView.deleteOrderSuccess();
                    }
                });
            }
        }).show(mvpView.getAct().getSupportFragmentManager(), "CommonDialog");
    }

    public void confirmOrder() {
        // Sent without a prompt, unlike the list presenter's confirmOrder.
        new MallOrderDetailReq(AppHttpUrl.TakeDeliveryMallOrder, orderId).doRequest(new MyHttpCallBack<BaseRec>(mvpView.getAct()) {
            @Override
            public void onResult(BaseRec bean) {
                mvpView.confirmOrderSuccess();
                // Reloads so the detail reflects the new status.
                start();
            }
        });
    }

    public StoreOrderDetailsJSON getDetailsJSON() {
        return detailsJSON;
    }

    public Integer getOrderId() {
        return orderId;
    }
}
