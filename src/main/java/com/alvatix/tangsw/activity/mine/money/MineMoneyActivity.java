/*
 * Shows the wallet screen: init sets the title and a visible right-hand header text reading 查看明细,
 * then GetUserInfo requests the user record for the userid saved in MySharedPreference. On status
 * 0 the returned balance is shown in tvBalance and also saved under "balance", which
 * MineMoneyAddActivity reads when it opens. Tapping tv_r opens the balance history screen, and
 * tapping tv_chongzhi opens the top-up screen.
 */
package com.alvatix.tangsw.activity.mine.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包
 */
public class MineMoneyActivity extends AActivity {

    TextView tvTitle;
    TextView tvBalance;
    TextView tvR;
    TextView tvChongzhi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        // Layout resource handed to AActivity through the setlayout override.
        return R.layout.activity_mine_money;
    }

    @Override
    public void init() {
        tvTitle.setText("平台钱包");
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("查看明细");
        GetUserInfo();
    }

    /**
     * Dispatches on the view id; any id other than tv_r or tv_chongzhi falls through the switch
     * and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_r:
                startActivity(new Intent(MineMoneyActivity.this,MineMoneyShowActivity.class));
                break;
            case R.id.tv_chongzhi:
                startActivity(new Intent(MineMoneyActivity.this,MineMoneyAddActivity.class));
                break;
        }
    }

    public void GetUserInfo(){
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // A userid that was never saved is sent as an empty string, because the default passed to
        // get is "".
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserInfo, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statue = jsonObject.getInt("status");
                    // Any nonzero status is treated as a failure, and its result field is shown to
                    // the user as the toast text.
                    if (statue==0) {
                        JSONObject jsonResult = jsonObject.getJSONObject("result");
                        // Caching the balance lets the top-up screen display it without making
                        // another request.
                        MySharedPreference.save("balance",jsonResult.getString("balance"),getApplicationContext());
                        tvBalance.setText(jsonResult.getString("balance"));
                    } else {
                        Tools.showToast(getApplicationContext(),jsonObject.getString("result"));
                    }

                } catch (JSONException e) {
                    // A parse error only prints the stack trace; execution continues to the
                    // dismiss below, so the dialog still closes.
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(),e.toString());
            }
        });
    }
}
