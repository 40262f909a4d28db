/*
 * Takes a new password twice and submits it with the phone and code passed in by RegisterActivity
 * or FindPassActivity. The type extra picks the request: 1 calls Register, and any other value
 * calls ForgetVerifyEditPasswd. Both send phone and code from the launching intent plus the first
 * password field. Each finishes the screen on status 0 and otherwise shows the server's result
 * text.
 */
package com.alvatix.tangsw.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPassActivity extends AActivity {
    @BindView(R.id.et_pass1)
    EditText etPass1;
    @BindView(R.id.et_pass2)
    EditText etPass2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Overwritten in init from the intent. Bundle.getInt returns 0 when the key is absent, and 0
     * falls into the reset branch.
     */
    int type = 1; //1 注册     2找回

    @Override
    public int setlayout() {
        return R.layout.activity_set_pass;
    }

    @Override
    public void init() {
        tvTitle.setText("设置密码");
        // The launching intent must carry extras, because getExtras() is dereferenced directly
        // here and again in both request methods.
        type = getIntent().getExtras().getInt("type");
    }

    @OnClick({R.id.bt_next, R.id.lay_clean1, R.id.lay_clean2})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two clear areas each empty only their own field and never submit.
            case R.id.lay_clean1:
                etPass1.setText("");
                break;
            case R.id.lay_clean2:
                etPass2.setText("");
                break;
            case R.id.bt_next:
                // Order of checks: first field empty, then second field empty, then mismatch. The
                // strings are compared exactly with equals, so "abc" and "abc " count as
                // different.
                if ("".equals(etPass1.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                if ("".equals(etPass2.getText().toString())) {
                    showToast("请输入确认密码");
                    return;
                }
                if (!etPass1.getText().toString().equals(etPass2.getText().toString())) {
                    showToast("输入两次密码不一致");
                    return;
                }
                // type 1 registers; 2, or any other value, resets the password for an existing
                // account.
                if (type == 1) {
                    Register();
                } else {
                    ForgetVerifyEditPasswd();
                }

                break;

        }
    }
    //注册
    public void Register() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        // The phone and code come from the launching intent, not from fields on this screen; the
        // password goes under loginpasswd.
        params.put("phone", getIntent().getExtras().getString("phone"));
        params.put("code", getIntent().getExtras().getString("code"));
        params.put("loginpasswd", etPass1.getText().toString());

        Requrst.Requset(AppHttpUrl.Register, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                System.out.print(">>>" + json);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    if (object.getInt("status") != 0) {
                        showToast(object.getString("result"));
                    } else {
                        // Only this screen is closed. The launching screen already finished
                        // itself, so the user lands on whatever activity was below it.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so the dialog closes even when the response cannot be
                // parsed.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }
    //找回密码
    public void ForgetVerifyEditPasswd() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        // Matches Register except that the password goes under newpasswd and the request targets
        // ForgetVerifyEditPasswd.
        params.put("phone", getIntent().getExtras().getString("phone"));
        params.put("code", getIntent().getExtras().getString("code"));
        params.put("newpasswd", etPass1.getText().toString());

        Requrst.Requset(AppHttpUrl.ForgetVerifyEditPasswd, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                System.out.print(">>>" + json);

                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    if (object.getInt("status") != 0) {
                        showToast(object.getString("result"));
                    } else {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try so every onSuccess outcome closes the dialog, including a
                // JSONException.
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
