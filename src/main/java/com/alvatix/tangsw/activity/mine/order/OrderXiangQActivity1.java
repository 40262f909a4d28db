/*
 * Shows the details of one takeout order, identified by the orderid extra of the launching intent,
 * and lets the user pay, confirm receipt or leave a review. Each onResume posts orderid and the
 * stored userid to the order-info endpoint and parses the result into orderDetail. The load then
 * fills the text fields and uses orderstatus to pick which sections are visible, how much of the
 * progress track is coloured and what the pay button says. The pay button's handler reads that
 * button text to choose between the payment and review screens, so it depends on the last
 * successful load. Confirming receipt posts to a second endpoint and reloads the details when the
 * server accepts it, and the inner adapter lists the order's products.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.home.TakeOutActivity;
import com.alvatix.tangsw.activity.home.TakeOutConfirmActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerViewAdapter;
import com.alvatix.tangsw.adapter.MyViewHolder;
import com.alvatix.tangsw.bean.OrderBean;
import com.alvatix.tangsw.bean.OrderDetail;
import com.alvatix.tangsw.bean.OrderProductBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 外卖类订单-详情
 */
public class OrderXiangQActivity1 extends AActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.iv_jiedan)
    ImageView ivJiedan;
    @BindView(R.id.tv_jiedan)
    TextView tvJiedan;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.iv_peisong)
    ImageView ivPeisong;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.iv_shouhuo)
    ImageView ivShouhuo;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_notuikuan)
    RelativeLayout rlNotuikuan;
    @BindView(R.id.iv_tijiao)
    ImageView ivTijiao;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.tv_surplu_time)
    TextView tv_surplu_time;
    @BindView(R.id.rl_tuikuan)
    RelativeLayout rlTuikuan;
    @BindView(R.id.ll_zhifu)
    RelativeLayout llZhifu;
    @BindView(R.id.activity_order_xiang_q1)
    LinearLayout activityOrderXiangQ1;
    @BindView(R.id.rl_shou)
    RelativeLayout rl_shou;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.iv_l)
    ImageView ivL;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    /**
     * Last parsed order; it stays null until the first successful load, which is why ToShop
     * returns early when it is null.
     */
    OrderDetail orderDetail;
    ShiPAdapter adapter;
    OrderBean data;
    /**
     * Raw JSON text of the last successful result, handed unchanged to the payment screen; it
     * stays empty until a load succeeds.
     */
    String dataJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public int setlayout() {
        return R.layout.activity_order_xiang_q1;
    }

    @Override
    public void init() {
        tvTitle.setText("订单详情");
        // Overriding canScrollVertically to return false means the product list itself never
        // scrolls vertically.
        rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }


    /**
     * The branch is chosen from the button's current text, which the last detail load set. Status
     * "0" sets it to 立即支付, so the tap opens TakeOutConfirmActivity with the same orderid, the
     * stored result JSON and type 2. Any other text, such as 去评价 from status "4", saves isWM as
     * "1" and opens OrderPingJActivity with the orderid.
     */
    @OnClick({R.id.tv_pay})
    /**
     * 去支付或点击评论
     * 立即支付         待支付
     * 去评价            待评价
     */
    public void onClick() {
        if (tvPay.getText().toString().equals("立即支付")) {
            Intent intent = new Intent(this, TakeOutConfirmActivity.class);//外卖订单提交
            intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
            intent.putExtra("dataJson", dataJson);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else {
            MySharedPreference.save("isWM","1",getApplicationContext());
            Intent intent = new Intent(this, OrderPingJActivity.class);
            intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
            startActivity(intent);
        }
    }

    /**
     * Confirms receipt through TakeOutOrderConfirmGetProduct, which reloads the details once the
     * server reports success.
     */
    @OnClick(R.id.tv_shou)
    public void ShouOnClick() {
        TakeOutOrderConfirmGetProduct();
    }

    /**
     * 查看商铺
     */
    @OnClick(R.id.rel_shop)
    public void ToShop() {
        // Guards against taps before the first successful load, when there is no shopid to pass
        // on.
        if (orderDetail == null) {
            return;
        }
        Intent intent = new Intent(this, TakeOutActivity.class);
        intent.putExtra("shopid", orderDetail.getShopid());
        startActivity(intent);
    }

    /**
     * 获取外卖订单详情
     */
    public void GetUserTakeOutOrderInfo() {
        // The progress dialog is dismissed after a reply has been handled, whether it carried an
        // error status or a detail result, and also in onError.
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap();
        // Both fields are read at call time: orderid comes from the launching intent, and userid
        // comes from shared preferences with an empty string as the default.
        hashMap.put("orderid", getIntent().getStringExtra("orderid"));
        hashMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserTakeOutOrderInfo, hashMap, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    // A nonzero status means failure, and result then holds the message shown in
                    // the toast; only status 0 treats result as the order object.
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<OrderDetail>() {
                        }.getType();
                        // Kept as raw text so the payment screen receives the same JSON that is
                        // parsed on the next line.
                        dataJson = object.getString("result");
                        orderDetail = gson.fromJson(object.getString("result"), type);
                        shopname.setText(orderDetail.getShopname());
                        tvDistribution.setText(orderDetail.getServicefee());
                        // Counts product entries, not units: two entries with bookcount 3 and 1
                        // show 共2件商品.
                        tvNum.setText("共" + orderDetail.getProductlist().size() + "件商品");
                        tvFee.setText("￥" + orderDetail.getTotalfee());
                        tvOrderno.setText("订单号：" + orderDetail.getOrderno());
                        tvUsername.setText("收货人：" + orderDetail.getLinkman());
                        tvUserphone.setText("手机号：" + orderDetail.getUserphone());
                        tvTime.setText("下单时间：" + orderDetail.getCreatetime());
                        tvAddress.setText("收货地址：" + orderDetail.getAddress());
                        // Defaults used when the status matches none of the branches below:
                        // rlTuikuan is shown, and rlNotuikuan, llZhifu and rl_shou are hidden.
                        // Each branch then overrides only what it needs.
                        rlNotuikuan.setVisibility(View.GONE);
                        rlTuikuan.setVisibility(View.VISIBLE);
                        llZhifu.setVisibility(View.GONE);
                        rl_shou.setVisibility(View.GONE);
                        // Status codes are compared as the strings "0" to "7". "2" colours the
                        // accept step and view1, and "3" adds the delivery step, view2 and
                        // rl_shou. "4" and "5" colour all three steps plus view3.
                        if (orderDetail.getOrderstatus().equals("0")) {//待支付
                            rlNotuikuan.setVisibility(View.VISIBLE);
                            rlTuikuan.setVisibility(View.GONE);
                            llZhifu.setVisibility(View.VISIBLE);
                            tvPay.setText("立即支付");
                            tvType.setText("待支付");
                            tv_surplu_time.setVisibility(View.VISIBLE);
                            // Only status "0" shows tv_surplu_time; status "4" hides it again, and
                            // other statuses leave it as it is.
                            tvType.setTextColor(getResources().getColor(R.color.bg_title));
                        } else if (orderDetail.getOrderstatus().equals("1")) {//待接单
                            rlNotuikuan.setVisibility(View.VISIBLE);
                            rlTuikuan.setVisibility(View.GONE);
                            tvType.setText("订单已提交，等待接单");
                        } else if (orderDetail.getOrderstatus().equals("2")) {//已接单
                            rlNotuikuan.setVisibility(View.VISIBLE);
                            rlTuikuan.setVisibility(View.GONE);
                            ivJiedan.setImageResource(R.mipmap.icon_wmdd_jd_3x);
                            tvJiedan.setTextColor(getResources().getColor(R.color.bg_title));
                            view1.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            tvType.setText("商家已接单，商品准备中...");
                        } else if (orderDetail.getOrderstatus().equals("3")) {//配送中
                            rlNotuikuan.setVisibility(View.VISIBLE);
                            rlTuikuan.setVisibility(View.GONE);
                            ivJiedan.setImageResource(R.mipmap.icon_wmdd_jd_3x);
                            tvJiedan.setTextColor(getResources().getColor(R.color.bg_title));
                            view1.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            ivPeisong.setImageResource(R.mipmap.icon_wmdd_ps_3x);
                            tvPeisong.setTextColor(getResources().getColor(R.color.bg_title));
                            view2.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            tvType.setText("配送中");
                            rl_shou.setVisibility(View.VISIBLE);
                        } else if (orderDetail.getOrderstatus().equals("4")) {//已完成，待评价
                            rlNotuikuan.setVisibility(View.VISIBLE);
                            rlTuikuan.setVisibility(View.GONE);
                            view1.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            view2.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            view3.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            ivJiedan.setImageResource(R.mipmap.icon_wmdd_jd_3x);
                            tvJiedan.setTextColor(getResources().getColor(R.color.bg_title));
                            ivPeisong.setImageResource(R.mipmap.icon_wmdd_ps_3x);
                            tvPeisong.setTextColor(getResources().getColor(R.color.bg_title));
                            ivShouhuo.setImageResource(R.mipmap.icon_wmdd_sh_3x);
                            tvShouhuo.setTextColor(getResources().getColor(R.color.bg_title));
                            // Status "4" reuses the pay bar for reviewing, which is why onClick
                            // keys on the button text rather than on the status.
                            llZhifu.setVisibility(View.VISIBLE);
                            tvType.setText("待评价");
                            tvType.setTextColor(getResources().getColor(R.color.bg_title));
                            tvPay.setText("去评价");
                            tv_surplu_time.setVisibility(View.GONE);
                        } else if (orderDetail.getOrderstatus().equals("5")) {//已完成
                            rlNotuikuan.setVisibility(View.VISIBLE);
                            rlTuikuan.setVisibility(View.GONE);
                            view1.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            view2.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            view3.setBackgroundColor(getResources().getColor(R.color.bg_title));
                            ivJiedan.setImageResource(R.mipmap.icon_wmdd_jd_3x);
                            tvJiedan.setTextColor(getResources().getColor(R.color.bg_title));
                            ivPeisong.setImageResource(R.mipmap.icon_wmdd_ps_3x);
                            tvPeisong.setTextColor(getResources().getColor(R.color.bg_title));
                            ivShouhuo.setImageResource(R.mipmap.icon_wmdd_sh_3x);
                            tvShouhuo.setTextColor(getResources().getColor(R.color.bg_title));
                            llZhifu.setVisibility(View.GONE);
                            tvType.setText("订单完成");
                            tvType.setTextColor(getResources().getColor(R.color.tv_9));
                        } else if (orderDetail.getOrderstatus().equals("6")) {//取消订单
                            // Statuses "6" and "7" use the same visibility as the defaults and
                            // differ only in the headline text and its colour.
                            rlNotuikuan.setVisibility(View.GONE);
                            rlTuikuan.setVisibility(View.VISIBLE);
                            llZhifu.setVisibility(View.GONE);
                            tvType.setText("订单已取消");
                            tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                        } else if (orderDetail.getOrderstatus().equals("7")) {//商家拒绝接单
                            rlNotuikuan.setVisibility(View.GONE);
                            rlTuikuan.setVisibility(View.VISIBLE);
                            llZhifu.setVisibility(View.GONE);
                            tvType.setText("商家拒绝接单");
                            tvType.setTextColor(getResources().getColor(R.color.tv_meiHong));
                        }
                        // A new adapter is built on every successful load so the list matches the
                        // latest productlist.
                        adapter = new ShiPAdapter(orderDetail.getProductlist(), getApplicationContext());
                        rv.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and execution still reaches the dialog
                    // dismissal below.
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The details are loaded here rather than in init, so the status is fetched again after
        // returning from the payment or review screen.
        GetUserTakeOutOrderInfo();
    }

    /**
     * 商品收货
     */
    public void TakeOutOrderConfirmGetProduct() {
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("orderid", getIntent().getStringExtra("orderid"));
        hashMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        // The request carries the same orderid and userid fields as the detail load.
        Requrst.Requset(AppHttpUrl.TakeOutOrderConfirmGetProduct, hashMap, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        // Reloading on success moves the page to the order's next status; the new
                        // request starts before the dismissProgressDialog call below runs.
                        GetUserTakeOutOrderInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Binds each OrderProductBean of the order to one item_shiping row.
     */
    class ShiPAdapter extends BaseRecyclerViewAdapter<OrderProductBean> {

        public ShiPAdapter(List<OrderProductBean> data, Context context) {
            super(data, context);
        }

        @Override
        protected int inflate() {
            return R.layout.item_shiping;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // These local views shadow the activity's tvNum and tvFee fields and refer to the
            // row's own views.
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvNum = (TextView) holder.getView(R.id.tv_num);
            TextView tvFee = (TextView) holder.getView(R.id.tv_fee);
            tvName.setText(data.get(position).getProductname());
            // The quantity gets an x prefix and the price a ￥ prefix, so bookcount 2 and sale_fee
            // 9.5 show x2 and ￥9.5.
            tvNum.setText("x" + data.get(position).getBookcount());
            tvFee.setText("￥" + data.get(position).getSale_fee());
        }
    }
}
