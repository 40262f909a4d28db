/*
 * Collects a phone number and SMS code for a new account and hands them to SetPassActivity with
 * type 1. SendRegisterVerifyCode posts the phone. On status 0 it starts a MyCount timer that keeps
 * the send button disabled for 60 s. A checkbox image toggles with select. The agreement text
 * saves a flag and opens WebActivity on a URL read from preferences. The next step checks only
 * that phone and code are non-empty.
 */
package com.alvatix.tangsw.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.WebActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.MyToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_code)
    Button btCode;
    /**
     * Kept so onDestroy can cancel the countdown. It stays null until a send succeeds and is
     * reassigned on each success.
     */
    MyCount myCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.checkbox)
    ImageView checkbox;
    /**
     * Tracks which checkbox icon is shown. It starts true and flips after every tap.
     */
    Boolean select = true;

    @Override
    public int setlayout() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        tvTitle.setText("账户注册");
    }


    @OnClick({R.id.bt_code, R.id.bt_next, R.id.checkbox, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_code:
                if ("".equals(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                SendRegisterVerifyCode();

                break;
            case R.id.bt_next:
                if ("".equals(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if ("".equals(etCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // Type 1 makes SetPassActivity call Register. Phone and code travel as extras,
                // because they are submitted with the chosen password there.
                Intent intent = new Intent(getApplicationContext(), SetPassActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("phone", etPhone.getText().toString());
                intent.putExtra("code", etCode.getText().toString());
                startActivity(intent);

                // Finishing means that after SetPassActivity closes, the user returns to whatever
                // screen was below this one, not here.
                finish();
                break;
            case R.id.checkbox:
                // The icon is picked from the value before the flip. From true it shows
                // icon_select2_3x and select becomes false; the next tap shows icon_select_3x and
                // sets it back to true.
                if (select) {
                    checkbox.setImageResource(R.mipmap.icon_select2_3x);
                } else {
                    checkbox.setImageResource(R.mipmap.icon_select_3x);
                }
                select = !select;
                break;
            case R.id.tv_xieyi:
                // Stores isuserrule as "1" before opening the page. The URL comes from the
                // userrule preference and is an empty string when unset.
                MySharedPreference.save("isuserrule", "1", getApplicationContext());

                Intent intent2 = new Intent(getApplicationContext(), WebActivity.class);
                intent2.putExtra("url", MySharedPreference.get("userrule", "", getApplicationContext()));
                startActivity(intent2);
                break;
        }

    }
    //注册发送验证码
    public void SendRegisterVerifyCode() {
        // Follows the same flow as the reset-code request but shows no progress dialog. The button
        // stays enabled until a successful response starts the timer.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", etPhone.getText().toString());

        Requrst.Requset(AppHttpUrl.SendRegisterVerifyCode, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>验证码>", json);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    if (object.getInt("status") != 0) {
                        showToast(object.getString("result"));
                    } else {
                        MyToast.makeText(RegisterActivity.this, "验证码已发送，请注意查收", 0).show();
                        // 60000 ms total with 1000 ms ticks, so the button counts down from about
                        // 59s.
                        myCount = new MyCount(60000, 1000);
                        myCount.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

                showToast(e.toString());
            }
        });
    }

    /**
     * Each tick disables btCode and shows the truncated seconds left, for example 30500 ms as
     * "30s". onFinish restores the label and enables the button again.
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btCode.setText("发送验证码");
            btCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btCode.setText((millisUntilFinished / 1000) + "s");
            btCode.setEnabled(false);
        }
    }

    /**
     * Cancelling stops timer callbacks from updating btCode once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
