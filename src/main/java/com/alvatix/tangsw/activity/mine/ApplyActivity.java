/*
 * Collects a merchant application (applicant name, mobile number, address and merchant type) and
 * posts it to the AddShopApply endpoint. The type is never typed in by the user. Tapping the type
 * row opens BusinessTypeListActivity for a result, and onActivityResult stores the returned code
 * in shopType and shows its label. The confirm button runs addShopApply, which checks the fields
 * in order, stops at the first failure with a toast, and otherwise sends the form with the stored
 * user id. A status of 0 closes the screen.
 */
package com.alvatix.tangsw.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.base.bean.RegularUtils;
import com.alvatix.base.listener.SingleOnClickListener;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyActivity extends AActivity {
    TextView tvTitle;

    /**
     * Request code that ties the startActivityForResult call for the type picker to the matching
     * case in onActivityResult.
     */
    private static final int REQ_SELECT_TYPE = 17;
    private EditText edName;
    private EditText edPhone;
    private EditText edArea;
    private EditText edNumber;
    private TextView tvTypeName;
    /**
     * Code of the chosen merchant type as returned by the picker. It stays null until a selection
     * comes back, and addShopApply refuses to submit while it is empty.
     */
    private String shopType;

    /**
     * One listener serves both clickable views and dispatches on the view id. Any other id falls
     * through the switch and does nothing.
     */
    private SingleOnClickListener onClickListener = new SingleOnClickListener() {
        @Override
        public void onClickSub(View view) {
            switch (view.getId()) {
                case R.id.layout_select_type:
                    startActivityForResult(new Intent(ApplyActivity.this, BusinessTypeListActivity.class), REQ_SELECT_TYPE);
                    break;
                case R.id.tv_confirm:
                    addShopApply();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("商家申请");
    }

    @Override
    public int setlayout() {
        return R.layout.activity_apply;
    }

    @Override
    public void init() {
        edName = (EditText) findViewById(R.id.ed_name);
        edPhone = (EditText) findViewById(R.id.ed_phone);
        edArea = (EditText) findViewById(R.id.ed_area);
        edNumber = (EditText) findViewById(R.id.ed_number);
        tvTypeName = (TextView) findViewById(R.id.tv_type);

        // Only these two views get the listener, so only their ids ever reach the switch.
        findViewById(R.id.layout_select_type).setOnClickListener(onClickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);

    }

    private void addShopApply() {
        String name = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String area = edArea.getText().toString().trim();
        // Checks run in the order name, phone, address, type, and only the first failing check
        // shows a toast before returning.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入申请人姓名");
            return;
        }
        // The phone is checked with RegularUtils.isMobile rather than with an emptiness test.
        if (!RegularUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            showToast("请输入地址");
            return;
        }
        if (TextUtils.isEmpty(shopType)) {
            showToast("请选择商家类型");
            return;
        }
        // The dialog is shown before the request is sent, and both callbacks dismiss it.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from shared preferences and defaults to an empty string when none is
        // stored.
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        params.put("shopType", shopType);
        params.put("contactsName", name);
        params.put("contactsPhone", phone);
        params.put("contactsAddress", area);
        Requrst.Requset(AppHttpUrl.AddShopApply, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                // Status 0 means the application was accepted: a toast is shown and finish returns
                // to the previous screen. Any other status shows the server's "result" text and
                // keeps the form open for another try.
                if (jsonObject.getInt("status") == 0) {
                    showToast("已申请，请自行去线下处理");
                    finish();
                } else {
                    showToast(jsonObject.getString("result"));
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                showToast(e.toString());
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks (resultCode not RESULT_OK) and a null Intent are ignored, so any earlier
        // selection stays in place.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQ_SELECT_TYPE:
                    // The label and code are read from the extras that BusinessTypeListActivity
                    // puts under its SHOP_TYPE_NAME and SHOP_TYPE keys.
                    tvTypeName.setText(data.getStringExtra(BusinessTypeListActivity.SHOP_TYPE_NAME));
                    shopType = data.getStringExtra(BusinessTypeListActivity.SHOP_TYPE);
                    break;
            }
        }
    }
}
