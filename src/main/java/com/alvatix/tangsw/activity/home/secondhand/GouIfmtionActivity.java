/*
 * Lets a logged-in user post a second-hand wanted listing with a title, details, a category, a
 * market area, a price range and a phone number. The category and area are chosen in other
 * activities and return through onActivityResult under request codes 10 and 20, where they are
 * stored in typeid, marketid and submarketid. Once every check in onClick passes, AddUserBuySecond
 * sends the form with the stored userid and acts on the reply's status.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.home.BusinessLocationActivity;
import com.alvatix.tangsw.activity.home.ClassifyActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

public class GouIfmtionActivity extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.context)
    EditText context;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.brandname)
    TextView brandname;
    @BindView(R.id.et_fee_less)
    EditText etFeeLess;
    @BindView(R.id.et_fee_many)
    EditText etFeeMany;
    @BindView(R.id.et_phone)
    EditText etPhone;
    Intent intent;

    @OnClick({R.id.type, R.id.brand, R.id.tv_r})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type:
                intent = new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("shoptype", "9");
                startActivityForResult(intent, 10);
                break;
            // The brand row opens BusinessLocationActivity with type 1, the same mode
            // ChuIfmtionActivity uses for location. Its result fills marketid and submarketid, and
            // its label goes into brandname.
            case R.id.brand:
                intent = new Intent(getApplicationContext(), BusinessLocationActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 20);
                break;
            case R.id.tv_r:
                // Checks stop at the first missing value. The area needs both ids and the price
                // needs both bounds, which are only tested for being non-empty.
                if ("".equals(title.getText().toString())) {
                    showToast("请输入宝贝描述");
                    return;
                } else if ("".equals(context.getText().toString())) {
                    showToast("请输入宝贝详细信息");
                    return;
                } else if ("".equals(typeid)) {
                    showToast("请选择物品类型");
                    return;
                } else if ("".equals(marketid) || "".equals(submarketid)) {
                    showToast("请选择所在区域");
                    return;
                } else if ("".equals(etFeeLess.getText().toString()) || "".equals(etFeeMany.getText().toString())) {
                    showToast("请输入求购金额");
                    return;
                } else if ("".equals(etPhone.getText().toString())) {
                    showToast("请输入联系电话");
                    return;
                }
                AddUserBuySecond();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("求购信息");
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("发布");
    }

    @Override
    public int setlayout() {
        return R.layout.activity_gou_ifmtion;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null data intent is skipped. resultCode is not checked, so any intent returned
        // under code 10 or 20 updates the selection.
        if (data == null) {
            return;
        } else if (requestCode == 10) {
            typeid = data.getStringExtra("id");
            typename.setText(data.getStringExtra("text"));

        } else if (requestCode == 20) {
            marketid = data.getStringExtra("id");
            submarketid = data.getStringExtra("id2");
            brandname.setText(data.getStringExtra("text"));
        }
    }

    /**
     * These stay empty until picked, and onClick refuses to submit while any of them is empty.
     */
    String typeid = "";
    String marketid = "";
    String submarketid = "";

    /**
     * 添加二手接口
     */
    public void AddUserBuySecond() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("title", title.getText().toString());
        map.put("content", context.getText().toString());
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        // The range is sent as one string; for example, 100 and 500 become "100-500".
        map.put("fee", etFeeLess.getText().toString() + "-" + etFeeMany.getText().toString());
        map.put("link", etPhone.getText().toString());
        map.put("typeid", typeid);
        map.put("marketid", marketid);
        map.put("submarketid", submarketid);
        Requrst.Requset(AppHttpUrl.AddUserBuySecond, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String success) {
                System.out.print(">>返回参数>>>" + success);
                try {
                    JSONObject object = new JSONObject(success);
                    int status = object.getInt("status");
                    // Status 0 ends the activity. Status -97 clears the stored userid and opens
                    // LoginActivity. Any other status shows the server's result text.
                    switch (status) {
                        case 0:
                            showToast("发布成功");
                            finish();
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs after a parse failure, which is only logged.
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
