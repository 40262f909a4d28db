/*
 * Shows the detail of one wanted-to-buy listing, whose id arrives as the "id" intent extra, and
 * lets the user favorite it or call the listed contact. init sets the title and starts
 * GetSecondInfo. Its success callback stores the parsed SecondHandDetail in the shared field and
 * fills the bound views. showWarning reads that field, so the call dialog can only appear once the
 * detail has loaded. UserSecondFavorites changes the favorite icon according to the server's
 * status, and both requests answer status -97 by clearing the saved userid and opening the login
 * screen.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.bean.SecondHandDetail;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.PopStyleIphone;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class WantPayDetailActivity extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Stays null until GetSecondInfo gets status 0. showWarning relies on this to ignore call taps
     * that come before the detail has loaded.
     */
    SecondHandDetail secondHandDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_want_pay_detail;
    }

    @Override
    public void init() {
        tvTitle.setText("求购详情");
        // The favorite icon is shown at once. Its image is chosen later from isfavorites, when the
        // detail response arrives.
        ivR.setVisibility(View.VISIBLE);
        GetSecondInfo();
    }

    @OnClick({R.id.iv_r, R.id.lay_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_r:
                // An empty stored userid means no one is logged in, so a favorite tap opens the
                // login screen instead of sending a request.
                if (MySharedPreference.get("userid", "", getApplicationContext()).equals("")) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    UserSecondFavorites();
                }
                break;
            case R.id.lay_call:
                showWarning();
                break;
        }
    }

    void showWarning() {
        if (secondHandDetail == null) {
            return;
        }
        // The dialog text and the dialled number both come from the detail's link value.
        PopStyleIphone pw = new PopStyleIphone(this);
        pw.tv_title.setText("");
        pw.tv_text.setText(secondHandDetail.getLink());
        pw.btn_sure.setText("呼叫");
        pw.btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the phone call is started, so it does not stay on
                // screen behind the dialer.
                pw.dismiss();
                Tools.callPhone(WantPayDetailActivity.this, secondHandDetail.getLink());
            }
        });
        pw.show(this);
    }

    public void GetSecondInfo() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // secondid is taken straight from the "id" extra. userid is added only when one is stored,
        // so a visitor who is not logged in still gets the detail.
        map.put("secondid", getIntent().getStringExtra("id"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));//传
        }
        Requrst.Requset(AppHttpUrl.GetSecondInfo, map, new Requrst.CallBack() {


            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<SecondHandDetail>() {
                            }.getType();
                            secondHandDetail = gson.fromJson(jsonObject.getString("result"), type);
                            // An isfavorites value of "1" selects the filled icon icon_sc_xz. Any
                            // other value shows icon_sc.
                            if (secondHandDetail.getIsfavorites().equals("1")) {
                                ivR.setImageResource(R.mipmap.icon_sc_xz);
                            } else {
                                ivR.setImageResource(R.mipmap.icon_sc);
                            }
                            name.setText(secondHandDetail.getTitle() + "  " + secondHandDetail.getModelname());
                            fee.setText("￥" + secondHandDetail.getFee());
                            tvType.setText(secondHandDetail.getBrandname());
                            // Market and submarket names are joined with no separator, so "A" and
                            // "B" give "AB". The same text goes to both address views.
                            address.setText(secondHandDetail.getMarketname() + secondHandDetail.getSubmarketname());
                            tvAddress.setText(secondHandDetail.getMarketname() + secondHandDetail.getSubmarketname());
                            time.setText(secondHandDetail.getCreatetime());
                            tvContent.setText(secondHandDetail.getContent());

                            break;
                        // A status of -97 clears the saved userid, so later checks treat the user
                        // as logged out, and then opens the login screen.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            // For any other status, the result field is shown as a toast message.
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the try block, so the progress dialog closes even when parsing
                // throws a JSONException.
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
     * Sends the same secondid together with the stored userid. The reply alone sets the icon:
     * status 0 shows the filled icon and status 1 the empty one. No favorite state is kept on the
     * client.
     */
    public void UserSecondFavorites() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("secondid", getIntent().getStringExtra("id"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));//传
        Requrst.Requset(AppHttpUrl.UserSecondFavorites, map, new Requrst.CallBack() {


            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            ivR.setImageResource(R.mipmap.icon_sc_xz);
                            break;
                        case 1:
                            ivR.setImageResource(R.mipmap.icon_sc);
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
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
