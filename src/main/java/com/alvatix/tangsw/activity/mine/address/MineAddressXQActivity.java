/*
 * Shows one saved delivery address taken from the launching Intent's extras, lets the user edit it
 * or delete it, and sends the change to the server. init fills the fields and locks them. The edit
 * icon unlocks the fields and swaps the visible buttons, and a successful save locks them again.
 * The visibility of ivR also serves as the edit-mode flag that decides whether the region picker
 * may open. Both requests send the stored user id, and a status of -97 clears that id and opens
 * the login screen.
 */
package com.alvatix.tangsw.activity.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatix.selectarealib.SelectAreaWheelPopW;
import com.alvatix.selectarealib.SelectAreaWheelPopWOnClick;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.OnClick;

/**
 * 地址详情
 */
public class MineAddressXQActivity extends AActivity {
    /**
     * Region wheel popup; init hands it the activity before the ll_city case can show it.
     */
    SelectAreaWheelPopW popW = new SelectAreaWheelPopW();

    TextView tvCity;
    /**
     * These three names are what the save request sends; init seeds them from the extras and a
     * confirmed pick in the popup replaces them.
     */
    String provincename = "";
    String cityname = "";
    String regionname = "";

    TextView tvTitle;
    ImageView ivR;
    TextView tvBaocun;
    TextView tvDele;

