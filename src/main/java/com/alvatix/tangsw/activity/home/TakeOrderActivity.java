/*
 * Builds the order-submission screen for one shop: it loads the user's cart for the shopid passed
 * in the launching intent and the user's address list, then lets the user change quantities, pick
 * an address and place the order. Loading the cart fills the productCart and dataJson fields and
 * redraws the item rows. Each quantity change goes to the server and, on success, reloads the
 * whole cart rather than editing rows in place. The address shown comes either from the default
 * entry of the fetched list or from the address picker's result, and both set addressid.
 * Submitting needs a non-empty addressid and, on success, opens the confirmation screen with the
 * new order id and the raw cart JSON.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressActivity;
import com.alvatix.tangsw.bean.AddressBean;
import com.alvatix.tangsw.bean.ProductCart;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class TakeOrderActivity extends AActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.item)
    LinearLayout item;
    @BindView(R.id.tv_servicefee)
    TextView tvServicefee;
    @BindView(R.id.tv_preferentialfee)
    TextView tvPreferentialfee;
    @BindView(R.id.tv_goodcount)
    TextView tvGoodcount;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_totalfee)
    TextView tvTotalfee;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.lay_null)
    LinearLayout layNull;
    @BindView(R.id.lay_address_all)
    LinearLayout layAddressAll;
    @BindView(R.id.lay_yun)
    LinearLayout layYun;
    /**
     * Shared by every screen launch here; each click or success path overwrites it before starting
     * the next activity.
     */
    Intent intent;
    ProductCart productCart;
    /**
     * Raw cart response kept as received so it can be forwarded to the confirmation screen; it
     * stays empty until the first successful cart load.
     */
    String dataJson = "";
    /**
     * Id of the chosen delivery address; empty means none is chosen, and onViewClicked then
     * refuses to submit.
     */
    String addressid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_take_order;
    }

    /**
     * Runs with the views already bound and starts the cart and address requests without waiting
     * for either, so their callbacks may arrive in any order; each one writes its own views.
     */
    @Override
    public void init() {
        tvTitle.setText("提交订单");
        GetUserProductCart();
        GetUserAddress();
    }

    /**
     * Both the filled address row and the empty placeholder open the same picker with type 2 and
     * request code 1, which onActivityResult matches.
     */
    @OnClick({R.id.lay_address, R.id.lay_null, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if ("".equals(addressid)) {
                    showToast("请选择收货地址");
                    return;
                }
                AddTakeOutOrder();
                break;
            case R.id.lay_null:
                intent = new Intent(getApplicationContext(), MineAddressActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
                break;
            case R.id.lay_address:
                intent = new Intent(getApplicationContext(), MineAddressActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Any result code is accepted as long as an intent came back, so returned data always replaces
     * the shown address; a null intent leaves the current address and addressid unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            addressid = data.getStringExtra("addressid");
            layAddress.setVisibility(View.VISIBLE);
            layNull.setVisibility(View.GONE);
            tvName.setText(data.getStringExtra("linkman"));
            tvPhone.setText(data.getStringExtra("linkmanphone"));
            // The full address is the plain concatenation of province, city, region and street,
            // with no separators.
            tvAddress.setText(data.getStringExtra("provincename") + data.getStringExtra("cityname") + data.getStringExtra("regionname") + data.getStringExtra("address"));
        }
    }

    /**
     * Rebuilds one row per cart line from productCart, so it must run only after productCart has
     * been parsed. It clears the container first because it runs again after every quantity change
     * and would otherwise append duplicate rows.
     */
    private void Pint() {
        item.removeAllViews();
        for (int i = 0; i < productCart.getResult().size(); i++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_take_order, null);
            ImageView logo = (ImageView) view.findViewById(R.id.logo);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView price = (TextView) view.findViewById(R.id.price);
            EditText num = (EditText) view.findViewById(R.id.et_num);
            name.setText(productCart.getResult().get(i).getProductname());
            price.setText("￥" + productCart.getResult().get(i).getSale_fee());
            num.setText(productCart.getResult().get(i).getBookcount());
            Glide.with(getApplicationContext()).load(productCart.getResult().get(i).getLogo()).into(logo);
            // Copied into a final local so each row's buttons act on their own cart line. The
            // listeners read productCart when clicked, so after a reload they use the refreshed
            // list at the same index.
            final int pos=i;
            view.findViewById(R.id.bt_jian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReduceUserProductCartBookCount(productCart.getResult().get(pos).getCartid());
                }
            });
            view.findViewById(R.id.bt_jia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddUserProductCartBookCount(productCart.getResult().get(pos).getCartid());
                }
            });

            item.addView(view);
        }
    }

    /**
     * Requests the cart for the shopid in the launching intent and adds userid only when one is
     * stored. On status 0 it parses the whole response into ProductCart, redraws the rows and
     * fills the fee lines; other statuses show the server's result text, and malformed JSON is
     * only printed.
     */
    public void GetUserProductCart() {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopid", getIntent().getExtras().getString("shopid"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetUserProductCart, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            dataJson = result;
                            Gson gson = new Gson();
                            Type type = new TypeToken<ProductCart>() {
                            }.getType();
                            productCart = gson.fromJson(result, type);
                            Pint();
                            // The service fee line is blanked only for an exact empty string.
                            if (!"".equals(productCart.getServicefee())) {
                                tvServicefee.setText("配送费：￥" + productCart.getServicefee());
                            } else {
                                tvServicefee.setText("");
                            }
                            // The discount line is hidden when the fee is null, empty or the
                            // literal "0"; a value such as "0.00" would still be shown.
                            if (!TextUtils.isEmpty(productCart.getPreferentialfee()) && !"0".equals(productCart.getPreferentialfee())) {
                                tvPreferentialfee.setText("已优惠￥" + productCart.getPreferentialfee());
                            } else {
                                tvPreferentialfee.setText("");
                            }
                            // Counts cart lines, not units: two lines with quantities 3 and 1 show
                            // 共2件.
                            tvGoodcount.setText("共" + productCart.getResult().size() + "件商品  合计：");
                            tvFee.setText("￥" + productCart.getTotalfee());
                            tvTotalfee.setText("￥" + productCart.getTotalfee());
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }

    /**
     * Asks the server to raise one cart line's quantity and, on success, reloads the cart so the
     * count, prices and totals all come back from the server.
     */
    public void AddUserProductCartBookCount(String cartid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardid", cartid);
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.AddUserProductCartBookCount, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            GetUserProductCart();
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }

    /**
     * Counterpart of AddUserProductCartBookCount for lowering a quantity; the row is never edited
     * here, only redrawn by the reload.
     */
    public void ReduceUserProductCartBookCount(String cartid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardid", cartid);
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.ReduceUserProductCartBookCount, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            GetUserProductCart();
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }

    /**
     * Places the order for the current shop and the chosen address. Unlike the cart requests, it
     * sends userid even when it is empty. The progress dialog closes on every path, including
     * malformed JSON, because the dismiss call sits after the try/catch.
     */
    public void AddTakeOutOrder() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopid", getIntent().getStringExtra("shopid"));
        params.put("addressid", addressid);
        params.put("terminal", "2");
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddTakeOutOrder, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            intent = new Intent(getApplicationContext(), TakeOutConfirmActivity.class);
                            // On success the result field holds the new order id, which the
                            // confirmation screen receives along with the cart snapshot in
                            // dataJson.
                            intent.putExtra("orderid", jsonObject.getString("result"));
                            intent.putExtra("dataJson", dataJson);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getApplicationContext(), ex.toString());
                dismissProgressDialog();
            }
        });
    }


    /**
     * Loads only the first page of the user's addresses and shows the entry whose isdefault is
     * "1"; if several are marked, the last one wins. If the list is non-empty but has no default,
     * the address views and addressid stay as they were, so the user must pick an address before
     * submitting.
     */
    public void GetUserAddress() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserAddress, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int state = object.getInt("status");
                    switch (state) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<AddressBean>>() {
                            }.getType();
                            ArrayList<AddressBean> list1 = new ArrayList<>();
                            list1 = gson.fromJson(object.getString("result"), type);
                            if (list1.size() > 0) {
                                for (AddressBean bean : list1) {
                                    if (bean.getIsdefault().equals("1")) {
                                        layAddress.setVisibility(View.VISIBLE);
                                        layNull.setVisibility(View.GONE);
                                        addressid = bean.getAddressid();
                                        tvName.setText(bean.getLinkman());
                                        tvPhone.setText(bean.getLinkmanphone());
                                        tvAddress.setText(bean.getProvincename() + bean.getCityname() + bean.getRegionname() + bean.getAddress());
                                    }
                                }
                            } else {
                                // An empty list shows the placeholder, whose click opens the
                                // address picker.
                                layAddress.setVisibility(View.GONE);
                                layNull.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Status -97 clears the stored userid and opens the login screen.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), object.getString("result"));
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }

}
