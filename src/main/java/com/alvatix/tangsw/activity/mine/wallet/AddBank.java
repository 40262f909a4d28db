/*
 * Binds a bank card to the user's account after a phone verification code has been requested. The
 * send link posts the phone number to SendUserBankAccountVerifyCode. On status 0 it starts a 60
 * second countdown, driven by a Handler that reposts the same Runnable each second, and the isSend
 * flag blocks repeat sends while it runs. The submit button requires all five fields to be
 * non-empty and posts them with the stored user id to AddUserBankAccount, where status 0 returns
 * RESULT_OK and closes. In both requests status -97 clears the saved user id and opens login, and
 * onDestroy drops any pending countdown step.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class AddBank extends AActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.ed_bank)
    EditText edBank;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @Override
    public int setlayout() {
        return R.layout.activity_add_bank;
    }
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Countdown state for the send button. isSend turns true as soon as a send succeeds, and
     * turns false again when time reaches 0.
     */
    boolean isSend = false;
    /**
     * Seconds left in the countdown. It is reset to 60 on each successful send, and the runnable
     * decrements before it displays, so the first label shown reads 59.
     */
    int time = 60;
    /**
     * Created while the activity is constructed on the main thread, so the runnable runs there and
     * may update tvSend.
     */
    Handler handler = new Handler();
    /**
     * Each run decrements time. While time is still above 0, it relabels the link and reposts
     * itself one second later. Starting from 60 it therefore runs 60 times, and the last run, at
     * 0, restores the label and clears isSend.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                isSend = true;
                tvSend.setText("重新获取(" + time + ")s");
                handler.postDelayed(runnable, 1000);
            } else {
                tvSend.setText("获取验证码");
                isSend = false;
            }
        }
    };

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("添加银行卡");
    }

    @OnClick({R.id.btn, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // While the countdown runs, a tap only shows a toast, so no second code request
                // goes out.
                if (isSend) {
                    showToast("验证码已发送");
                    return;
                }
                // Requesting a code needs only the phone field; the other fields are checked only
                // on submit.
                if (edPhone.getText().toString().equals("")) {
                    showToast("请输入手机号");
                    return;
                }


                SendUserBankAccountVerifyCode();
                break;
            case R.id.btn:
                // Fields are checked in screen order, and the first empty one stops the submit
                // with its own message. Whitespace-only text passes these checks.
                if (edName.getText().toString().equals("")) {
                    showToast("请输入持卡人姓名");
                    return;
                }
                if (edNum.getText().toString().equals("")) {
                    showToast("请输入卡号");
                    return;
                }
                if (edBank.getText().toString().equals("")) {
                    showToast("请输入开户银行");
                    return;
                }
                if (edPhone.getText().toString().equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                if (edCode.getText().toString().equals("")) {
                    showToast("请输入验证码");
                    return;
                }

                AddUserBankAccount();

                break;
        }
    }


    private void SendUserBankAccountVerifyCode() {
        showProgressDialog();

        HashMap<String, String> requstMap = new HashMap<String, String>();
        requstMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        requstMap.put("phone", edPhone.getText().toString());

        Requrst.Requset(AppHttpUrl.SendUserBankAccountVerifyCode, requstMap, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    switch (json.getInt("status")) {
                        case 0:
                            showToast("验证码已发送");

                            // The reset is needed because a finished countdown leaves time at 0.
                            // Without it, the first run would drop to -1 and end the countdown at
                            // once.
                            time = 60;
                            isSend = true;
                            // isSend is raised only once the server reports success, so taps made
                            // before the reply arrives are not blocked by the flag.
                            handler.postDelayed(runnable, 1000);

                            break;
                        case -97:
                            // Ends the session: the stored user id is blanked, login is started
                            // with NEW_TASK and CLEAR_TOP, and this screen closes.
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent1 =new Intent(activity, LoginActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            //关键的一句，将新的activity置为栈顶
                            startActivity(intent1);
                            finish();
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), error.toString());
            }
        });
    }



    private void AddUserBankAccount() {
        showProgressDialog();

        HashMap<String, String> requstMap = new HashMap<String, String>();
        // All six values are read from the fields at send time. The phone sent here is whatever
        // the field holds now, not a copy from when the code was requested.
        requstMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        requstMap.put("AccountName", edName.getText().toString());
        requstMap.put("AccountNunber", edNum.getText().toString());
        requstMap.put("AccountBindPhone", edPhone.getText().toString());
        requstMap.put("AccountBankName", edBank.getText().toString());
        requstMap.put("AccountBindPhoneCode", edCode.getText().toString());

        Requrst.Requset(AppHttpUrl.AddUserBankAccount, requstMap, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    switch (json.getInt("status")) {
                        case 0:
                            showToast("添加成功");
                            Intent intent=new Intent();

                            // RESULT_OK with an empty intent is the caller's only signal that a
                            // card was added.
                            setResult(RESULT_OK,intent);
                            finish();
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent1 =new Intent(activity, LoginActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            //关键的一句，将新的activity置为栈顶
                            startActivity(intent1);
                            finish();
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), error.toString());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops the countdown from updating tvSend after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
    }
}
