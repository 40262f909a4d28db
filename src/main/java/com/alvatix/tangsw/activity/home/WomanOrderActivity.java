/*
 * Builds an order-submission screen for one product whose JSON arrives in the launching intent.
 * init decodes the product and picks a unit price: a VIP price, the sale price or a sizecolor
 * variant's price, depending on login and VIP state, the "from" extra and whether shoptype is "5".
 * It then fills the price, stock and total views and starts an address request whose result later
 * feeds the delivery choice. The quantity buttons and the delivery popup recompute the totals from
 * the shared fields totalfee, num, distributionfee and discountfee. Submitting needs a delivery
 * type, and an address id for type "2"; it then posts one of two order requests and, on success,
 * passes the order id and the shown values to ConfirmOrderActivity.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressActivity;
import com.alvatix.tangsw.bean.AddressBean;
import com.alvatix.tangsw.bean.ProductDetail;
import com.alvatix.tangsw.bean.SizecolorBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.utils.UserInfoPre;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WomanOrderActivity extends AActivity{
    TextView tvTitle, tv_kun, price, name;
    TextView tvAddress, tvName, tvPhone, tvDiscount, tvFee, tvDistribution, tvTotalfee, tvTime;
    PopupWindow popupWindow;
    ImageView logo;
    EditText etNum;
    LinearLayout item;
    Intent intent;
    /**
     * Created in init with pattern "##0.00", so every figure it formats has two decimals, e.g.
     * 12.5f becomes "12.50" and 0.5f becomes "0.50".
     */
    DecimalFormat fnum;
    ProductDetail product;
    String shopId;
    /**
     * totalfee holds the unit price, not the order total; totals are computed as totalfee*num,
     * plus distributionfee once per order for delivery. discountfee is the saving per unit.
     * Example: totalfee 20, num 3, distributionfee 5 gives "65.00" with delivery and "60.00"
     * without.
     */
    Float totalfee = 0.0f,distributionfee=0f,discountfee=0f;
    /**
     * Stays empty until an address comes back from the address screen or is picked from
     * AddressList in the popup; while empty, a delivery order ("2") cannot be submitted.
     */
    String addressid = "";
    /**
     * Quantity mirrored in etNum; the minus button never lets it drop below 1.
     */
    int num = 1;
    /**
     * Stock the count may not pass: the chosen sizecolor entry's when one is shown, else the
     * product's.
     */
    String stock = "";
    LinearLayout layNull, layAddress,layAddressAll,layYun;
    /**
     * Empty until a popup row is chosen, then "1" for the first option or "2" for the second; it
     * decides whether distributionfee is added to totals and whether an address is required.
     */
    String gettype = "";
    /**
     * Filled with exactly two entries in init; their order is the order of the popup rows, and
     * point() compares against the first entry's text.
     */
    List<String> TaskTypelist = new ArrayList<>();
    /**
     * Replaced as a whole when GetUserAddress returns status 0; if the delivery option is chosen
     * before that response, the list is still empty and the address prompt is shown.
     */
    List<AddressBean> AddressList = new ArrayList<>();
    /**
     * Read from the "from" extra, default 0; when it is 1, VIP users are charged the sale fee and
     * no discount is computed.
     */
    int from=0;
    @Override
    public int setlayout() {
        return R.layout.activity_woman_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The address request is sent before the product is parsed; its callback only replaces
        // AddressList, so nothing below waits for it.
        from=getIntent().getIntExtra("from",0);
        shopId = getIntent().getStringExtra("shopid");
        tvTitle.setText("提交订单");
        GetUserAddress();
        // Must be assigned before any fnum.format call further down.
        fnum = new DecimalFormat("##0.00");
        TaskTypelist.add("上门自提");
        TaskTypelist.add("送货上门");

        Gson gson = new Gson();
        Type type = new TypeToken<ProductDetail>() {
        }.getType();
        // The product is rebuilt from the "dataJson" extra; every price, name and stock value
        // below is read from this object.
        product = gson.fromJson(getIntent().getStringExtra("dataJson"), type);
        Glide.with(getApplicationContext()).load(product.getLogo()).into(logo);
        // Only a non-empty delivery fee is parsed; otherwise distributionfee stays 0 and delivery
        // totals equal pickup totals.
        if (!TextUtils.isEmpty(product.getDeliveryfee())) {
            tvDistribution.setText("运费：￥" + product.getDeliveryfee());
            distributionfee = Float.valueOf(product.getDeliveryfee());
        }
        // Product-level stock by default; the variant loop below overwrites it when a variant
        // matches priceid.
        stock = product.getRemaincount();
        if(getIntent().getStringExtra("shoptype").equals("5")){
            if(!"".equals(getIntent().getStringExtra("priceid"))){
                // Every variant is checked, and each one whose priceid equals the extra overwrites
                // the name, price, stock and totals, so the last match wins.
                for(int i=0;i<product.getSizecolor().size();i++){
                    if(product.getSizecolor().get(i).getPriceid().equals(getIntent().getStringExtra("priceid"))){

                        name.setText(product.getProductname() + "  "+product.getSizecolor().get(i).getColorname()+"#"+
                                product.getSizecolor().get(i).getSizename());
                        // The VIP price needs both a stored, non-empty userid and
                        // UserInfoPre.isVip(); the non-"5" branch below checks only isVip().
                        if (!"".equals(MySharedPreference.get("userid", "", getApplicationContext())) && UserInfoPre.isVip()) {
                            if(from==1){
                                // With from == 1 the product's sale fee is charged instead of the
                                // variant price, and discountfee stays 0.
                                totalfee = Float.valueOf(product.getSale_fee());
                            }else {
                                totalfee = Float.valueOf(product.getSizecolor().get(i).getVipprice());
                                // A saving is shown only when both variant prices exist and differ
                                // as strings. Example: price "100", vipprice "80" gives totalfee
                                // 80, discountfee 20 and the text showing "20.00".
                                if(!TextUtils.isEmpty(product.getSizecolor().get(i).getPrice()) && !TextUtils.isEmpty(product.getSizecolor().get(i).getVipprice())
                                        && !product.getSizecolor().get(i).getPrice().equals(product.getSizecolor().get(i).getVipprice())){
                                    tvDiscount.setText("已优惠￥" + fnum.format(Float.valueOf(product.getSizecolor().get(i).getPrice()) - totalfee));
                                    discountfee=Float.valueOf(product.getSizecolor().get(i).getPrice()) - totalfee;
                                }
                            }
                        } else {
                            totalfee = Float.valueOf(product.getSizecolor().get(i).getPrice());
                        }
                        // The label always shows the variant's list price, even when the lower VIP
                        // price is what totalfee holds.
                        price.setText("￥" + fnum.format(Float.valueOf(product.getSizecolor().get(i).getPrice())));
                        tv_kun.setText("(库存：" + product.getSizecolor().get(i).getRemaincount() + ")");
                        stock = product.getSizecolor().get(i).getRemaincount();
                    }

                }

            }else{
                // Without a priceid the same VIP, from and discount rules apply, but to the
                // product's sale_fee and vip_fee.
                if (!"".equals(MySharedPreference.get("userid", "", getApplicationContext())) && UserInfoPre.isVip()) {
                    if(from==1){
                        totalfee = Float.valueOf(product.getSale_fee());
                    }else{
                        totalfee = Float.valueOf(product.getVip_fee());
                        if(!TextUtils.isEmpty(product.getSale_fee()) && !TextUtils.isEmpty(product.getVip_fee())
                                && !product.getSale_fee().equals(product.getVip_fee())){
                            tvDiscount.setText("已优惠￥" + fnum.format(Float.valueOf(product.getSale_fee()) - totalfee));
                            discountfee=Float.valueOf(product.getSale_fee()) - totalfee;
                        }
                    }

                } else {
                    totalfee = Float.valueOf(product.getSale_fee());
                }
                name.setText(product.getProductname());
                price.setText("￥" + fnum.format(Float.valueOf(product.getSale_fee())));
                tv_kun.setText("(库存：" + product.getRemaincount() + ")");
            }
            // Before any delivery type is picked the totals are one unit with no delivery fee.
            tvFee.setText("￥" + fnum.format(totalfee));
            tvTotalfee.setText("￥" + fnum.format(totalfee));
        }else {
            // Shops other than type "5" have no variants; name and stock label stay as the layout
            // sets them except for the name.
            name.setText(product.getProductname());
            // The label falls back to the "fee" extra when sale_fee is null or empty, and uses
            // Float's own text rather than fnum, e.g. "12.5" instead of "12.50".
            if(product.getSale_fee() != null && !product.getSale_fee().equals("")){
                price.setText("￥"+Float.valueOf(product.getSale_fee()));
            }else{
                if(getIntent().getStringExtra("fee") != null && !getIntent().getStringExtra("fee").equals("")){
                    price.setText("￥"+Float.valueOf(getIntent().getStringExtra("fee")));
                }
            }

            // Only isVip() is checked here, without the userid test used for shoptype "5".
            if (UserInfoPre.isVip()) {
                if(from==1){
                    totalfee = Float.valueOf(product.getSale_fee());
                }else{
                    totalfee = Float.valueOf(product.getVip_fee());
                    if(!TextUtils.isEmpty(product.getSale_fee()) && !TextUtils.isEmpty(product.getVip_fee())
                            && !product.getSale_fee().equals(product.getVip_fee())){
                        tvDiscount.setText("已优惠￥" + fnum.format(Float.valueOf(product.getSale_fee()) - totalfee));
                        discountfee=Float.valueOf(product.getSale_fee()) - totalfee;
                    }
                }

            } else {
                // A non-VIP unit price comes from sale_fee, or from the "fee" extra when sale_fee
                // is empty.
                totalfee = Float.valueOf(TextUtils.isEmpty(product.getSale_fee()) ? getIntent().getStringExtra("fee") : product.getSale_fee());
            }
            tvFee.setText("￥" +fnum.format(totalfee));
            tvTotalfee.setText("￥" + fnum.format(totalfee));
        }

    }

    /**
     * Handles taps on the address rows, the delivery-time row, the quantity buttons and the submit
     * button by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_address:
            case R.id.lay_null:
                // Opens the address list with type 2 under request code 1; the chosen address is
                // read back in onActivityResult.
                intent = new Intent(getApplicationContext(), MineAddressActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
                break;
            case R.id.lay_time:
                showPopupWindow();
                break;
            case R.id.bt_jian:
                // Quantity stops at 1; nothing is recomputed on a tap at the minimum.
                if (num == 1) {
                    return;
                }
                // The field text and num are both derived from the old num, so the text already
                // shows the new value.
                etNum.setText((num - 1) + "");
                num-=1;
                // Delivery ("2") adds the fee once. Example: totalfee 20, num 2, distributionfee 5
                // shows "45.00"; pickup shows "40.00".
                if(gettype.equals("2")){
                    tvFee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                    tvTotalfee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                }else{
                    tvFee.setText("￥"+fnum.format(totalfee*num));
                    tvTotalfee.setText("￥"+fnum.format(totalfee*num));
                }
                // The discount line is rescaled only when init already put text in it, and it
                // becomes discountfee*num, e.g. 20 per unit and 3 units give "60.00".
                if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                    tvDiscount.setText("已优惠￥" + fnum.format(discountfee * num));
                }
                break;
            case R.id.bt_jia:
                // The upper bound is the stock shown: the selected sizecolor variant's when one
                // was displayed, otherwise the product-level remaincount.
                if (num >= Integer.valueOf(stock)) {
                    return;
                }
                // Same recomputation as the minus button after raising num by one.
                etNum.setText((num + 1) + "");
                num+=1;
                if(gettype.equals("2")){
                    tvFee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                    tvTotalfee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                }else{
                    tvFee.setText("￥"+fnum.format(totalfee*num));
                    tvTotalfee.setText("￥"+fnum.format(totalfee*num));
                }
                if (UserInfoPre.isVip() && !"".equals(tvDiscount.getText().toString())) {
                    tvDiscount.setText("已优惠￥" + fnum.format(discountfee * num));
                }
                break;
            case R.id.btn_ok:
                // Delivery type is checked first, then an address only for type "2"; pickup orders
                // may go out with an empty addressid.
                if ("".equals(gettype)) {
                    showToast("请选择送货方式");
                    return;
                }
                if ("2".equals(gettype) && "".equals(addressid)) {
                    showToast("请选择收货地址");
                    return;
                }
                // Shoptype "5" orders go through AddWomenOrder, which also sends priceid; all
                // others go through AddHouseOrder.
                if(getIntent().getStringExtra("shoptype").equals("5")){
                    AddWomenOrder();
                }else{
                    AddHouseOrder();
                }

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            addressid = data.getStringExtra("addressid");
            tvName.setText(data.getStringExtra("linkman"));
            tvPhone.setText(data.getStringExtra("linkmanphone"));
            // The shown address is province, city, region and street joined with no separator.
            tvAddress.setText(data.getStringExtra("provincename") + data.getStringExtra("cityname") + data.getStringExtra("regionname") + data.getStringExtra("address"));
            layAddress.setVisibility(View.VISIBLE);
            layNull.setVisibility(View.GONE);
        }
    }

    /**
     * The popup and its rows are built only on the first call, then the same window is reused; it
     * fills the screen and is anchored through tvTitle's window at the center.
     */
    private void showPopupWindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow, null);
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            item = view.findViewById(R.id.item);

            point();
            view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

        popupWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
    }

    /**
     * Rebuilds the popup rows from TaskTypelist, one inflated row per entry, each listener
     * capturing its own index in finalI.
     */
    public void point() {
        //先清空选项
        item.removeAllViews();
        if (TaskTypelist.size() > 0) {
            for (int i = 0; i < TaskTypelist.size(); i++) {
                View v = LayoutInflater.from(activity).inflate(R.layout.item_pop, null);
                TextView take = v.findViewById(R.id.take);
                take.setText(TaskTypelist.get(i));
                final int finalI = i;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        tvTime.setText(TaskTypelist.get(finalI));
                        // The choice is recognised by comparing the row text with the first
                        // option's string; any other row counts as delivery.
                        if(TaskTypelist.get(finalI).equals("上门自提")){
                            // The first option hides the address and freight areas and sets totals
                            // without the delivery fee.
                            layAddressAll.setVisibility(View.GONE);
                            layYun.setVisibility(View.GONE);
                            gettype="1";
                            tvFee.setText("￥"+fnum.format(totalfee*num));
                            tvTotalfee.setText("￥"+fnum.format(totalfee*num));
                        }else {
                            layAddressAll.setVisibility(View.VISIBLE);
                            layYun.setVisibility(View.VISIBLE);
                            gettype="2";

                            // An address already chosen is kept, and only the totals gain the
                            // delivery fee.
                            if (!TextUtils.isEmpty(addressid)) {
                                layAddress.setVisibility(View.VISIBLE);
                                layNull.setVisibility(View.GONE);
                                tvFee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                                tvTotalfee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                            } else {
                                if (AddressList.size() > 0) {
                                    layAddress.setVisibility(View.VISIBLE);
                                    layNull.setVisibility(View.GONE);
                                    // Every address with isdefault "1" overwrites the previous
                                    // one, so the last default in the list is used.
                                    for (AddressBean a : AddressList) {
                                        if (a.getIsdefault().equals("1")) {
                                            addressid = a.getAddressid();
                                            tvName.setText(a.getLinkman());
                                            tvPhone.setText(a.getLinkmanphone());
                                            tvAddress.setText(a.getProvincename() + a.getCityname() + a.getRegionname() + a.getAddress());
                                        }
                                    }
                                    // With no default, the first address in the list is taken.
                                    if (TextUtils.isEmpty(addressid)) {
                                        AddressBean bean = AddressList.get(0);
                                        addressid = bean.getAddressid();
                                        tvName.setText(bean.getLinkman());
                                        tvPhone.setText(bean.getLinkmanphone());
                                        tvAddress.setText(bean.getProvincename() + bean.getCityname() + bean.getRegionname() + bean.getAddress());
                                    }
                                    tvFee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                                    tvTotalfee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                                } else {
                                    // With no saved addresses, the address prompt is shown and the
                                    // totals include the delivery fee.
                                    layAddress.setVisibility(View.GONE);
                                    layNull.setVisibility(View.VISIBLE);
                                    tvFee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                                    tvTotalfee.setText("￥"+fnum.format(totalfee*num+distributionfee));
                                }
                            }
                        }
                    }
                });
                item.addView(v);
            }
        }
    }

    /**
     * Sends the count as the text of etNum rather than num, together with gettype, addressid,
     * priceid, the stored userid and terminal "2".
     */
    public void AddWomenOrder() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("productid", getIntent().getStringExtra("productid"));
        map.put("terminal", "2");
        map.put("bookcount", etNum.getText().toString());
        map.put("gettype", gettype);
        map.put("addressid", addressid);
        map.put("priceid", getIntent().getStringExtra("priceid"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddWomenOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    // A non-zero status shows the server's result text and stays on this screen;
                    // status 0 means result holds the new order id.
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        // The confirmation screen receives the shown strings, such as the total
                        // with its currency sign and the discount text, rather than recomputed
                        // numbers.
                        Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                        intent.putExtra("orderid",object.getString("result"));
                        intent.putExtra("dataJson", getIntent().getExtras().getString("dataJson"));
                        intent.putExtra("bookcount", etNum.getText().toString());
                        intent.putExtra("gettype", gettype);
                        intent.putExtra("from",from);
                        intent.putExtra("totalfee", tvTotalfee.getText().toString());
                        intent.putExtra("priceid", getIntent().getStringExtra("priceid"));
                        intent.putExtra("shoptype",getIntent().getExtras().getString("shoptype"));
                        intent.putExtra("name",tvName.getText().toString());
                        intent.putExtra("phone", tvPhone.getText().toString());
                        intent.putExtra("address",tvAddress.getText().toString());
                        intent.putExtra("type",1);
                        intent.putExtra("shopid",shopId);
                        intent.putExtra("disfee",tvDiscount.getText().toString());
                        startActivity(intent);
                        // Closing this screen keeps Back from returning to an order that was
                        // already created.
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after either status branch and after a JSONException, because the catch
                // does not return.
                dismissProgressDialog();

            }

            @Override
            public void onError(Exception e) {
                // Network failures only show the exception text and close the progress dialog; no
                // state is changed.
                Tools.showToast(getApplicationContext(), e.toString());
                dismissProgressDialog();
            }
        });

    }
    /**
     * Same flow as AddWomenOrder on a different endpoint, without priceid in the request and
     * without name, phone and address in the confirmation extras.
     */
    public void AddHouseOrder() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("productid", getIntent().getStringExtra("productid"));
        map.put("terminal", "2");
        map.put("bookcount", etNum.getText().toString());
        map.put("gettype", gettype);
        map.put("addressid", addressid);
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddHouseOrder, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                        intent.putExtra("orderid",object.getString("result"));
                        intent.putExtra("dataJson", getIntent().getExtras().getString("dataJson"));
                        intent.putExtra("bookcount", etNum.getText().toString());
                        intent.putExtra("gettype", gettype);
                        intent.putExtra("from",from);
                        intent.putExtra("totalfee", tvTotalfee.getText().toString());
                        intent.putExtra("shoptype",getIntent().getExtras().getString("shoptype"));
                        intent.putExtra("type",1);
                        intent.putExtra("shopid",shopId);
                        intent.putExtra("disfee",tvDiscount.getText().toString());
                        startActivity(intent);
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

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
     * Requests only the first page of the user's addresses; status 0 replaces AddressList, -97
     * clears the stored userid and opens the login screen, and other statuses show the result
     * text.
     */
    public void GetUserAddress() {
        showProgressDialog();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("page", "1");
        maps.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserAddress, maps, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                System.out.print(">>返回参数>>>" + data);

                try {
                    JSONObject object = new JSONObject(data);
                    switch (object.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<AddressBean>>() {
                            }.getType();
                            // The whole list reference is replaced, so point() reads the new list
                            // the next time delivery is chosen.
                            AddressList = gson.fromJson(object.getString("result"), type);

                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent inten = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(inten);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The progress dialog is closed after every status and after a parse failure.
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
