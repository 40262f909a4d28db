/*
 * Lets the user register an Alipay account number. A tap on the button checks that the text field
 * is not empty, then posts it with the stored user id to the AddUserAlipayAccount endpoint. The
 * callback reads the integer status from the JSON reply. Status 0 sets RESULT_OK and closes the
 * screen, -97 clears the saved user id and opens login, and any other value shows the reply's
 * result text. A progress dialog is shown before the request and dismissed on both the success and
 * the error path.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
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

public class AddAlipay extends AActivity {

    /**
     * Holds the account number; its text is read both for the empty check and again when the
     * request map is built.
     */
    @BindView(R.id.ed1)
    EditText ed1;

    @Override
    public int setlayout() {
        return R.layout.activity_add_alipay;
    }
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view is used right after super.onCreate, so this relies on the base class
        // having bound the views by that point.
        tvTitle.setText("添加支付宝");
    }

    @OnClick({R.id.btn})
    public void onViewClicked() {
        // Only an exactly empty string is rejected; text made only of spaces passes and is sent as
        // is.
        if (ed1.getText().toString().equals("")) {
            showToast("请输入支付宝账号");
            return;
        }
        AddUserAlipayAccount();
    }


    private void AddUserAlipayAccount() {
        showProgressDialog();

        HashMap<String, String> requstMap = new HashMap<String, String>();
        requstMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        // The key spelling is the field name carried by the request, so renaming it changes what
        // the endpoint receives.
        requstMap.put("AccountNunber", ed1.getText().toString());

        Requrst.Requset(AppHttpUrl.AddUserAlipayAccount, requstMap, new Requrst.CallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // A missing or non-integer status throws JSONException, which is only logged;
                    // the dismiss after the catch still runs, so the dialog does not stay up.
                    switch (json.getInt("status")) {
                        case 0:
                            showToast("添加成功");
                            Intent intent=new Intent();

                            // RESULT_OK with an empty intent is the only thing the calling screen
                            // gets back.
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
}