    EditText edName;
    EditText edPhone;
    EditText edAddress;
    CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_address_xq;
    }

    @Override
    public void init() {
        // Must run before showPopw in onClick, which relies on the popup already holding the
        // activity.
        popW.getInstance(activity);

        edName.setText(getIntent().getStringExtra("linkman"));
        edPhone.setText(getIntent().getStringExtra("linkmanphone"));
        // The three region names are joined with no separator, so a province, city and region show
        // as one run-together string.
        tvCity.setText(getIntent().getStringExtra("provincename") + getIntent().getStringExtra("cityname") + getIntent().getStringExtra("regionname"));
        edAddress.setText(getIntent().getStringExtra("address"));

        provincename = getIntent().getStringExtra("provincename");
        cityname = getIntent().getStringExtra("cityname");
        regionname = getIntent().getStringExtra("regionname");
        // Only the exact string "1" checks the box; any other value leaves it unchecked.
        if (getIntent().getStringExtra("isdefault").equals("1")) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        // The screen opens read-only; tapping the edit icon calls getfocus to undo this.
        losefocus();
    }

    /**
     * Unlocks the three fields and the checkbox. Each requestFocus call moves focus, so edAddress,
     * requested last, ends up focused.
     */
    public void getfocus() {
        edName.setCursorVisible(true);
        edName.setFocusable(true);
        edName.setFocusableInTouchMode(true);
        edName.requestFocus();

        edPhone.setCursorVisible(true);
        edPhone.setFocusable(true);
        edPhone.setFocusableInTouchMode(true);
        edPhone.requestFocus();

        edAddress.setCursorVisible(true);
        edAddress.setFocusable(true);
        edAddress.setFocusableInTouchMode(true);
        edAddress.requestFocus();

        checkbox.setClickable(true);
    }

    /**
     * Locks the fields and the checkbox; called once at start and again after a successful save.
     */
    private void losefocus() {
        edName.setCursorVisible(false);
        edName.setFocusable(false);
        edName.setFocusableInTouchMode(false);

        edPhone.setCursorVisible(false);
        edPhone.setFocusable(false);
        edPhone.setFocusableInTouchMode(false);

        edAddress.setCursorVisible(false);
        edAddress.setFocusable(false);
        edAddress.setFocusableInTouchMode(false);

        checkbox.setClickable(false);
    }

    @OnClick({R.id.iv_r, R.id.ll_city, R.id.tv_baocun, R.id.tv_dele})
    public void onClick(View view) {
        switch (view.getId()) {
            // Enters edit mode: hiding ivR is the flag that the ll_city case tests, and only the
            // save button stays visible.
            case R.id.iv_r://编辑
                tvTitle.setText("修改地址");
                ivR.setVisibility(View.GONE);
                tvBaocun.setVisibility(View.VISIBLE);
                tvDele.setVisibility(View.GONE);
                getfocus();
                break;
            case R.id.ll_city://所在城市
                // The picker opens only in edit mode, when ivR has been hidden by the edit case.
                if (ivR.getVisibility() == View.GONE) {
                    popW.showPopw(view, 0, new SelectAreaWheelPopWOnClick() {
                        @Override
                        public void sureOnClick(int provinceId, int cityId, int regionId, String province, String city, String region) {
                            // A confirmed pick updates the shown text and the three values sent on
                            // save together, so they stay in step.
                            tvCity.setText(province + city + region);
                            provincename = province;
                            cityname = city;
                            regionname = region;
                        }

                        @Override
                        public void cancleOnClick() {

                        }
                    });
                }
                break;
            case R.id.tv_baocun://确认修改
                // Checks run in order; the first empty field shows its toast and returns before
                // any request is sent. A field holding only spaces passes.
                if ("".equals(edName.getText().toString())) {
                    showToast("请输入收货人");
                    return;
                }
                if ("".equals(edPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if ("".equals(tvCity.getText().toString())) {
                    showToast("请选择所在地区");
                    return;
                }
                if ("".equals(edAddress.getText().toString())) {
                    showToast("请输入详细地址");
                    return;
                }
                EditUserAddress();
                break;
            case R.id.tv_dele://删除
                DelUserAddress();
                break;
        }
    }

    /**
     * 修改地址
     */
    public void EditUserAddress() {
        // Uses the same "1"/"0" encoding that init reads from the isdefault extra.
        String isdefault;
        if (checkbox.isChecked()) {
            isdefault = "1";
        } else {
            isdefault = "0";
        }
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from shared preferences with an empty-string default.
        params.put("userid", MySharedPreference.get("userid", "",getApplicationContext()));
        // The address id is fixed by the launching Intent and cannot be changed on this screen.
        params.put("addressid", getIntent().getStringExtra("addressid"));
        params.put("linkman", edName.getText().toString());
        params.put("linkmanphone", edPhone.getText().toString());
        params.put("provincename", provincename);
        params.put("cityname", cityname);
        params.put("regionname", regionname);
        params.put("address", edAddress.getText().toString());
        params.put("isdefault", isdefault);
        // Coordinates come from stored preferences, not from the region chosen in the picker.
        params.put("latitude", MySharedPreference.get("latitude", "",getApplicationContext()));
        params.put("longitude", MySharedPreference.get("longitude", "",getApplicationContext()));
        Requrst.Requset(AppHttpUrl.EditUserAddress, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String response) {
                System.out.print(">>返回参数>>>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The status code picks the outcome: -97 means not logged in, 0 means success,
                    // and any other value shows the server's result text.
                    switch (jsonObject.getInt("status")) {
                        case -97://未登录
                            // The stored id is cleared before LoginActivity opens; this screen is
                            // not finished and stays in the back stack.
                            MySharedPreference.save("userid", "",getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0://修改成功
                            showToast("修改成功！");
                            // Mirrors the edit case in reverse: it restores view mode, shows the
                            // delete button again and relocks the fields.
                            tvBaocun.setVisibility(View.GONE);
                            tvDele.setVisibility(View.VISIBLE);
                            tvTitle.setText("地址详情");
                            ivR.setVisibility(View.VISIBLE);
                            losefocus();
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs after a JSON parse failure, because the catch block does not return.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

    /**
     * 删除地址
     */
    public void DelUserAddress() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // The server takes the id under the key addressidarr; here it carries the single id of
        // this address.
        params.put("addressidarr", getIntent().getStringExtra("addressid"));
        params.put("userid", MySharedPreference.get("userid", "",getApplicationContext()));
        Requrst.Requset(AppHttpUrl.DelUserAddress, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String response) {
                System.out.print(">>返回参数>>>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    switch (jsonObject.getInt("status")) {
                        case -97://未登录
                            MySharedPreference.save("userid", "",getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0://删除成功
                            // A successful delete closes the screen, since there is no address
                            // left to show.
                            finish();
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
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }
}
