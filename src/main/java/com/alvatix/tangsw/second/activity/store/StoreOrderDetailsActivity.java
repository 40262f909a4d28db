/*
 * Shows one store order, whose id comes from the intent, by having StoreOrderDetailsPresenter load
 * it and call back showDetails to fill the screen. The pay, delete and confirm-receipt buttons
 * hand off to the presenter or to a payment dialog. A successful payment, deletion or confirmation
 * sets isChangeOrderStatus, and onBackPressed then returns RESULT_OK to the caller that opened the
 * screen through start. The QR-code WebView is driven through WebViewUtils in step with the
 * activity lifecycle. init must run initData before initView, and the presenter is started only
 * after both.
 */
package com.alvatix.tangsw.second.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.base.utils.WebViewUtils;
import com.alvatix.base.utils.text.StringUtils;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.json.PayOrderInfoJSON;
import com.alvatix.tangsw.second.bean.json.StoreOrderDetailsJSON;
import com.alvatix.tangsw.second.dialog.pay.OrderPayWayDialogFragment;
import com.alvatix.tangsw.second.enums.TswType;
import com.alvatix.tangsw.second.mvp.presenter.StoreOrderDetailsPresenter;
import com.alvatix.tangsw.second.mvp.view.StoreOrderDetailsView;

import java.util.Locale;

public class StoreOrderDetailsActivity extends BlueTitleActivity implements StoreOrderDetailsView {

    /**
     * Intent extra key written by start and read back in initData.
     */
    private static final String ORDER_ID = "orderId";
    private WebView webView;
    private WebViewUtils webViewUtils;
    private StoreOrderDetailsPresenter presenter;
    /**
     * Set after the order changes on this screen (paid, deleted or receipt confirmed).
     * onBackPressed reads it to choose the result code.
     */
    private boolean isChangeOrderStatus;

    @Override
    protected void init(TitleView title) {
        title.setTitle("订单详情");
        initData();
        initView();
        // initData finishes the activity without a presenter when no order id was passed
        if (presenter != null) {
            presenter.start();
        }
    }

    private void initData() {
        // getIntExtra returns the default -1 when the extra is absent, and that case closes the
        // screen straight away.
        Integer orderId = getIntent().getIntExtra(ORDER_ID, -1);
        if (orderId == -1) {
            finish();
            return;
        }
        // The presenter is created only here, so a null presenter means the screen is already
        // finishing.
        presenter = new StoreOrderDetailsPresenter(this, orderId);
    }

