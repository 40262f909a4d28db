/*
 * Change-password screen: init sets the header title and shows a confirm button, and onClick
 * checks the three inputs before sending anything. Every field must match the allowed character
 * set and length, and the second and third must be equal; only then does EditUserPassWord post
 * userid, old password and new password. The server's status picks the outcome: 0 closes the
 * screen, -97 clears the stored userid and opens login, and any other value shows the server's
 * result text.
 */
package com.alvatix.tangsw.activity.mine.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：修改密码页
 */
public class MineChangeMMActivity extends AActivity {

    /**
     * Sent as oldpassword; etMima2 is sent as newpassword and etMima3 only serves as its
     * confirmation copy.
     */
    EditText etMima1;
    EditText etMima2;
    EditText etMima3;
    /**
     * init dereferences tvTitle and tvR, so both must be bound before init runs.
     */
    TextView tvTitle;
    TextView tvR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_change_mm;
    }


    @Override
    public void init() {
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("确认");
        tvTitle.setText("修改密码");
    }

    public void onClick() {
        // Format is checked before equality, so "abc12" typed in all three fields gets the format
        // toast, not the mismatch toast.
        if(passwordFormat(etMima1.getText().toString())&&passwordFormat(etMima2.getText().toString())&&passwordFormat(etMima3.getText().toString()))
        {
        if(etMima2.getText().toString().equals(etMima3.getText().toString())){
            EditUserPassWord();
        }else{
            showToast("两次密码不一致");
        }
    }else
        {
            showToast("密码格式是6-15位英文字符、数字");
        }
    }
    private boolean passwordFormat(String password) {
        // Accepts letters, digits and the symbols @ ! # $ % ^ & * . ~ with a length of 6 to 15;
        // "abc123" passes, while "abc 123" fails because spaces are not in the set.
        Pattern pattern = Pattern.compile("^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\.\\~]{6,15}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }
    public void EditUserPassWord(){
        // The dialog shown here is dismissed in both callbacks, including after a JSON parse
        // failure, because that dismiss sits after the catch.
        showProgressDialog();
        HashMap<String, String> para = new HashMap<>();
        para.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        para.put("oldpassword", etMima1.getText().toString());
        para.put("newpassword", etMima2.getText().toString());
        Requrst.Requset(AppHttpUrl.EditUserPassWord, para, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int status = jsonObject.getInt("status");
                    switch (status) {

                        case 0: {
                            showToast("修改成功！");
                            finish();
                        }break;

                        // The screen itself is not finished here; the login activity is started on
                        // top of it.
                        case -97: {
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                        }break;
                        default: {
                            // A missing result key throws JSONException, which the catch below
                            // absorbs, so no toast appears in that case.
                            showToast(jsonObject.getString("result"));
                        }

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
