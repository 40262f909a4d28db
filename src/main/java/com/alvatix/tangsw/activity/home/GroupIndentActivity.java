/*
 * Handles order submission for a group-buy product. onCreate shows the image, name and price
 * passed in the intent and starts the total at one unit. Clicks change the quantity and recompute
 * the total, choose a delivery method through a wheel popup that sets type, or open
 * MineAddressActivity, whose result under request code 1 fills the address card and addressId. The
 * pay button checks that a delivery method is chosen, that an address is set when type is "2", and
 * that the quantity field reads exactly "1". Only then does CollageOrder post the order. On status
 * 0 it forwards the order id and the shown values to GroupPayActivity and closes this screen.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvatix.selectarealib.SelectAreaWheelPopW;
import com.alvatix.selectarealib.SelectTypeWheelPopW;
import com.alvatix.selectarealib.SelectTypeWheelPopWOnClick;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressActivity;
import com.alvatix.tangsw.activity.mine.group.GroupPayActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: GroupIndentActivity
 * @Description: 提交订单
 */

public class GroupIndentActivity extends AActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.bt_room_jian)
    Button btRoomJian;
    @BindView(R.id.et_room_num)
    EditText etRoomNum;
    @BindView(R.id.bt_room_jia)
    Button btRoomJia;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.edt_group_indent)
    EditText edtGroupIndent;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.ll_delivery)
    RelativeLayout llDelivery;
    @BindView(R.id.ll_location)
    RelativeLayout llLocation;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.view_gray)
    View viewGray;
    @BindView(R.id.view_group)
    View viewGroup;
    @BindView(R.id.ll_area)
    LinearLayout llArea;


    private SelectAreaWheelPopW selectAreaWheelPopW;
    /**
     * Used by the ll_delivery click to choose how the order is received.
     */
    private SelectTypeWheelPopW selectTypeWheelPopW;

    /**
     * Running total, recomputed as num × detailPrice2 on each button
     * click. With price 9.9 and num 3 it is about 29.7; float products can show extra rounding digits.
     */
    float detailTotal;
    /**
     * Starts at 1. The minus button stops at 0, and the plus button has no upper limit.
     */
    int num = 1;
    String detailImg = "";
    String detailName = "";
    String detailPrice = "";
    String detailArea = "";
    /**
     * Filled from the AddCollageOrder response and passed on to the payment screen.
     */
    String orderId = "";
    String type = "1"; //收货方式 1.自提，2.送货上门
    /**
     * Stays empty until an address picker result arrives. It is required before paying when type
     * is "2".
     */
    String addressId = "";
    /**
     * Parsed from the "price" extra. Float.parseFloat throws if that extra is missing or not a
     * number, so the screen needs a numeric price.
     */
    float detailPrice2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(activity);

        tvTitle.setText("提交订单");

        // The address row and its divider stay hidden until home delivery is chosen.
        llLocation.setVisibility(View.GONE);
        viewGroup.setVisibility(View.GONE);
        selectAreaWheelPopW = new SelectAreaWheelPopW();
        selectAreaWheelPopW.getInstance(this);

        // Grey tv_9 marks a placeholder. Choosing a method switches the text to tv_3.
        tvLocation.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tv_9));
        tvLocation.setText("请选择地址");

        selectTypeWheelPopW = new SelectTypeWheelPopW();
        selectTypeWheelPopW.getInstance(this);

        tvDelivery.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tv_9));
        // This placeholder text also marks "nothing chosen": the pay click compares against it.
        tvDelivery.setText("请选择送货方式");

        detailImg = getIntent().getStringExtra("img");
        detailName = getIntent().getStringExtra("name");

        name.setText(detailName);
        // The raw price string is shown with a currency sign, while the parsed float drives the
        // totals.
        price1.setText("￥ " + getIntent().getStringExtra("price"));
        Glide.with(activity).load(detailImg).into(logo);

        detailPrice2 = Float.parseFloat(getIntent().getStringExtra("price"));

        detailTotal = detailPrice2;
        // The float is shown through string concatenation, so a price of 9.9 shows as "9.9".
        price2.setText(detailTotal + "");
        price3.setText(detailTotal + "");
    }

    @Override
    public int setlayout() {
        return R.layout.activity_group_indent;
    }

    @Override
    public void init() {

    }

    @OnClick({R.id.bt_room_jian, R.id.bt_room_jia, R.id.ll_area, R.id.ll_delivery,
            R.id.ll_location, R.id.btn_pay})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.bt_room_jian:
                // At 0 the minus click does nothing. From 1, one click gives num 0 and a total of
                // 0.0.
                if (num == 0) {
                    return;
                }
                num = num - 1;
                etRoomNum.setText(num + "");
                // The total is rebuilt as a product each time instead of adjusted step by step, so
                // it always matches num. With 3 and 9.9 it is about 29.7.
                detailTotal = num * detailPrice2;
                price2.setText(detailTotal + "");
                price3.setText(detailTotal + "");
                break;
            case R.id.bt_room_jia:
                num = num + 1;
                etRoomNum.setText(num + "");
                detailTotal = num * detailPrice2;
                price2.setText(detailTotal + "");
                price3.setText(detailTotal + "");
                break;
            // ll_area and ll_location open the same address picker with type extra 2 and request
            // code 1. Both are handled in onActivityResult.
            case R.id.ll_area:
                Intent areaIntent = new Intent(getApplicationContext(), MineAddressActivity.class);
                areaIntent.putExtra("type", 2);
                startActivityForResult(areaIntent, 1);
                break;
            case R.id.ll_delivery:
                selectTypeWheelPopW.showPopw(view, new SelectTypeWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int typeid, String typename) {
                        tvDelivery.setText(typename);
                        tvDelivery.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tv_3));

                        // The delivery type comes from the displayed name rather than typeid.
                        if (tvDelivery.getText().toString().equals("自提")) {
                            type = "1";
                            llLocation.setVisibility(View.GONE);
                            viewGroup.setVisibility(View.GONE);
                        } else if (tvDelivery.getText().toString().equals("送货上门")) {
                            type = "2";
                            llLocation.setVisibility(View.VISIBLE);
                            viewGroup.setVisibility(View.GONE);
                        } else {
                            // Any other name sets type "0" and leaves the row visibility
                            // unchanged.
                            type = "0";
                        }
                    }

                    @Override
                    public void cancleOnClick() {
                        // Cancelling restores the placeholder, so pay is blocked again, but type
                        // keeps its last value.
                        tvDelivery.setText("请选择送货方式");
                        tvDelivery.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tv_9));
                    }
                });
                break;
            case R.id.ll_location:
                Intent locationIntent = new Intent(getApplicationContext(), MineAddressActivity.class);
                locationIntent.putExtra("type", 2);
                startActivityForResult(locationIntent, 1);
                break;
            case R.id.btn_pay:
                // The checks run in order: delivery method first, then the address for home
                // delivery, then quantity.
                if (tvDelivery.getText().toString().equals("请选择送货方式")) {
                    showToast("请选择送货方式");
                } else if ("2".equals(type) && TextUtils.isEmpty(addressId)) {
                    showToast("请选择地址");
                } else {
                    // The quantity is read from the field's text and must equal "1" exactly. "2"
                    // or "01" is refused.
                    if (etRoomNum.getText().toString().equals("1")) {
                        CollageOrder();
                    } else {
                        showToast("拼团只能购买一件商品");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result, such as when the picker is left without setting one, keeps any earlier
        // address.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1: {
                // The address fields fill the card, and the location prompt and gray view are then
                // hidden.
                addressId = data.getStringExtra("addressid");
                llArea.setVisibility(View.VISIBLE);
                tvName.setText(data.getStringExtra("linkman"));
                tvPhone.setText(data.getStringExtra("linkmanphone"));
                tvAddress.setText(data.getStringExtra("provincename") + data.getStringExtra("cityname") + data.getStringExtra("regionname") + data.getStringExtra("address"));

                llLocation.setVisibility(View.GONE);
                viewGray.setVisibility(View.GONE);
            }
        }
    }

    public void CollageOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        // The group-buy id comes from the launching intent's "CollageId" extra.
        map.put("collageId", getIntent().getStringExtra("CollageId"));
        map.put("takeDeliveryType", type); //自提方式，0平台发货．１自取,２根据AddressId取地址
        map.put("addressId", addressId);
        // The remark is always sent empty; the text typed in edtGroupIndent is not included in the
        // request.
        map.put("orderRemark", "");
        Requrst.Requset(AppHttpUrl.AddCollageOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            // A successful status expects "result" to be an object carrying
                            // orderId. If it is missing, the JSONException is caught below.
                            JSONObject json = jsonObject.getJSONObject("result");
                            orderId = json.getString("orderId");
                            detailArea = tvLocation.getText().toString() + edtGroupIndent.getText().toString();
                            Intent gpayIntent = new Intent(activity, GroupPayActivity.class);
                            gpayIntent.putExtra("img", detailImg);
                            gpayIntent.putExtra("name", detailName);
                            gpayIntent.putExtra("num", etRoomNum.getText().toString());
                            // The displayed total and address label are forwarded as shown, not
                            // recomputed.
                            gpayIntent.putExtra("price", price3.getText().toString());
                            gpayIntent.putExtra("area", tvAddress.getText().toString());
                            gpayIntent.putExtra("orderId", orderId);
                            gpayIntent.putExtra("type", type);
                            startActivity(gpayIntent);
                            // Finishing means going back from the payment screen skips this form.
                            finish();
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The progress dialog is dismissed after any status or a parse failure.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // Request errors only show the exception text. The entered data stays so the user
                // can retry.
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }
}
