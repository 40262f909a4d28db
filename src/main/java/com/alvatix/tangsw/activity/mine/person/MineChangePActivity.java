/*
 * Checks a code sent for the currently bound phone, then either cancels the account or moves on to
 * the new-number screen, depending on the boolean "change" extra read in init. Pressing the
 * confirm button sends the typed code to VerifyUserOldPhone, and a status-0 reply yields
 * verifytoken. In change mode that token goes to MineChangeP2Activity as an extra and this screen
 * closes. Otherwise CancellationUser sends the token, clears userid and returns to MainActivity.
 * Cancellation requires two confirming CommonDialogs before verification starts. A 60-second
 * MyCount timer and the issend flag govern the send button.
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

import com.alvatix.base.dialog.CommonDialog;
import com.alvatix.tangsw.MainActivity;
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
 * 注销手机号. Opened with the "change" extra, it verifies the old phone for a phone change
 * instead, and hands the token on to MineChangeP2Activity.
 */
public class MineChangePActivity extends AActivity {
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    /**
     * True from the first MyCount tick until onFinish; a successful code reply while it is set
     * does not restart the timer.
     */
    boolean issend = false;
    MyCount myCount;
    /**
     * Read once in init from the "change" extra, false by default, and checked both when the
     * button is pressed and after verification.
     */
    boolean change;

    @Override
    public int setlayout() {
        return R.layout.activity_mine_change_p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvR.setVisibility(View.VISIBLE);
        // The right-hand title button starts the account cancellation flow, or with the "change"
        // extra the phone change.
        tvR.setText("注销手机号");
        tvTitle.setText("注销手机号");
        change = getIntent().getBooleanExtra("change", false);
        if (change) {
            tvR.setText("下一步");
            tvTitle.setText("更换手机号");
            // tv_tip has no bound field, so it is fetched with findViewById; it is hidden only in
            // change mode.
            findViewById(R.id.tv_tip).setVisibility(View.GONE);
        }
        // Shows the "phone" preference, which MineChangeP2Activity updates after a successful
        // change; it is empty if nothing was stored.
        tvPhone.setText("已绑定的手机号码：" + MySharedPreference.get("phone", "", getApplicationContext()));
    }

    /**
     * Filled only by a successful VerifyUserOldPhone reply, then consumed by CancellationUser or
     * handed to MineChangeP2Activity.
     */
    private String verifytoken;

    @OnClick({R.id.tv_yzm, R.id.tv_r})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_r:
                // Both modes need the code, so the empty check comes before the branch.
                if (TextUtils.isEmpty(etCode.getText())) {
                    showToast("请填写验证码");
                    return;
                }
                // A phone change skips the warning dialogs and verifies at once.
                if (change) {
                    VerifyUserOldPhone();
                    return;
                }
                // Cancellation needs two confirmations: confirming the first dialog opens a second
                // one, and only confirming that one starts verification.
                new CommonDialog().setData("提示", "注销后你的账号及相关信息将全部清除,你是否还要注销?", null, null).setListener(new CommonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        new CommonDialog().setData("再次提醒", "你确认注销该手机号?", null, null).setListener(new CommonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(View v) {
                                VerifyUserOldPhone();
                            }
                        }).show(getSupportFragmentManager(), "MineChangePActivity");
                    }
                }).show(getSupportFragmentManager(), "MineChangePActivity");
                break;
            case R.id.tv_yzm:
                SendOldPhoneVerifyCode();
                break;
        }
    }


    //倒计时类，参数分别表示总倒计时时间、每次减少时间单位
    public class MyCount extends CountDownTimer {
        /**
         * Callers pass 60000 ms and 1000 ms, which gives about sixty one-second ticks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕的方法
        @Override
        public void onFinish() {
            // Restores the send button so a new code can be requested.
            tvYzm.setText("发送验证");
            issend = false;
            tvYzm.setEnabled(true);
            tvYzm.setTextColor(activity.getResources().getColor(R.color.bg_title));
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59400 ms shows as "59s".
            tvYzm.setText(millisUntilFinished / 1000 + "s");
            issend = true;
            tvYzm.setEnabled(false);
            tvYzm.setTextColor(activity.getResources().getColor(R.color.tv_9));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request; cancelling it stops ticks from
        // touching the views of a destroyed activity.
        if (null != myCount) {
            myCount.cancel();
        }
    }

    /**
     * 获取验证码
     */
    public void SendOldPhoneVerifyCode() {
        // Only the userid is sent, so no phone number is taken from this screen for the code
        // request.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.SendOldPhoneVerifyCode, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>验证码>", data);
                try {
                    JSONObject js = new JSONObject(data);
                    int status = js.getInt("status");
                    switch (status) {
                        case 0:
                            // A countdown still running means a code was sent recently, so neither
                            // the timer nor the dialog is started again.
                            if (issend) {
                                return;
                            } else {
                                myCount = new MyCount(60000, 1000);
                                myCount.start();
                                new MyDialog(MineChangePActivity.this, 1, js.getString("result"), "", new MyDialogOnClick() {
                                    @Override
                                    public void cancleOnClick(View v) {

                                    }

                                    @Override
                                    public void sureOnClick(View v) {

                                    }
                                }).show();
                            }
                            break;
                        // The stored userid is cleared and LoginActivity is opened, the same
                        // handling as in the other requests here.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent acc = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(acc);
                            break;
                        default:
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
                showToast(e.toString());
            }
        });
    }

    /**
     * The first step of cancellation or of a phone change: trading the code for a token. The next
     * step runs only if this returns status 0.
     */
    public void VerifyUserOldPhone() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        // The typed code is exchanged for a token; the result string of a status-0 reply becomes
        // verifytoken.
        map.put("code", etCode.getText().toString());
        Requrst.Requset(AppHttpUrl.VerifyUserOldPhone, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    int status = js.getInt("status");
                    switch (status) {
                        case 0:
                            // The token is kept in the field so CancellationUser can read it after
                            // this callback returns.
                            verifytoken = js.getString("result");
                            if (change) {
                                // The token travels as the "verifytoken" extra, which
                                // MineChangeP2Activity sends with both of its requests; finish
                                // removes this step from the back stack.
                                startActivity(new Intent(MineChangePActivity.this, MineChangeP2Activity.class).putExtra("verifytoken", verifytoken));
                                finish();
                            } else {
                                CancellationUser();
                            }
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent acc = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(acc);
                            break;
                        default:
                            // Any other status, for example a wrong code, shows the server's
                            // result text and leaves verifytoken unchanged.
                            showToast(js.getString("result"));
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


    /**
     * Runs only from a status-0 verification reply, so verifytoken is already set; success clears
     * userid, opens MainActivity and closes this screen.
     */
    private void CancellationUser() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        map.put("verifytoken", verifytoken);
        Requrst.Requset(AppHttpUrl.CancellationUser, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    int status = js.getInt("status");
                    switch (status) {
                        case 0:
                            showToast("你已成功注销");
                            // After this, userid lookups that default to an empty string return
                            // empty until it is saved again.
                            MySharedPreference.save("userid", "", getApplicationContext());
                            startActivity(new Intent(MineChangePActivity.this, MainActivity.class));
                            finish();
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent acc = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(acc);
                            break;
                        default:
                            // The server's result text is shown, and the user stays on this
                            // screen.
                            showToast(js.getString("result"));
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
                // A failed request shows the exception's text.
                showToast(e.toString());
            }
        });
    }

}
