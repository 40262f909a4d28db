/*
 * Collects a new delivery address, with the region chosen from a wheel picker, and posts it with
 * the stored user id and location. onClick either opens the picker, whose confirm callback stores
 * and shows the province, city and area names, or validates the four inputs in order and calls
 * AddUserAddress. A status 0 reply closes the screen, and the address list screen reloads its
 * first page when it resumes.
 */
package com.alvatix.tangsw.activity.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.selectarealib.SelectAreaWheelPopW;
import com.alvatix.selectarealib.SelectAreaWheelPopWOnClick;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MineAddressAddActivity extends AActivity {
    EditText edName;
    EditText edPhone;
    TextView tvCity;
    EditText edAddress;
    TextView tvBaocun;
    CheckBox checkbox;

    @Override
    public int setlayout() {
        return R.layout.activity_mine_address_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Sets up the area picker with this activity before any tap on the region row can show it.
        popW.getInstance(activity);
    }

    SelectAreaWheelPopW popW = new SelectAreaWheelPopW();
    /**
     * Filled only by the picker's confirm callback and sent as three separate fields by
     * AddUserAddress.
     */
    String provincename, cityname, regionname;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                hideSoftKey(edName);
                popW.showPopw(view, 0, new SelectAreaWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int provinceid, int cityid, int areaid, String province, String city, String area) {
                        provincename = province;
                        cityname = city;
                        regionname = area;
                        tvCity.setText(province + city + area);
                    }

                    @Override
                    public void cancleOnClick() {

                    }

                });
                break;
            case R.id.tv_baocun:
                // Checks stop at the first empty field, each with its own prompt, so one message
                // appears per tap; text is not trimmed, so a field holding only spaces passes.
                if ("".equals(edName.getText().toString())) {
                    showToast("请输入收货人");
                    return;
                }
                if ("".equals(edPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                // In this code tvCity is written only by the picker callback, so non-empty text
                // means the three region names have been set.
                if ("".equals(tvCity.getText().toString())) {
                    showToast("请选择所在地区");
                    return;
                }
                if ("".equals(edAddress.getText().toString())) {
                    showToast("请输入详细地址");
                    return;
                }
                AddUserAddress();
                break;
        }
    }

    public void AddUserAddress() {
        String isdefault;
        // A ticked checkbox sends "1", the value the list screen treats as the default address.
        if (checkbox.isChecked()) {
            isdefault = "1";
        } else {
            isdefault = "0";
        }
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        map.put("linkman", edName.getText().toString());
        map.put("linkmanphone", edPhone.getText().toString());
        map.put("provincename", provincename);
        map.put("cityname", cityname);
        map.put("regionname", regionname);
        map.put("address", edAddress.getText().toString());
        map.put("isdefault", isdefault);
        // Coordinates come from preferences as stored strings and are sent empty when none are
        // saved.
        map.put("latitude", MySharedPreference.get("latitude", "", getApplicationContext()));
        map.put("longitude", MySharedPreference.get("longitude", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddUserAddress, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject j = new JSONObject(result);
                    int status = j.getInt("status");
                    switch (status) {
                        case -97:
                            MySharedPreference.save("userid", "",
                                    getApplicationContext());
                            Intent intent = new Intent(
                                    getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            showToast("保存成功！");
                            // When opened from the address list, closing returns there and its
                            // onResume reloads page 1 with the new entry.
                            finish();
                            break;
                        default:
                            showToast(j.getString("result"));
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(e.toString());
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());

            }
        });
    }
}
