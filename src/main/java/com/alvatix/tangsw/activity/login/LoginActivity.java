/*
 * Signs a user in with phone and password and caches the account profile locally. onClickLogin
 * checks both fields and the agreement state held by userPrivateUtils, then calls Login to post
 * the credentials. On status 0, Login stores userid and calls GetUserInfo, which reads that stored
 * userid back. GetUserInfo saves the profile fields to MySharedPreference and finishes with
 * RESULT_OK. That order matters, because GetUserInfo depends on Login having saved userid first.
 * Separate taps open the forgot-password, registration and agreement screens.
 */
package com.alvatix.tangsw.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvatix.base.utils.text.UserPrivateUtils;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.mine.setting.Setting5Activity;
import com.alvatix.tangsw.activity.mine.setting.Setting6Activity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AActivity {
    @BindView(R.id.iv_l)
    ImageView ivL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_pass)
    EditText edPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override

    public int setlayout() {
        return R.layout.activity_login;
    }

    /**
     * Clears the title, sets the back icon and gives the header a white background, then builds
     * the agreement control that onClickLogin consults.
     */
    @Override
    public void init() {
        tvTitle.setText("");
        ivL.setImageResource(R.mipmap.fanhui_hui);
        rlHead.setBackgroundColor(getResources().getColor(R.color.white));
        initPrivateUser();
    }

    /**
     * 是否同意用户协议
     */
    private UserPrivateUtils userPrivateUtils;

    //设置用户协议和隐私政策点击
    private void initPrivateUser() {
        // Binds the check icon and the text view from the layout. It passes false for the flag
        // that onClickLogin later reads through isUserPrivate(), so login is refused until that
        // flag becomes true.
        userPrivateUtils = new UserPrivateUtils.Builder((ImageView) findViewById(R.id.iv_privacy_user),
                (TextView) findViewById(R.id.tv_privacy_user))
                .text("同意用户协议和隐私声明政策")
                .isUserPrivate(false)
                .clickTextArray(new String[]{"用户协议", "隐私声明"})
                .clickTextColor(getResources().getColor(R.color.bg_title))
                .clickTextHighlightColor(getResources().getColor(android.R.color.transparent))
                .onClickableListener(new UserPrivateUtils.OnClickAbleListener() {
                    @Override
                    public void onClick(int position, String clickText, View view) {
                        // The handler goes by the clicked text, not by position. These strings
                        // must stay identical to the clickTextArray entries, or the tap opens
                        // nothing.
                        if (clickText.equals("用户协议")) {
                            startActivity(new Intent(LoginActivity.this, Setting5Activity.class));
                        } else if (clickText.equals("隐私声明")) {
                            startActivity(new Intent(LoginActivity.this, Setting6Activity.class));
                        }

                    }
                })
                .build();
    }

    @OnClick(R.id.tv_forget)
    public void onClickForget(View view) {
        // This screen is not finished, so going back from the forgot-password flow returns here.
        startActivity(new Intent(getApplicationContext(), FindPassActivity.class));
    }

    @OnClick(R.id.tv_rg)
    public void onClickRegist(View view) {
        startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
    }

    @OnClick(R.id.bt_login)
    public void onClickLogin(View view) {

        // Checks run in order: phone, then password, then agreement. The first failure shows its
        // message and stops before any request.
        if ("".equals(edPhone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if ("".equals(edPass.getText().toString())) {
            showToast("请输入密码");
            return;
        }
        if (!userPrivateUtils.isUserPrivate()) {
            showToast("请勾选同意用户协议和隐私申明政策");
            return;
        }

        Login();
    }

    //登录
    public void Login() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", edPhone.getText().toString());
        params.put("loginpasswd", edPass.getText().toString());

        // terminal is always sent as 2. token is read from preferences and falls back to "123"
        // when none has been saved.
        params.put("terminal", "2");
        params.put("token", MySharedPreference.get("token", "123", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.Login, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e("aa", "------onSuccess" + json);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    // The result field holds a message string on failure but an object carrying
                    // userid on success.
                    if (object.getInt("status") != 0) {
                        showToast(object.getString("result"));
                    } else {
                        JSONObject result = object.getJSONObject("result");

                        // Saved before GetUserInfo runs, because GetUserInfo reads userid from
                        // preferences, not from this response.
                        MySharedPreference.save("userid", result.getString("userid"), getApplicationContext());

                        GetUserInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog closes here right after GetUserInfo has been started, so the profile
                // request runs with no dialog shown.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                Log.e("aa", "------onError");
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }


    //获取个人信息
    public void GetUserInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The stored userid is the only parameter, with an empty string if nothing has been saved.
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));

        Requrst.Requset(AppHttpUrl.GetUserInfo, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>返回参数>>>", json);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getApplicationContext(), object.getString("result"));
                    } else {
                        JSONObject result = object.getJSONObject("result");

                        // Each field is read with getString, so a missing key throws
                        // JSONException. That skips the remaining saves and the finish, leaving
                        // this screen open, while fields already saved stay stored.
                        MySharedPreference.save("username", result.getString("username"), getApplicationContext());
                        MySharedPreference.save("userlogo", result.getString("userlogo"), getApplicationContext());
                        MySharedPreference.save("phone", result.getString("phone"), getApplicationContext());
                        MySharedPreference.save("sex", result.getString("sex"), getApplicationContext());
                        MySharedPreference.save("sexname", result.getString("sexname"), getApplicationContext());
                        MySharedPreference.save("balance", result.getString("balance"), getApplicationContext());
                        MySharedPreference.save("score", result.getString("score"), getApplicationContext());

                        MySharedPreference.save("vip", result.getString("vip"), getApplicationContext());
                        MySharedPreference.save("productfavoritescount", result.getString("productfavoritescount"), getApplicationContext());
                        MySharedPreference.save("shopfavoritescount", result.getString("shopfavoritescount"), getApplicationContext());

                        // RESULT_OK tells a caller that started this screen for a result that
                        // login and profile caching completed.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network error the screen stays open, so the user can submit again.
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }
}
