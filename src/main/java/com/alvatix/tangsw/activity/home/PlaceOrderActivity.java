/*
 * Builds an order for one product. init parses a ProductDetail from the dataJson extra, shows its
 * logo, name and prices, and stores a unit price in totalfee and a unit discount in discountfee.
 * The minus, plus and submit buttons read the quantity from etNum into num and redraw the fee,
 * total and discount lines as the unit value times num. Submitting needs a stored userid;
 * AddGeneralOrder then posts the order and, on status 0, hands the new order id and the displayed
 * totals to ConfirmOrderActivity. A from extra of 1 forces the sale price and blanks the VIP price
 * and discount lines throughout.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.bean.ProductDetail;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.utils.UserInfoPre;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class PlaceOrderActivity extends AActivity {

    /**
     * Formats with exactly two decimals and at least one integer digit, e.g. 20.0f becomes "20.00"
     * and 0.5f becomes "0.50".
     */
    DecimalFormat fnum;
    ProductDetail productDetail;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.vipprice)
    TextView vipprice;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Holds the price of a single unit, not the order total; every total shown is this value times
     * num.
     */
    Float totalfee = 0.00f;
    @BindView(R.id.tv_totalfee)
    TextView tvTotalfee;
    /**
     * Last quantity read from or written to etNum; it starts at 1 to match a single unit.
     */
    int num = 1;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Per-unit saving, the sale price minus the VIP price; it stays 0 unless init finds a VIP
     * user, from not 1 and two differing non-empty prices.
     */
    Float discountfee = 0.00f;
    String shopId;
    /**
     * Read from the from extra with default 0 and forwarded to ConfirmOrderActivity; a value of 1
     * switches everyone to the sale price.
     */
    int from = 0;

    @Override
    public int setlayout() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        from = getIntent().getIntExtra("from", 0);
        shopId = getIntent().getStringExtra("shopid");
        tvTitle.setText("提交订单");
        fnum = new DecimalFormat("##0.00");
        Gson gson = new Gson();
        Type type = new TypeToken<ProductDetail>() {
        }.getType();
        productDetail = gson.fromJson(getIntent().getExtras().getString("dataJson"), type);
        Glide.with(getApplicationContext()).load(productDetail.getLogo()).into(logo);
        name.setText(productDetail.getProductname());
        price.setText("￥" + productDetail.getSale_fee());
        if (from == 1) {
            vipprice.setText("");
        } else {
            vipprice.setText("VIP价￥" + productDetail.getVip_fee());
        }

        // Example for a VIP user with from 0, sale_fee "12.00" and vip_fee "10.00": totalfee
        // becomes 10.0, both fee lines show ￥10.00, the discount line shows ￥2.00 and discountfee
        // is 2.0. A non-VIP user, or from 1, gets totalfee 12.0 and no discount. The prices must
        // parse as floats because Float.valueOf is applied to them directly.
        if (UserInfoPre.isVip()) {
            if (from == 1) {
                totalfee = Float.valueOf(productDetail.getSale_fee());
                tvTotalfee.setText("￥" + productDetail.getSale_fee());
                tvFee.setText("￥" + productDetail.getSale_fee());
            } else {
                totalfee = Float.valueOf(productDetail.getVip_fee());
                tvFee.setText("￥" + productDetail.getVip_fee());
                tvTotalfee.setText("￥" + productDetail.getVip_fee());
                // The discount is set only when both price strings are present and differ as
                // strings; otherwise tvDiscount is left untouched and discountfee stays 0.
                if (!TextUtils.isEmpty(productDetail.getSale_fee()) && !TextUtils.isEmpty(productDetail.getVip_fee())
                        && !productDetail.getSale_fee().equals(productDetail.getVip_fee())) {
                    tvDiscount.setText("已优惠￥" + fnum.format((Float.valueOf(productDetail.getSale_fee()) - totalfee)));
                    discountfee = Float.valueOf(productDetail.getSale_fee()) - totalfee;
                }
            }
        } else {
            totalfee = Float.valueOf(productDetail.getSale_fee());
            tvTotalfee.setText("￥" + productDetail.getSale_fee());
            tvFee.setText("￥" + productDetail.getSale_fee());
        }

    }

    @OnClick({R.id.bt_jian, R.id.bt_jia, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_ok://提交订单

                // Without a stored userid the user is sent to LoginActivity and nothing is
                // submitted on this press.
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {

                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    // A typed quantity is re-read first so that the totals AddGeneralOrder
                    // forwards, which are copied from the displayed text, match it; an empty field
                    // skips this refresh.
                    if (!TextUtils.isEmpty(etNum.getText())) {
                        num = Integer.valueOf(etNum.getText().toString());
                        tvFee.setText("￥" + fnum.format(totalfee * num));
                        tvTotalfee.setText("￥" + fnum.format(totalfee * num));
                        // The discount line is rescaled only when it already shows text, so a line
                        // that init left blank stays blank.
                        if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                            tvDiscount.setText("已优惠￥" + fnum.format(discountfee * num));
                        }
                        if (from == 1) {
                            tvDiscount.setText("");
                        }
                    }
                    AddGeneralOrder();
                }

                break;
            case R.id.bt_jian:
                // An empty field counts as 1, and at 1 or below the press does nothing, so this
                // button never takes the quantity under 1. Example: 3 becomes 2, and a unit price
                // of 10.0 shows ￥20.00.
                num = TextUtils.isEmpty(etNum.getText()) ? 1 : Integer.valueOf(etNum.getText().toString());
                if (num <= 1) {
                    return;
                }
                num--;
                etNum.setText("" + num);
                tvFee.setText("￥" + fnum.format(totalfee * num));
                tvTotalfee.setText("￥" + fnum.format(totalfee * num));
                if (UserInfoPre.isVip()) {
                    if (!"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(discountfee * num));
                    }
                }
                if (from == 1) {
                    tvDiscount.setText("");
                }
                break;
            case R.id.bt_jia:
                // An empty field counts as 0, so the first press gives 1; no upper limit is
                // applied.
                num = TextUtils.isEmpty(etNum.getText()) ? 0 : Integer.valueOf(etNum.getText().toString());
                num++;
                etNum.setText("" + num);
                tvFee.setText("￥" + fnum.format(totalfee * num));
                tvTotalfee.setText("￥" + fnum.format(totalfee * num));
                if (UserInfoPre.isVip()) {
                    if (!"".equals(tvDiscount.getText().toString())) {
                        tvDiscount.setText("已优惠￥" + fnum.format(discountfee * num));
                    }
                }
                if (from == 1) {
                    tvDiscount.setText("");
                }
                break;
        }
    }

    public void AddGeneralOrder() {

        // The dialog opened here is closed in both callbacks below, whichever way the response
        // turns out.
        showProgressDialog();

        // The params carry the product id from the productid extra, a fixed terminal value of "2",
        // the quantity exactly as typed in etNum, and the stored userid.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("productid", getIntent().getStringExtra("productid"));
        params.put("terminal", "2");
        params.put("bookcount", etNum.getText().toString());
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddGeneralOrder,
                params, new Requrst.CallBack() {

                    @Override
                    public void onSuccess(String result) {

                        Log.e(">>返回参数>>>", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Status 0 means success, and result then carries the new order id;
                            // any other status treats result as a message and shows it as a toast.
                            if (jsonObject.getInt("status") == 0) {
                                Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                                intent.putExtra("orderid", jsonObject.getString("result"));
                                intent.putExtra("dataJson", getIntent().getExtras().getString("dataJson"));
                                intent.putExtra("bookcount", etNum.getText().toString());
                                // The total and the discount are passed as the displayed text with
                                // the currency sign included, e.g. "￥20.00", not as numbers.
                                intent.putExtra("totalfee", tvTotalfee.getText().toString());
                                intent.putExtra("shoptype", getIntent().getExtras().getString("shoptype"));
                                intent.putExtra("disfee", tvDiscount.getText().toString());
                                intent.putExtra("type", 1);
                                intent.putExtra("shopid", shopId);
                                intent.putExtra("from", from);
                                startActivity(intent);
                                finish();
                            } else {

                                Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged; the dialog is still dismissed
                            // below and the user stays on this screen.
                            e.printStackTrace();
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Exception ex) {

                        // A failed request shows the exception text and leaves the form as it was,
                        // so the user can submit again.
                        Tools.showToast(getApplicationContext(), ex.toString());
                        dismissProgressDialog();
                    }
                });
    }
}
