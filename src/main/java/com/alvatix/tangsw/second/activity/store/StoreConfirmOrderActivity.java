/*
 * Confirms an order for one product built by the caller. The user picks pickup or home delivery
 * and, for delivery, an address; the screen then places the order and offers payment. The order
 * data arrives as a JSON extra that initData turns back into AddMallOrderInfo, and initView fills
 * in the product, quantity and total and wires the click handler. The delivery mode lives in
 * tvDelivery's tag (1 or 2) and the chosen address id in tvAddress's tag. The menu dialog and
 * onActivityResult write these tags, and the confirm branch reads them. Once the order is created,
 * its id is kept so that the pay dialog's callback can open the order details and finish this
 * screen.
 */
package com.alvatix.tangsw.second.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alvatix.base.dialog.BottomListMenuDialog;
import com.alvatix.base.dialog.json.MenuGroup;
import com.alvatix.base.dialog.json.MenuItem;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.base.utils.text.SpanUtils;
import com.alvatix.base.utils.text.Tip;
import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.mine.address.MineAddressActivity;
import com.alvatix.tangsw.second.activity.BlueTitleActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.AddMallOrderInfo;
import com.alvatix.tangsw.second.bean.rec.store.AddMallOrderRec;
import com.alvatix.tangsw.second.bean.req.store.AddMallOrderReq;
import com.alvatix.tangsw.second.dialog.pay.OrderPayWayDialogFragment;

import java.math.BigDecimal;
import java.util.Locale;

public class StoreConfirmOrderActivity extends BlueTitleActivity {

    private static final String ADD_MALL_ORDER_INFO = "AddMallOrderInfo";

    /**
     * info travels as a Gson JSON string. A null info adds no extra, so the started screen
     * finishes at once in initData.
     */
    public static void start(Activity activity, int requestCode, AddMallOrderInfo info) {
        Intent intent = new Intent(activity, StoreConfirmOrderActivity.class);
        if (info != null) {
            intent.putExtra(ADD_MALL_ORDER_INFO, new Gson().toJson(info));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    private BottomListMenuDialog menuDialog;
    private AddMallOrderInfo orderInfo;
    private TextView tvDelivery;
    private TextView tvAddress;
    private EditText etRemark;
    /**
     * Request code for the address picker, matched in onActivityResult before the returned address
     * is applied.
     */
    private static final int REQ_ADDRESS = 17;
    private TextView tvName;
    private TextView tvPhone;
    /**
     * Id of the created order. It is set in the order callback and read later by skipOrderDetails.
     */
    private Integer orderId;

    @Override
    protected void init(TitleView titleView) {
        titleView.setTitle("确认订单");
        initData();
        // initData finishes the activity when no order info was passed
        if (isFinishing()) {
            return;
        }
        initView();
    }

    /**
     * Must run before initView, which reads orderInfo. The menu offers two delivery modes, tagged
     * 1 (自提, pickup) and 2 (送货上门, delivery). The listener touches views looked up in initView,
     * which works because the dialog is only shown from a click after initView.
     */
    private void initData() {
        String orderInfoJson = getIntent().getStringExtra(ADD_MALL_ORDER_INFO);
        if (TextUtils.isEmpty(orderInfoJson)) {
            finish();
            return;
        }
        orderInfo = new Gson().fromJson(orderInfoJson, AddMallOrderInfo.class);
        MenuGroup group = new MenuGroup();
        group.addMenu(new MenuItem("自提", 1));
        group.addMenu(new MenuItem("送货上门", 2));
        menuDialog = new BottomListMenuDialog.Builder(mActivity)
                .setTitle("请选择收货方式")
                .setMenuGroup(group)
                .setListener(new BottomListMenuDialog.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int position, MenuItem item, View view, BottomListMenuDialog dialog) {
                        // The item's tag becomes tvDelivery's tag, which the confirm branch reads
                        // as the delivery mode. The address block shows only for mode 2. Inside
                        // it, the select prompt shows until an address id is stored in tvAddress's
                        // tag, and after that the edit view shows instead.
                        tvDelivery.setText(item.getName());
                        tvDelivery.setTag(item.getTag());
                        boolean show = (int)item.getTag() == 2;
                        findViewById(R.id.layout_address).setVisibility(show ? View.VISIBLE : View.GONE);
                        findViewById(R.id.layout_select_address).setVisibility(tvAddress.getTag() == null ? View.VISIBLE : View.GONE);
                        findViewById(R.id.layout_edit_address).setVisibility(tvAddress.getTag() == null ? View.GONE : View.VISIBLE);
                    }
                }).create();
    }

