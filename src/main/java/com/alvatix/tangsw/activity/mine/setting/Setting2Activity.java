/*
 * Feedback screen. init titles the page and shows a right-hand submit label. A tap on rl_r rejects
 * empty input, then AddUserFeedBack sends the text with the stored user id. The callback shows the
 * server's message for a nonzero status, or a success toast and closes the screen for status 0. A
 * progress dialog is shown before the request and dismissed in both callbacks.
 */
package com.alvatix.tangsw.activity.mine.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class Setting2Activity extends AActivity {
    /**
     * et_yijian	多行文本
     */
    @BindView(R.id.et_yijian)
    EditText etYijian;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("意见反馈");
        tvR.setText("提交");
        // tv_r is made visible because this screen uses it as the submit action.
        tvR.setVisibility(View.VISIBLE);


    }


    /**
     * 意见反馈
     */

    public void AddUserFeedBack() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("content", etYijian.getText().toString());
        // If no userid is stored, the default given here is sent and the request still goes out.
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.AddUserFeedBack, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A nonzero status counts as failure. For example, status 1 shows the
                    // response's result text and keeps the screen open.
                    if (jsonObject.getInt("status") != 0) {

                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    } else {
                        showToast("提交成功");
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This sits after the try/catch so the dialog also closes when parsing throws. A
                // missing status key makes getInt throw JSONException as well.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });

    }

    @OnClick(R.id.rl_r)
    public void onViewClicked() {
        // Only an exactly empty string is rejected here. Whitespace-only text is still submitted.
        if ("".equals(etYijian.getText().toString())) {
            showToast("请输入反馈意见");
            return;
        }
        AddUserFeedBack();
    }

    @Override
    public int setlayout() {
        return R.layout.activity_setting2;
    }

}
