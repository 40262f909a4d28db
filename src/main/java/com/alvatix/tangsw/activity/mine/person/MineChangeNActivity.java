/*
 * Nickname editing screen: init fills the field from the "name" intent extra, and onClick
 * dispatches the back, clear and save buttons by view id. Save accepts only a name of 3 to 16
 * characters and then calls EditUserName, which posts userid and the new name. When the server
 * returns status 0, the name is stored locally under "username", returned to the caller as the
 * "name" extra with RESULT_OK, and the screen closes; any other status shows the server's result
 * text.
 */
package com.alvatix.tangsw.activity.mine.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.PopStyleIphone;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：修改昵称页
 */
public class MineChangeNActivity extends AActivity {

    EditText etName;
    TextView tvTitle;
    TextView tvR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_change_n;
    }

    @Override
    public void init() {
        tvTitle.setText("修改昵称");
        tvR.setText("保存");
        tvR.setVisibility(View.VISIBLE);

        // With no extra or an empty one, the field is left as the layout defines it.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
        }
    }

    /**
     * Ids other than the three cases are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_l:
                // Any text at all triggers the warning, so a name prefilled by init and left
                // unchanged still asks before leaving.
                if (!TextUtils.isEmpty(etName.getText())) {
                    showWarning();
                } else {
                    finish();
                }
                break;
            case R.id.rl_cha:
                etName.setText("");
                break;
            case R.id.tv_r:
                String name = etName.getText().toString();
                // The empty case is tested first to give its own message; length is counted in
                // chars, so "ab" is rejected, "abc" passes, and a 17-character name is rejected.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    showToast("请填写昵称");
                }else if (TextUtils.isEmpty(name) || name.length() < 3 || name.length() > 16) {
                    showToast("昵称不符合规范，3-16个中英文字符、数字");
                } else {
                    EditUserName();
                }
                break;
        }
    }

    //弹出提示
    void showWarning() {
        // Only the confirm button gets a handler here, and it dismisses the popup before finishing
        // so the window is closed first.
        final PopStyleIphone pw = new PopStyleIphone(MineChangeNActivity.this);
        pw.tv_text.setText("放弃编辑后，本次编辑的内容将丢失，是否确认放弃");
        pw.btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pw.dismiss();
                finish();
            }
        });
        pw.show(MineChangeNActivity.this);
    }

    public void EditUserName() {
        showProgressDialog();
        HashMap<String, String> para = new HashMap<>();
        para.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        para.put("username", etName.getText().toString());
        Requrst.Requset(AppHttpUrl.EditUserName, para, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                // Writes the raw server response to standard output.
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    if (status == 0) {
                        showToast("修改成功");
                        // The name is read from the field again when the response arrives, and
                        // that same text is returned to the caller below.
                        MySharedPreference.save("username", etName.getText().toString(), getApplicationContext());

                        Intent intent = new Intent();
                        intent.putExtra("name", etName.getText().toString());
                        // A caller that started this screen for a result receives the saved name
                        // under the "name" key.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Tools.showToast(getApplicationContext(), jsonObject.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the catch so the dialog also closes when the response cannot be
                // parsed.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                // Network errors show the exception text and leave the screen open so the user can
                // retry.
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }
}