    private void initView() {
        webView = findViewById(R.id.web_view);
        webViewUtils = new WebViewUtils(webView);
        // All three buttons share one SingleOnClickListener that branches on the view id.
        findViewById(R.id.tv_pay).setOnClickListener(onClickListener);
        findViewById(R.id.tv_delete).setOnClickListener(onClickListener);
        findViewById(R.id.tv_confirm_receipt).setOnClickListener(onClickListener);
    }

    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View v) {
            switch (v.getId()) {
                case R.id.tv_pay:
                    // Payment uses the details the presenter last loaded, so it depends on a
                    // completed load.
                    StoreOrderDetailsJSON detailsJSON = presenter.getDetailsJSON();
                    // Passes 2 as the second argument, where the list screen passes 1.
                    new OrderPayWayDialogFragment().setData(new PayOrderInfoJSON(
                            presenter.getOrderId(), detailsJSON.getOrderNo(), detailsJSON.getTotalAmount()
                    ), 2).setOnPayWayConfirmListener(new OrderPayWayDialogFragment.OnPayWayConfirmListener() {
                        @Override
                        public void onPayClick(boolean isPaySuccess, Integer orderNo) {
                            // On success the status is marked as changed and presenter.start
                            // reloads the order, so showDetails redraws the status, QR code and
                            // buttons.
                            if (isPaySuccess) {
                                isChangeOrderStatus = true;
                                presenter.start();
                            }
                        }
                    }).show(getSupportFragmentManager(), "OrderPayWayDialogFragment");
                    break;
                case R.id.tv_delete:
                    presenter.deleteOrder();
                    break;
                case R.id.tv_confirm_receipt:
                    presenter.confirmOrder();
                    break;
            }
        }
    };

    @Override
    public void showDetails(StoreOrderDetailsJSON item) {
        // An order type of 1 is shown as self-pickup, which swaps the recipient phone and address
        // for the pickup point's contact phone and address. Any other value is shown as home
        // delivery.
        boolean isOut = item.getOrderType() == 1;
        ((TextView) findViewById(R.id.tv_delivery_way)).setText(String.format("收货方式: %s", isOut ? "自提" : "送货上门"));
        TextView tvName = ((TextView) findViewById(R.id.tv_name));
        // INVISIBLE rather than GONE, so the recipient row keeps its space in the layout.
        tvName.setVisibility(isOut ? View.INVISIBLE : View.VISIBLE);
        tvName.setText(String.format("收件人: %s", item.getDeliveryPeople()));
        ((TextView) findViewById(R.id.tv_phone)).setText(String.format("%s手机号: %s", isOut ? "商家" : "", isOut ? item.getPickupPointContactPhone() : item.getDeliveryPhone()));
        ((TextView) findViewById(R.id.tv_address)).setText(isOut ? String.format("商家地址: %s", item.getPickupPointAddress()) : String.format("收货地址: %s", item.getDeliveryAddress()));
        Glide.with(mActivity).load(item.getProductThumbnail()).into(((ImageView) findViewById(R.id.iv_img)));
        ((TextView) findViewById(R.id.tv_pro_name)).setText(item.getProductName());
        ((TextView) findViewById(R.id.tv_pro_sku)).setText(item.getSpecificationGroupName());
        ((TextView) findViewById(R.id.tv_pro_price)).setText(String.format("￥%s", item.getProductSalePrice()));
        ((TextView) findViewById(R.id.tv_pro_num)).setText(String.format(Locale.getDefault(), "x%d", item.getBuyCount()));
        // The QR URL is loaded only for statuses that TswType.isShowCode accepts, and the same
        // check hides the WebView otherwise.
        if (TswType.isShowCode(item.getOrderStatus())) {
            webView.loadUrl(item.getQrcodeUrl());
        }
        webView.setVisibility(TswType.isShowCode(item.getOrderStatus()) ? View.VISIBLE : View.GONE);

        ((TextView) findViewById(R.id.tv_order_no)).setText(String.format("订单编号: %s", item.getOrderNo()));
        ((TextView) findViewById(R.id.tv_pay_way)).setText(String.format("付款方式: %s", StringUtils.getValueByDefault(item.getPayTypeName(), "未付款")));
        ((TextView) findViewById(R.id.tv_order_create_time)).setText(String.format("创建时间: %s", item.getCreateTime()));
        ((TextView) findViewById(R.id.tv_order_pay_time)).setText(String.format("付款时间: %s", StringUtils.getValueByDefault(item.getPayTime(), "未付款")));
        ((TextView) findViewById(R.id.tv_order_delivery_time)).setText(String.format("发货时间: %s", StringUtils.getValueByDefault(item.getSendGoodsTime(), "未发货")));
        ((TextView) findViewById(R.id.tv_order_payment)).setText(String.format("实付款: %s", item.getPayAmount() != null ? "￥" + item.getPayAmount() : "未付款"));
        ((TextView) findViewById(R.id.tv_remark)).setText(String.format("备注: %s", StringUtils.getValueByDefault(item.getOrderRemark())));

        // Pay appears only for status 0. Delete and confirm-receipt visibility come straight from
        // flags in the response.
        findViewById(R.id.tv_pay).setVisibility(item.getOrderStatus() == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_delete).setVisibility(item.getDeleteButtonShowStatus() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_confirm_receipt).setVisibility(item.getTakeDeliveryButtonShowStatus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteOrderSuccess() {
        Tip.showShort("删除成功");
        isChangeOrderStatus = true;
        // Leaves through onBackPressed so the RESULT_OK result is set before the activity closes.
        onBackPressed();
    }

    @Override
    public void confirmOrderSuccess() {
        Tip.showShort("已确认收货");
        // The screen stays open. Only the flag is set, so the caller refreshes once the user
        // leaves.
        isChangeOrderStatus = true;
    }

    @Override
    public void onBackPressed() {
        // Without the flag the activity's default cancelled result stands, and the list screen
        // skips its refresh.
        if (isChangeOrderStatus) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public FragmentActivity getAct() {
        // Gives the presenter its host activity.
        return mActivity;
    }

    @Override
    protected void onResume() {
        // webViewUtils is created in initView, so these lifecycle calls assume init has run.
        webViewUtils.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        webViewUtils.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webViewUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order_details;
    }

    /**
     * The caller's request code comes back in its onActivityResult. The list screen passes
     * REQ_DETAILS.
     */
    public static void start(Activity activity,
                             int code, Integer orderId) {
        Intent intent = new Intent(activity, StoreOrderDetailsActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        activity.startActivityForResult(intent, code);
    }
}
