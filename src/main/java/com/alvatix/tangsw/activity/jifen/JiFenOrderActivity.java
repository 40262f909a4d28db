/*
 * Lets the user confirm and place an order for one points-shop product, passed in as JSON in the
 * "dataJson" extra. init fills the product views, picks the VIP or sale price, and starts an
 * asynchronous load of the user's saved addresses into AddressList. The quantity buttons recompute
 * the points and money totals from the per-unit values. For shop types "5", "10" and "11" the user
 * must pick pickup or delivery in a popup (which sets gettype) and, for delivery, an address
 * (addressid) before submitting. A successful submit opens JiFenToPayActivity with the new order
 * id and closes this screen.
 */
package com.alvatix.tangsw.activity.jifen;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressActivity;
import com.alvatix.tangsw.bean.AddressBean;
import com.alvatix.tangsw.bean.IntegralProductDetail;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The layout comes from setlayout, and init is where the views are filled; the fields below are
 * view bindings and order state shared by the click handlers and the network callbacks.
 */
public class JiFenOrderActivity extends AActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_productlogo)
    ImageView iv_productlogo;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_productprice)
    TextView tvProductprice;
    @BindView(R.id.tv_productscore)
    TextView tvProductscore;
    @BindView(R.id.tv_totalfee)
    TextView tvTotalfee;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.activity_ji_fen_order)
    LinearLayout activityJiFenOrder;
    @BindView(R.id.iv_l)
    ImageView ivL;
    ImageView ivR;
    TextView tvR;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_dele)
    ImageView ivDele;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;

    @BindView(R.id.rl_changeway)
    RelativeLayout rlChangeway;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    PopupWindow popupWindow;
    /**
     * Container inside the popup that point fills with one row per receiving-way label; it is set
     * only when the popup is first built.
     */
    LinearLayout item;
    IntegralProductDetail integralProductDetail;
    /**
     * Price of a single unit, either the VIP or the sale price; the displayed total is this times
     * num.
     */
    Float totalfee = 0f;
    /**
     * Points needed for a single unit, parsed from the product's needscore.
     */
    int score = 0;
    /**
     * Quantity being ordered; the minus button never takes it below 1.
     */
    int num = 1;
    /**
     * Selected address id; empty means no address chosen yet, and submit rejects delivery orders
     * while it is empty.
     */
    String addressid = "";
    /**
     * Discount text for one unit, built only for VIP users whose VIP price differs from the sale
     * price, and passed on to the payment screen.
     */
    String discountFee = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Request code for the address picker; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int REQ_EDIT_ADDRESS = 34;
    /**
     * Receiving way sent to the server: "" until chosen, "1" for pickup and "2" for delivery, set
     * only by the popup rows.
     */
    String gettype = "";
    /**
     * Formats money with two decimals and at least one integer digit, e.g. 0.5 becomes "0.50".
     */
    DecimalFormat fnum;
    @Override
    public void init() {
        // The two labels must be added before the popup is first opened, because point builds its
        // rows from TaskTypelist only once.
        fnum = new DecimalFormat("##0.00");
        tvTitle.setText("提交订单");
        llAddress.setVisibility(View.GONE);
        // point compares the tapped label with this exact pickup text, so the two strings must
        // stay identical.
        TaskTypelist.add("上门自提");
        TaskTypelist.add("送货上门");
        // The address request runs asynchronously, so AddressList stays empty until its callback
        // arrives.
        GetUserAddress();
        Gson gson = new Gson();
        Type type = new TypeToken<IntegralProductDetail>() {}.getType();
        // The product arrives as a JSON string in the "dataJson" extra; every view filled below
        // depends on this parse succeeding.
        integralProductDetail = gson.fromJson(getIntent().getStringExtra("dataJson"), type);
        Glide.with(getApplicationContext()).load(integralProductDetail.getLogo()).into(iv_productlogo);
        tvProductname.setText(integralProductDetail.getProductname());
        tvProductprice.setText("￥" + integralProductDetail.getSale_fee());
        // A stored "vip" value of "2" selects the VIP price; any other value, including the ""
        // default, selects the sale price.
        if (MySharedPreference.get("vip", "", getApplicationContext()).equals("2")) {
            tvTotalfee.setText("￥" + integralProductDetail.getVip_fee());
            totalfee = Float.valueOf(integralProductDetail.getVip_fee());
            if (!TextUtils.isEmpty(integralProductDetail.getSale_fee()) && !TextUtils.isEmpty(integralProductDetail.getVip_fee()) &&
                    !integralProductDetail.getSale_fee().equals(integralProductDetail.getVip_fee()) ) {
                // For example, a sale price of 20 and a VIP price of 15 give 20 - 15 = 5, shown as
                // "已优惠￥5.00".
                tvDiscount.setText("已优惠￥" + fnum.format(Float.valueOf(integralProductDetail.getSale_fee()) - totalfee));
                discountFee = "已优惠￥" + fnum.format(Float.valueOf(integralProductDetail.getSale_fee()) - totalfee);
            }
        } else {
            tvTotalfee.setText("￥" + integralProductDetail.getSale_fee());
            totalfee = Float.valueOf(integralProductDetail.getSale_fee());
        }
        tvProductscore.setText(integralProductDetail.getNeedscore() + "积分");
        tvScore.setText(integralProductDetail.getNeedscore());
        score = Integer.valueOf(integralProductDetail.getNeedscore());
        // Only these three shop types show the receiving-way row; the submit handler applies the
        // same check.
        if (integralProductDetail.getShoptype().equals("5") || integralProductDetail.getShoptype().equals("10") ||
                integralProductDetail.getShoptype().equals("11")) {
            rlChangeway.setVisibility(View.VISIBLE);
        } else {
            rlChangeway.setVisibility(View.GONE);
        }

    }

    @Override
    public int setlayout() {
        return R.layout.jifen_activity;
    }

    @OnClick({R.id.ll_address, R.id.iv_dele, R.id.iv_add, R.id.tv_submit, R.id.rl_add, R.id.rl_changeway})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
            case R.id.rl_add:
                Intent hahs = new Intent(activity, MineAddressActivity.class);
                hahs.putExtra("type", 2);
                startActivityForResult(hahs, REQ_EDIT_ADDRESS);
                break;
            case R.id.iv_dele:
                // Keeps the quantity at 1 or more, but the totals are still redrawn.
                if (num > 1) {
                    num = num - 1;
                }
                tvNum.setText("" + num);
                tvScore.setText(score * num + "");
                // For example, a unit price of 12.5 with num 3 gives 37.5, shown as "￥37.50";
                // score 100 gives "300".
                tvTotalfee.setText("￥" + fnum.format(totalfee * num));
                break;
            case R.id.iv_add:
                num = num + 1;
                tvNum.setText("" + num);
                tvScore.setText(score * num + "");
                tvTotalfee.setText("￥" + fnum.format(totalfee * num));
                break;
            case R.id.rl_changeway:
                showPopupWindow();
                break;
            case R.id.tv_submit:
                // For the three shop types, submit needs a receiving way and, for delivery, an
                // address; each failure shows a toast and returns without a request.
                if (integralProductDetail.getShoptype().equals("5") || integralProductDetail.getShoptype().equals("10") ||
                        integralProductDetail.getShoptype().equals("11")) {
                    if ("".equals(gettype)) {
                        showToast("请选择收货方式");
                        return;
                    } else if ("2".equals(gettype) && "".equals(addressid)) {
                        showToast("请选择收货地址");
                        return;
                    } else {
                        AddScoreProductOrder();
                    }
                } else {
                    // Other shop types submit at once with gettype still "" and whatever addressid
                    // holds.
                    AddScoreProductOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1000 with data counts as a picked address; cancelling or any other
        // code leaves the current address unchanged.
        if (resultCode == 1000 && data != null) {
            switch (requestCode) {
                case REQ_EDIT_ADDRESS:
                    addressid = data.getStringExtra("addressid");
                    tvName.setText(data.getStringExtra("linkman"));
                    tvPhone.setText(data.getStringExtra("linkmanphone"));
                    tvAddress.setText(data.getStringExtra("provincename") + data.getStringExtra("cityname") +
                            data.getStringExtra("regionname") + data.getStringExtra("address"));
                    // Hides the add-address prompt and shows the filled address block instead.
                    rlAdd.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Receiving-way labels shown as popup rows; their order sets each row's index.
     */
    List<String> TaskTypelist = new ArrayList<>();

    private void showPopupWindow() {
        // The popup and its rows are built on the first open only; later opens just show the same
        // window again.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow, null);
            popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            item = contentView.findViewById(R.id.item);
            point();
            contentView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
        popupWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
    }

    List<AddressBean> AddressList = new ArrayList<>();

    /**
     * Rebuilds the popup rows from TaskTypelist; each row's tap handler records the choice in
     * gettype and sets up the address views to match.
     */
    public void point() {
        item.removeAllViews();
        if (TaskTypelist.size() > 0) {
            for (int i = 0; i < TaskTypelist.size(); i++) {
                final View view = LayoutInflater.from(activity).inflate(R.layout.item_pop, null);
                final TextView tv = view.findViewById(R.id.take);
                tv.setText(TaskTypelist.get(i));
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        tvWay.setText(TaskTypelist.get(finalI));
                        // Pickup hides both address views and needs no address.
                        if (TaskTypelist.get(finalI).equals("上门自提")) {
                            rlAdd.setVisibility(View.GONE);
                            llAddress.setVisibility(View.GONE);
                            gettype = "1";
                        } else {
                            rlAdd.setVisibility(View.VISIBLE);
                            llAddress.setVisibility(View.VISIBLE);
                            gettype = "2";
                            // An address already chosen, from the picker or an earlier tap, is
                            // kept as it is.
                            if (!TextUtils.isEmpty(addressid)) {
                                rlAdd.setVisibility(View.GONE);
                            } else {
                                if (AddressList.size() > 0) {
                                    llAddress.setVisibility(View.VISIBLE);
                                    rlAdd.setVisibility(View.GONE);
                                    // If more than one address is marked default, the last one in
                                    // the list wins because each match overwrites the previous
                                    // one.
                                    for (AddressBean bean : AddressList) {
                                        if (bean.getIsdefault().equals("1")) {
                                            addressid = bean.getAddressid();
                                            tvName.setText(bean.getLinkman());
                                            tvPhone.setText(bean.getLinkmanphone());
                                            tvAddress.setText(bean.getProvincename() + bean.getCityname() + bean.getRegionname() + bean.getAddress());
                                        }
                                    }
                                    // no default address: fall back to the first one
                                    if (TextUtils.isEmpty(addressid)) {
                                        AddressBean bean = AddressList.get(0);
                                        addressid = bean.getAddressid();
                                        tvName.setText(bean.getLinkman());
                                        tvPhone.setText(bean.getLinkmanphone());
                                        tvAddress.setText(bean.getProvincename() + bean.getCityname() + bean.getRegionname() + bean.getAddress());
                                    }
                                } else {
                                    // With no saved addresses, or before GetUserAddress has
                                    // answered, only the add-address prompt is shown.
                                    llAddress.setVisibility(View.GONE);
                                    rlAdd.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
                item.addView(view);
            }
        }
    }


    /**
     * 提交订单
     */
    public void AddScoreProductOrder() {
        // Sends the order to the server; on success the reply's "result" is used as the order id
        // for the payment screen.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("productid", getIntent().getStringExtra("productid"));//积分商品id
        map.put("terminal", "2");
        // The quantity is read from the displayed text, not from num, so tvNum must stay in step
        // with num.
        map.put("bookcount", tvNum.getText().toString());//购买数量
        map.put("gettype", gettype + "");//1.自提 2.送货上门
        map.put("addressid", addressid);//收货地址id
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddScoreProductOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A status of 0 means success; any other status shows the server's "result"
                    // text as a toast.
                    if (jsonObject.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        Intent intent = new Intent(getApplicationContext(), JiFenToPayActivity.class);
                        intent.putExtra("orderid", jsonObject.getString("result"));//订单id
                        intent.putExtra("dataJson", getIntent().getExtras().getString("dataJson"));
                        intent.putExtra("shoptype", getIntent().getExtras().getString("shoptype"));
                        intent.putExtra("bookcount", tvNum.getText().toString());
                        // The total is passed as displayed text, including the "￥" sign, e.g.
                        // "￥37.50".
                        intent.putExtra("totalfee", tvTotalfee.getText().toString());
                        intent.putExtra("gettype", gettype + "");
                        intent.putExtra("score", tvScore.getText().toString());
                        intent.putExtra("discountFee", discountFee);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both success and a JSON parse failure, so the progress dialog is
                // closed in either case.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
                dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the user's addresses into AddressList; point reads them when delivery is chosen.
     */
    public void GetUserAddress() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Only the first page is requested, so point can pick a default only from that page.
        map.put("page", "1");
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserAddress, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                System.out.print(">>返回参数>>>" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<AddressBean>>() {
                        }.getType();
                        // Replaces the whole list; it is only read later, inside the popup row
                        // handlers.
                        AddressList = gson.fromJson(jsonObject.getString("result"), type);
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

}
