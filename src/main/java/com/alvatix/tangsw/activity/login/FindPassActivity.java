/*
 * Lets a user request a password-reset code for a phone number, then hands the phone and code to
 * SetPassActivity. The send-code button calls SendForgetVerifyCode, which posts the phone to the
 * server. On status 0 a MyCount timer keeps that button disabled and shows the seconds left for 60
 * s. The next-step header action checks only that phone and code are non-empty before passing them
 * on with type 2. onDestroy cancels any running timer.
 */
package com.alvatix.tangsw.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MyToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassActivity extends AActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_code)
    Button btCode;
    /**
     * Holds the running countdown so onDestroy can cancel it. It stays null until a code has been
     * sent successfully, and each successful send assigns a new timer.
     */
    MyCount myCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_r)
    TextView tvR;

    @Override
    public int setlayout() {
        return R.layout.activity_find_pass;
    }

    /**
     * Sets the title and makes the right-hand header text visible; onClick handles taps on it as
     * R.id.tv_r, the next step.
     */
    @Override
    public void init() {
        tvTitle.setText("找回密码");
        tvR.setText("下一步");
        tvR.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.bt_code, R.id.tv_r})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_code:
                // Only an empty field is rejected; no format check is made on the number before it
                // is sent.
                if ("".equals(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                SendForgetVerifyCode();


                break;
            case R.id.tv_r:
                if ("".equals(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if ("".equals(etCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // Type 2 makes SetPassActivity call the password-reset request instead of
                // registration. The phone and code go as extras because they are submitted there
                // together with the new password.
                Intent intent = new Intent(getApplicationContext(), SetPassActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("phone", etPhone.getText().toString());
                intent.putExtra("code", etCode.getText().toString());
                startActivity(intent);

                // Finishing removes this screen, so going back from SetPassActivity does not
                // return here.
                finish();
                break;
        }

    }
    //发送验证码
    public void SendForgetVerifyCode() {
        // The dialog stays up until the request's callback dismisses it on either success or
        // error.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", etPhone.getText().toString());

        Requrst.Requset(AppHttpUrl.SendForgetVerifyCode, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>验证码>", json);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    // Any non-zero status is a failure, and its result field is shown as the
                    // message. On status 0 the timer runs for 60000 ms with 1000 ms ticks.
                    if (object.getInt("status") != 0) {
                        showToast(object.getString("result"));
                    } else {
                        MyToast.makeText(FindPassActivity.this, "验证码已发送，请注意查收", 0).show();
                        myCount = new MyCount(60000, 1000);
                        myCount.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try so the dialog closes for a failed status, for success and
                // for unparseable JSON alike.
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
     * Each tick disables btCode and shows whole seconds left. Integer division truncates, so 59999
     * ms shows "59s" and 1500 ms shows "1s". onFinish restores the label and re-enables the
     * button.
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
     * Cancelling stops further onTick and onFinish calls touching btCode after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
