/*
 * Second step of changing the bound phone number: the user types a new number, asks for a code
 * sent to it, then confirms with that code. Both requests carry the stored userid and the
 * verifytoken extra that MineChangePActivity passes in after checking the old phone. A successful
 * code request starts a 60-second MyCount timer, which disables the send button and sets issend;
 * later successful replies check issend so the timer is not restarted. A successful confirm stores
 * the new number under the "phone" preference and closes the screen. Status -97 from either
 * request clears userid and opens LoginActivity.
 */
package com.alvatix.tangsw.activity.mine.person;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.common.MyDialog;
import com.alvatix.tangsw.common.MyDialogOnClick;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 二次绑定手机号
 */
public class MineChangeP2Activity extends AActivity {
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_newphone)
    EditText etNewphone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    /**
     * Set true by every MyCount tick and false when it finishes, so it marks a countdown in
     * progress; SendEditPhoneVerifyCode reads it before starting a new timer.
     */
    boolean issend = false;
    /**
     * Created anew on each accepted code request and kept so onDestroy can cancel it; null until
     * the first one.
     */
    MyCount myCount;
    @Override
    public int setlayout() {
        return R.layout.activity_mine_change_p2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The title bar's right-hand view is shown and relabelled to serve as this screen's
        // confirm button.
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("确认");
        tvTitle.setText("设置新手机号");
    }

    @OnClick({R.id.tv_yzm, R.id.tv_r})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_r:
                // Both fields are only checked for being empty; no format check is made on the
                // number or the code here.
                if(TextUtils.isEmpty(etNewphone.getText())){
                    showToast("请填写新手机号");
                    return;
                }
              if(TextUtils.isEmpty(etYzm.getText())){
                    showToast("请填写验证码");
                    return;
                }
                EditUserPhone();
                break;
            case R.id.tv_yzm:
                SendEditPhoneVerifyCode();
                break;
        }
    }


    //倒计时类，参数分别表示总倒计时时间、每次减少时间单位
    public class MyCount extends CountDownTimer {
        /**
         * Callers here pass 60000 ms and 1000 ms, which gives about sixty one-second ticks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕的方法
        @Override
        public void onFinish() {
            // Restores the send button's text, state and colour so a new code can be requested.
            tvYzm.setText("发送验证");
            issend = false;
            tvYzm.setEnabled(true);
            tvYzm.setTextColor(activity.getResources().getColor(R.color.bg_title));
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left, rounded down: 59400 ms shows as "59s".
            tvYzm.setText(millisUntilFinished / 1000 + "s");
            issend = true;
            // Keeping the button disabled while counting stops repeat code requests from this
            // view.
            tvYzm.setEnabled(false);
            tvYzm.setTextColor(activity.getResources().getColor(R.color.tv_9));

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request; cancelling it stops ticks from
        // updating the views of a destroyed activity.
        if(null != myCount){
            myCount.cancel();
        }
    }

    /**
     * 获取验证码
     */
    public void SendEditPhoneVerifyCode() {
        // The code is requested for the number typed in etNewphone; the reply arrives on the
        // Requrst callback and is handled by its status value.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        map.put("phone", etNewphone.getText().toString());
        // getStringExtra returns null when the extra is absent, and the map then holds null under
        // verifytoken.
        map.put("verifytoken",getIntent().getStringExtra("verifytoken"));
        Requrst.Requset(AppHttpUrl.SendEditPhoneVerifyCode, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>验证码>",data);
                try {
                    JSONObject js = new JSONObject(data);
                    int status = js.getInt("status");
                    switch (status) {
                        case 0:
                            // A countdown still running means a code was sent recently, so neither
                            // the timer nor the dialog is started again.
                            if(issend){
                                return;
                            }else{
                                myCount = new MyCount(60000, 1000);
                                myCount.start();
                                // Shows the server's result text in a MyDialog whose two click
                                // handlers do nothing.
                                new MyDialog(MineChangeP2Activity.this, 1, js.getString("result"), "", new MyDialogOnClick() {
                                    @Override
                                    public void cancleOnClick(View v) {

                                    }

                                    @Override
                                    public void sureOnClick(View v) {

                                    }
                                }).show();
                            }
                            break;
                        case -97:
                            // Any request here treats -97 the same way: the stored userid is
                            // cleared and LoginActivity is opened.
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent acc = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(acc);
                            break;
                        default:
                            // Any other status shows the server's result text as a toast.
                            showToast(js.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks status or result, is only logged,
                    // and the progress dialog is still dismissed below.
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                // A failed request shows the exception's text.
                showToast(e.toString());
            }
        });
    }


    /**
     * Sends the typed code with the new number and the token; a status-0 reply saves the number
     * locally and closes the screen.
     */
    public void EditUserPhone() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        map.put("code", etYzm.getText().toString());
        map.put("newphone", etNewphone.getText().toString());
        map.put("verifytoken",getIntent().getStringExtra("verifytoken"));
        Requrst.Requset(AppHttpUrl.EditUserPhone, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    int status = js.getInt("status");
                    switch (status) {
                        case 0:
                            // The field is read again when the reply arrives, and
                            // MineChangePActivity shows this saved value as the bound number.
                            MySharedPreference.save("phone",etNewphone.getText().toString(),getApplicationContext());
                            showToast("修改成功！");
                            finish();
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent acc = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(acc);
                            break;
                        default:
                            showToast( js.getString("result"));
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
                showToast(e.toString());
            }
        });
    }

}
