/*
 * Shows one second-hand listing and lets the user favorite it or call its contact. init sets the
 * title, reveals the favorite icon and fires GetSecondInfo. That request's reply fills the
 * secondHandDetail field, the text views, the favorite icon and the image banner. The call popup
 * and the favorite request both build on that reply: showWarning does nothing until the field is
 * set, and UserSecondFavorites sends the same "id" extra as its secondid. Each request shows the
 * progress dialog first and closes it in both callbacks; a status of -97 clears the stored userid
 * and opens LoginActivity.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.bean.ProductDetailBanner;
import com.alvatix.tangsw.bean.SecondHandDetail;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.GlideImageLoader;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.PopStyleIphone;
import com.alvatix.tangsw.utils.Tools;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondHandDetailActivity extends AActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Null until GetSecondInfo's reply parses with status 0; showWarning returns early while it is
     * null, so tapping the call row before loading finishes does nothing.
     */
    SecondHandDetail secondHandDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_second_hand_detail;
    }

    @Override
    public void init() {
        tvTitle.setText("商家详情");
        // The favorite icon starts visible; its image is switched once the detail reply reports
        // isfavorites.
        ivR.setVisibility(View.VISIBLE);

        GetSecondInfo();

    }

    @OnClick({R.id.iv_r, R.id.lay_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_r:
                // An empty stored userid counts as logged out, so the tap opens LoginActivity
                // instead of sending the favorite request, which always puts the stored userid in
                // its parameters.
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


    /**
     * Turns the banner beans into a list of their URLs in the same order, then configures
     * auto-play with a delay of 2000 between slides; an empty bean list gives an empty URL list.
     */
    private void initBanner(final List<ProductDetailBanner> list) {
        List<String> images = new ArrayList<>();

        for (ProductDetailBanner bean : list) {
            images.add(bean.getUrl());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 拨打电话
     */
    void showWarning() {
        if (secondHandDetail == null) {
            return;
        }
        // The popup shows the listing's link value as its text; the confirm button closes the
        // popup before passing that same value to Tools.callPhone as the number to dial.
        final PopStyleIphone pw = new PopStyleIphone(this);
        pw.tv_title.setText("");
        pw.tv_text.setText(secondHandDetail.getLink());
        pw.btn_sure.setText("呼叫");
        pw.btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pw.dismiss();
                Tools.callPhone(SecondHandDetailActivity.this, secondHandDetail.getLink());

            }
        });

        pw.show(this);
    }


    /**
     * 获取二手车信息
     */
    public void GetSecondInfo() {
        // The listing id comes from the launching intent's "id" extra and is sent as secondid;
        // userid is added only when a non-empty one is stored, so a logged-out visitor can still
        // load the page.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("secondid", getIntent().getStringExtra("id"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }

        Requrst.Requset(AppHttpUrl.GetSecondInfo, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    // Status 0 carries the listing object under result; -97 clears the stored
                    // userid and opens the login screen; any other status shows result as a toast.
                    switch (status) {
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            Gson gson = new Gson();
                            Type jsonType = new TypeToken<SecondHandDetail>() {
                            }.getType();
                            secondHandDetail = gson.fromJson(jsonObject.getString("result"), jsonType);
                            // isfavorites "1" selects the filled icon icon_sc_xz; any other value
                            // shows the plain icon_sc.
                            if (secondHandDetail.getIsfavorites().equals("1")) {//1收藏
                                ivR.setImageResource(R.mipmap.icon_sc_xz);
                            } else {
                                ivR.setImageResource(R.mipmap.icon_sc);
                            }
                            name.setText(secondHandDetail.getTitle());
                            // Market and sub-market names are joined with no separator, e.g.
                            // "North" and "Gate" show "NorthGate"; tvAddress below gets the same
                            // string.
                            address.setText(secondHandDetail.getMarketname()+secondHandDetail.getSubmarketname());
                            // The fee string is shown as given with a ￥ prefix, e.g. "5000"
                            // becomes ￥5000.
                            fee.setText("￥"+secondHandDetail.getFee());

                            tvType.setText(secondHandDetail.getBrandname());
                            tvAddress.setText(secondHandDetail.getMarketname()+secondHandDetail.getSubmarketname());
                            time.setText(secondHandDetail.getCreatetime());
                            tvContent.setText(secondHandDetail.getContent());
                            initBanner(secondHandDetail.getImages());
                            break;

                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Placed after the try/catch so the dialog also closes when the reply is not valid
                // JSON or lacks a status.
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
     * 二手车收藏
     */
    public void UserSecondFavorites() {
        // The new state comes from the reply rather than being flipped locally: status 0 shows the
        // filled icon and 1 the plain one. Reached only when a userid is stored, as checked in
        // onClick.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("secondid", getIntent().getStringExtra("id"));
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserSecondFavorites, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            ivR.setImageResource(R.mipmap.icon_sc_xz);
                            break;
                        case 1:
                            ivR.setImageResource(R.mipmap.icon_sc);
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
