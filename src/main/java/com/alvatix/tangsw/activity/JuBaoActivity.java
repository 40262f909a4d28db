/*
 * Lets the user report a post. onViewClicked rejects an empty reason, then AddBBSReport posts the
 * post id from the "id" extra, the reason text and the stored userid. Status 0 toasts success and
 * closes the screen; any other status or a request error shows a toast and leaves the screen open.
 */
package com.alvatix.tangsw.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JuBaoActivity extends AActivity{

    TextView tvTitle;
    EditText etContent;
    Button btnSubmit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("举报");
    }

    /**
     * 用户举报帖子/AddBBSReport
     */
    public void AddBBSReport() {
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bbsid", getIntent().getStringExtra("id"));
        hashMap.put("content",etContent.getText().toString());
        // An empty userid is sent as is when no one is logged in; this screen does no login check.
        hashMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.AddBBSReport, hashMap, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>返回参数>>>", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 0) {
                        showToast("举报成功");
                        finish();
                    } else {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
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

    @Override
    public int setlayout() {
        return R.layout.activity_ju_bao;
    }

    public void onViewClicked() {
        // Only a fully empty field is rejected, so text made only of spaces is still submitted.
        if ("".equals(etContent.getText().toString())){
            showToast("请输入举报原因");
            return;
        }
        AddBBSReport();
    }
}
