/*
 * Shows one shop's detail page: a header with name, fees, address, phone and logo, plus two tabs
 * backed by an ordering fragment and a comment fragment, each given the shopid from the launching
 * intent. init builds the tabs and then fetches the shop info, which fills the header, sets the
 * favorite icon and stores shopDetail. The call dialog depends on that state and does nothing
 * until shopDetail is loaded. The favorite icon is later updated from the server's answer to each
 * favorite request.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.bean.ShopDetail;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.CommonViewPAdapter;
import com.alvatix.tangsw.utils.FragmentVPager;
import com.alvatix.tangsw.utils.GlideCircleTransform;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.PopStyleIphone;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class TakeOutActivity extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    FragmentVPager vp;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.lay_goods)
    LinearLayout layGoods;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private final String[] mTitles = {
            "订餐", "评价"
    };
    /**
     * Null until GetShopInfo succeeds; showWarning checks it before reading the phone number.
     */
    ShopDetail shopDetail;


    /**
     * Tab pages in the same order as mTitles, so index 0 is ordering and index 1 is comments.
     */
    ArrayList<Fragment> list = new ArrayList<>();
    CommonViewPAdapter adapter;
    OrderingFragment orderingFragment;
    CommentFragment commentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_take_out;
    }

    @Override
    public void init() {
        // Makes the header background fully transparent.
        rlHead.setBackgroundColor(Color.parseColor("#00000000"));
        tvTitle.setText("商家详情");
        ivR.setVisibility(View.VISIBLE);
        orderingFragment = new OrderingFragment();
        commentFragment = new CommentFragment();
        list.add(orderingFragment);
        list.add(commentFragment);
        adapter = new CommonViewPAdapter(getSupportFragmentManager(), list, mTitles);
        vp.setAdapter(adapter);
        tablayout.setupWithViewPager(vp);
        // Each fragment gets its own Bundle holding the same shopid.
        Bundle bundle = new Bundle();
        bundle.putString("shopid", getIntent().getStringExtra("shopid"));
        orderingFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("shopid", getIntent().getStringExtra("shopid"));
        commentFragment.setArguments(bundle1);
        GetShopInfo();
    }

    @OnClick({R.id.iv_r, R.id.lay_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_r:
                UserShopFavorites();
                break;
            case R.id.lay_call:
                showWarning();
                break;
        }
    }

    /**
     * Opens a confirm dialog that shows the shop phone; tapping the call button closes it and
     * dials that same number. Returns without doing anything if the shop info has not loaded yet.
     */
    void showWarning() {
        if (shopDetail == null) {
            return;
        }
        PopStyleIphone pw = new PopStyleIphone(this);
        pw.tv_title.setText("");
        pw.tv_text.setText(shopDetail.getPhone());
        pw.btn_sure.setText("呼叫");
        pw.btn_sure.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                Tools.callPhone(TakeOutActivity.this, shopDetail.getPhone());
            }
        });
        pw.show(this);
    }

    /**
     * Fetches shop details with the shopid from the intent, adding userid only when one is stored.
     * On success it fills the header and picks the favorite icon from isfavorite, where "1"
     * selects the filled icon; other statuses show the server message.
     */
    public void GetShopInfo() {  // -97：未登录，跳转登录
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopid", getIntent().getStringExtra("shopid"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopInfo, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<ShopDetail>() {
                            }.getType();
                            shopDetail = gson.fromJson(jsonObject.getString("result"), type);
                            tvName.setText(shopDetail.getShopname());
                            // Puts the minimum order amount and the delivery fee on one line,
                            // separated by 丨.
                            tvFee.setText("起送价￥" + shopDetail.getPutfee() + "丨配送费￥" + shopDetail.getServicefee());
                            tvAddress.setText(shopDetail.getAddress());
                            tvPhone.setText(shopDetail.getPhone());
                            // The logo is cropped to a circle, with a fallback image if loading
                            // fails.
                            Glide.with(getApplicationContext()).load(shopDetail.getLogo()).transform(new GlideCircleTransform(getApplicationContext())).error(R.mipmap.pic_sy_05_3x).into(ivImg);

                            if (shopDetail.getIsfavorite().equals("1")) {
                                ivR.setImageResource(R.mipmap.icon_sc_xz);

                            } else {
                                ivR.setImageResource(R.mipmap.icon_sc);
                            }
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
            public void onError(Exception ex) {
                dismissProgressDialog();
                showToast(ex.toString());
            }
        });
    }

    /**
     * Sends the same request on every tap and lets the response pick the icon: status 0 shows the
     * selected icon and status 1 the plain one. The icon therefore follows the state the server
     * reports rather than flipping on the device.
     */
    public void UserShopFavorites() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopid", getIntent().getStringExtra("shopid"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.UserShopFavorites, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            ivR.setImageResource(R.mipmap.icon_sc_xz);
                            break;
                        case 1:
                            ivR.setImageResource(R.mipmap.icon_sc);
                            break;
                        // Status -97 clears the stored userid and opens the login screen, as in
                        // GetShopInfo.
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
            public void onError(Exception ex) {
                dismissProgressDialog();
                showToast(ex.toString());
            }
        });
    }
}
