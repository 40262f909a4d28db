/*
 * Withdraws money from the user's reward balance to a chosen payout account. init loads the payout
 * accounts and preselects the first one. Every onResume reloads the balance and the commission
 * ratio from GetUserTeam, and the balance is kept in a field that the submit check compares
 * against. Tapping the account row opens CashAccount for a result whose JSON extra replaces the
 * selected account. Submitting checks the amount and the account, posts to
 * AddUserRewardBalanceGetcash, and on success sets isUpdateAccount so that finish reports
 * RESULT_OK. Status -97 in any of the three requests clears the stored user id and starts login.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.base.utils.text.DecimalUtils;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.bean.UserAccountBean;
import com.alvatix.tangsw.common.MyDialog;
import com.alvatix.tangsw.common.MyDialogOnClick;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class BalanceCash extends AActivity {

    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.ed_fee)
    EditText edFee;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    @Override
    public int setlayout() {
        return R.layout.activity_balance_cash;
    }
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Last balance parsed from GetUserTeam. It is 0 until that reply arrives, so any positive
     * amount is refused before then.
     */
    double balance = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("余额提现");
    }

    @Override
    public void init() {
        GetUserAccountList();
    }

    @OnClick({R.id.lay1, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay1:
                // Request code 1 is the value onActivityResult matches to read the chosen account.
                startActivityForResult(new Intent(activity, CashAccount.class), 1);
                break;
            case R.id.btn:
                if(edFee.getText().toString().equals("")){
                    showToast("请输入提现金额");
                    return;
                }
                double amount;
                try {
                    // Non-numeric text such as a lone dot throws here, and that case reuses the
                    // empty-amount message.
                    amount = Double.valueOf(edFee.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("请输入提现金额");
                    return;
                }
                // The amount alone is compared with the cached balance. For example, with a
                // balance of 50.0, an amount of 50.01 is refused and 50 is allowed.
                if(amount>balance){
                    showToast("余额不足，无法提现");
                    return;
                }
                // AccountId stays empty until the account list or CashAccount supplies one.
                if(AccountId.equals("")){
                    showToast("请选择到账账户");
                    return;
                }
                AddUserRewardBalanceGetcash();
                break;
        }
    }

    /**
     * Id of the payout account the withdrawal goes to; an empty string means none has been chosen
     * yet.
     */
    String AccountId = "";

    private void AddUserRewardBalanceGetcash() {
        showProgressDialog();

        HashMap<String, String> requstMap = new HashMap<String, String>();
        requstMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        requstMap.put("AccountId", AccountId);
        // The raw field text is sent, not the parsed double, so input such as 050 goes out
        // unchanged.
        requstMap.put("Amount", edFee.getText().toString());

        Requrst.Requset(AppHttpUrl.AddUserRewardBalanceGetcash, requstMap, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    switch (json.getInt("status")) {
                        case 0:
                            // Set before the dialog appears, so any later finish, from the dialog
                            // or from back navigation, reports RESULT_OK.
                            isUpdateAccount = true;
                            new MyDialog(activity, 1, "提示", "提现申请提交成功,\n我们会尽快处理。", "我知道了", "取消", null, new MyDialogOnClick() {
                                @Override
                                public void sureOnClick(View view) {
                                    // Only the confirm button closes the screen; the cancel
                                    // handler does nothing.
                                    finish();
                                }

                                @Override
                                public void cancleOnClick(View view) {

                                }
                            }).show();

                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent1 = new Intent(activity, LoginActivity.class);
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
                    // Here a parse failure is also shown to the user, not only logged.
                    Tools.showToast(getApplicationContext(), e.toString());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only for RESULT_OK on request 1, and it is then expected to carry a json
        // extra that holds one UserAccountBean.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Gson gson = new Gson();
                Type type = new TypeToken<UserAccountBean>() {
                }.getType();
                UserAccountBean list1 = gson.fromJson(data.getStringExtra("json"), type);

                AccountId = list1.getId();

                // AccountType "1" shows the bank name, and every other type is labelled Alipay;
                // both show the account number in tv3.
                if (list1.getAccountType().equals("1")) {

                    tv1.setText(list1.getAccountBankName());
                    tv3.setText(list1.getAccountNunber());
                } else {
                    tv1.setText("支付宝");
                    tv3.setText(list1.getAccountNunber());
                }
            }
        }

    }


    /**
     * Commission ratio from GetUserTeam, 10 until the first reply arrives; it is used only for the
     * notice text.
     */
    private double ratio = 10d;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance and the ratio after the user returns
        // from CashAccount or any other screen.
        GetUserTeam();
    }

    /**
     * Set only after a withdrawal request returns status 0.
     */
    private boolean isUpdateAccount = false;

    @Override
    public void finish() {
        if (isUpdateAccount) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    private void GetUserTeam() {
        showProgressDialog();

        HashMap<String, String> requstMap = new HashMap<String, String>();

        // userid is added only when it is non-empty, so a logged-out user sends an empty map.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            requstMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }

        Requrst.Requset(AppHttpUrl.GetUserTeam, requstMap, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject json = new JSONObject(result);
                    switch (json.getInt("status")) {
                        case 0:
                            JSONObject result1 = json.getJSONObject("result");
                            tvFee.setText(result1.getString("RewardBalance"));
                            // The same RewardBalance string is both shown and parsed. Text that is
                            // not numeric would throw NumberFormatException, which the
                            // JSONException catch does not handle.
                            BalanceCash.this.balance=Double.valueOf(result1.getString("RewardBalance"));

                            // getDouble accepts a JSON number or a numeric string; the value
                            // passes through DecimalUtils.intPrice before it is placed in the
                            // notice.
                            ratio = result1.getDouble("UserGetCashCommissionRatio");
                            ((TextView) findViewById(R.id.tv_get_balance_ratio)).setText(String.format("提现将收取百分之%s手续费隔天到账", DecimalUtils.intPrice(ratio)));
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            // Unlike the other two requests, this starts login without task flags
                            // and leaves this screen open.
                            Intent intent1 = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent1);
                            break;
                        default:
                            showToast(json.getString("result"));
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
                showToast(error.toString());
            }
        });
    }

    /**
     * Replaced by each GetUserAccountList reply, and it becomes null if the result field is JSON
     * null.
     */
    List<UserAccountBean> userAccountList = new ArrayList<>();

    public void GetUserAccountList() {
        // Placeholder label set before the request, so it remains if the reply fails or contains
        // no accounts.
        tv1.setText("还未绑定提现账户，立即绑定");
        showProgressDialog();

        HashMap<String, String> requstMap = new HashMap<String, String>();
        requstMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.GetUserAccountList, requstMap, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    switch (json.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<UserAccountBean>>() {
                            }.getType();
                            userAccountList = gson.fromJson(json.getString("result"), type);

                            if (userAccountList == null || userAccountList.size() == 0) {
                                tv1.setText("还未绑定提现账户，立即绑定");
                            }else{
                                // The first account in the server's list is preselected; the user
                                // can replace it through CashAccount.
                                AccountId=userAccountList.get(0).getId();

                                if (userAccountList.get(0).getAccountType().equals("1")) {

                                    tv1.setText(userAccountList.get(0).getAccountBankName());
                                    tv3.setText(userAccountList.get(0).getAccountNunber());
                                } else {
                                    tv1.setText("支付宝");
                                    tv3.setText(userAccountList.get(0).getAccountNunber());
                                }
                            }
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent1 = new Intent(activity, LoginActivity.class);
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
}