    private void initView() {
        Glide.with(mActivity).load(orderInfo.getProductThumbnail()).into((ImageView)findViewById(R.id.iv_img));
        ((TextView)findViewById(R.id.tv_pro_name)).setText(orderInfo.getProductName());
        ((TextView)findViewById(R.id.tv_pro_sku)).setText(orderInfo.getSpecificationGroupName());
        ((TextView)findViewById(R.id.tv_pro_price)).setText(String.format("￥%s", orderInfo.getSalePrice()));
        ((TextView)findViewById(R.id.tv_pro_num)).setText(String.format(Locale.getDefault(), "x%d", orderInfo.getBuyCount()));
        // The total is computed in BigDecimal from the price's decimal text times the count; for
        // example, a price of 12.5 and a count of 3 give "￥37.5". The same string goes into both
        // the subtotal line and the total line, each passed to SpanUtils with the title color.
        String totalPrice = String.format("￥%s", new BigDecimal(String.valueOf(orderInfo.getSalePrice()))
                .multiply(BigDecimal.valueOf(orderInfo.getBuyCount())).toPlainString());
        ((TextView)findViewById(R.id.tv_sub_total)).setText(SpanUtils.getColorSizeSpan(totalPrice,
                getResources().getColor(R.color.bg_title), String.format(Locale.getDefault(),
                        "共%d件商品 小计: %s", orderInfo.getBuyCount(), totalPrice)));
        ((TextView)findViewById(R.id.tv_total)).setText(SpanUtils.getColorSizeSpan(totalPrice,
                getResources().getColor(R.color.bg_title), String.format(Locale.getDefault(),
                        "合计金额: %s", totalPrice)));
        etRemark = findViewById(R.id.et_remark);
        tvDelivery = findViewById(R.id.tv_delivery);
        // Default delivery mode is 1 (pickup). Confirm therefore works without opening the menu,
        // and the delivery tag is never null when read.
        tvDelivery.setTag(1);
        tvAddress = findViewById(R.id.tv_address);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.layout_select_delivery).setOnClickListener(onClickListener);
        findViewById(R.id.layout_address).setOnClickListener(onClickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
    }

    /**
     * One handler for the three clickable views, dispatched by view id.
     */
    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View v) {
            switch (v.getId()) {
                case R.id.layout_select_delivery:
                    // 打开选择收货方式dialog
                    menuDialog.show();
                    break;
                case R.id.layout_address:
                    // 选择收货地址
                    MineAddressActivity.start(mActivity, REQ_ADDRESS, 2);
                    break;
                case R.id.tv_confirm:
                    // 确认订单
                    Integer address = (Integer) tvAddress.getTag();
                    Integer selectSend = (Integer) tvDelivery.getTag();
                    String remark = etRemark.getText().toString().trim();
                    if (selectSend == 2 && address == null) {
                        Tip.showShort("请选择收货地址");
                        return;
                    }
                    // The address id is sent only for mode 2. For pickup, null is sent even if an
                    // address was chosen earlier.
                    AddMallOrderReq req = new AddMallOrderReq(orderInfo.getProductId(), orderInfo.getPriceId(),
                            orderInfo.getBuyCount(), selectSend,
                            selectSend != 2 ? null : address, remark);
                    req.doRequest(new MyHttpCallBack<AddMallOrderRec>(mActivity) {
                        @Override
                        public void onResult(AddMallOrderRec bean) {
                            // The id is stored in the field because skipOrderDetails reads it from
                            // there. The pay dialog then receives the order result with 0, and its
                            // callback calls skipOrderDetails whatever isPaySuccess is.
                            orderId = bean.getResult().getOrderId();
                            new OrderPayWayDialogFragment()
                                    .setData(bean.getResult(), 0)
                                    .setOnPayWayConfirmListener(new OrderPayWayDialogFragment.OnPayWayConfirmListener() {
                                        @Override
                                        public void onPayClick(boolean isPaySuccess, Integer orderId) {
                                            skipOrderDetails();
                                        }
                                    })
                                    .show(getSupportFragmentManager(), "OrderPayWayDialogFragment");
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 from the picker started with REQ_ADDRESS is handled; other results
        // leave the address as it was. The address id comes back as a string and is parsed with
        // Integer.valueOf, so non-numeric text would throw. Province, city, region and street are
        // joined without separators.
        if (resultCode == 1000) {
            // address
            if (requestCode == REQ_ADDRESS) {
                // 收货地址获取
                findViewById(R.id.layout_select_address).setVisibility(View.GONE);
                findViewById(R.id.layout_edit_address).setVisibility(View.VISIBLE);
                String addressId = data.getStringExtra("addressid");
                tvAddress.setTag(Integer.valueOf(addressId));
                tvAddress.setText(String.format("收货地址: %s%s%s%s",
                        data.getStringExtra("provincename"),
                        data.getStringExtra("cityname"),
                        data.getStringExtra("regionname"),
                        data.getStringExtra("address")));
                tvName.setText(String.format("收件人: %s", data.getStringExtra("linkman")));
                tvPhone.setText(String.format("手机号:%s", data.getStringExtra("linkmanphone")));
            }
        }
    }

    /**
     * Opens the details for the stored orderId and then finishes, so going back does not return to
     * this confirmation screen.
     */
    public void skipOrderDetails() {
        StoreOrderDetailsActivity.start(mActivity, 1, orderId);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_confirm_order;
    }
}
