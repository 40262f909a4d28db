/*
 * Shows one life-service shop. init fetches the shop by the shopid extra, and the reply fills the
 * name, address, favorite icon, image banner and a WebView with the description page. The parsed
 * ShopDetail is kept in shopDetail, which stays null until that first request succeeds, and both
 * the call dialog and the navigation intent read from it. The top-right icon toggles the favorite
 * through a second request, but sends the user to login first when no userid is stored. Tapping
 * the address opens an external map app with transit directions, and tapping the call row opens a
 * dialog that dials the shop.
 */
package com.alvatix.tangsw.activity.home.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.bean.BusinessDetailBanner;
import com.alvatix.tangsw.bean.ShopDetail;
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

import butterknife.BindView;
import butterknife.OnClick;

//生活服务商家详情

public class LifeServiceDetailActivity extends AActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.addressdetail)
    TextView addressdetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set only when a GetShopInfo reply has status 0. showWarning checks it for null, and
     * startNative_Baidu relies on its catch block when it is still null.
     */
    ShopDetail shopDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_life_service_detail;
    }

    @Override
    public void init() {
        // The request started next is asynchronous, so the address extra passed in by the list
        // screen appears before the shop data arrives. The shop's own detailed address goes into
        // addressdetail later.
        tvTitle.setText("商家详情");
        ivR.setVisibility(View.VISIBLE);
        GetShopInfo();
        address.setText(getIntent().getStringExtra("address"));
    }

    @OnClick({R.id.iv_r, R.id.lay_call, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_r:
                // An empty stored userid means nobody is logged in. Only a logged-in user reaches
                // UserShopFavorites, so the toggle request always carries a userid when it starts
                // from here.
                if("".equals(MySharedPreference.get("userid", "", getApplicationContext()))){
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else{
                    UserShopFavorites();
                }
                break;
            case R.id.lay_call:
                showWarning();
                break;
            case R.id.ll_address:
                startNative_Baidu();
                break;
        }
    }

    /**
     * Builds an intent URI and starts it. The origin comes from the saved latitude and longitude,
     * with fallback strings when none are saved. The destination is the shop's coordinates, the
     * mode is transit, and the shop name goes in as the source.
     */
    public void startNative_Baidu() {
        // Runs only when Tools.isAvilible reports the map app's package name as present; otherwise
        // a toast asks the user to install it.
        if (Tools.isAvilible(getApplicationContext(), "com.baidu.BaiduMap")) {// 传入指定应用包名
            try {
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "origin=latlng:"+ MySharedPreference.get("latitude", "32.032", activity)+ ","+ MySharedPreference.get("longitude", "118.799", activity)+"|name:我的位置" +   //起点
                        "&destination=latlng:"+shopDetail.getLatitude()+","+shopDetail.getLongitude()+"|name:商家地址" + //终点
                        "&mode=transit"+ //交通方式为公交
                        "&src="+ shopDetail.getShopname() +"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent); //启动调用
            } catch (Exception e) {
                e.printStackTrace();
                showToast("地址解析错误");
            }
        } else {
            showToast("请先下载百度地图");
        }
    }

    //初始化轮播图
    private void initBanner(List<BusinessDetailBanner> list) {
        // Only each item's logo is passed to the banner. GlideImageLoader renders the images,
        // autoplay switches pages every 2000 ms, and taps do nothing.
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getLogo());
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();
    }


    //拨打电话弹窗
    void showWarning() {
        // Returns early while the shop has not loaded, because the dialog needs its phone number.
        if (shopDetail == null) {
            return;
        }
        final PopStyleIphone pw = new PopStyleIphone(this);
        pw.tv_title.setText("");
        pw.tv_text.setText(shopDetail.getPhone());
        pw.btn_sure.setText("呼叫");
        pw.btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                Tools.callPhone(LifeServiceDetailActivity.this, shopDetail.getPhone());
            }
        });
        pw.show(this);
    }


    // 获取店铺信息
//bannerlist  轮播图
//shopdescurl  图文介绍页面url
    public void GetShopInfo() {
        // userid is added only when one is stored. The reply's isfavorite field then sets the
        // favorite icon.
        showProgressDialog();
        HashMap<String, String> mapParam = new HashMap<String, String>();
        mapParam.put("shopid", getIntent().getStringExtra("shopid"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext())))
            mapParam.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetShopInfo, mapParam, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>返回参数>>>", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Status 0 carries the shop object in result. Any other status carries a
                    // message in result, which is shown as a toast.
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<ShopDetail>() {
                            }.getType();
                            shopDetail = gson.fromJson(jsonObject.getString("result"), type);
                            name.setText((shopDetail.getShopname()));
                            addressdetail.setText(shopDetail.getAddress());
                            // isfavorite "1" shows the selected icon; any other value shows the
                            // plain one.
                            if (shopDetail.getIsfavorite().equals("1")) {
                                ivR.setImageResource(R.mipmap.icon_sc_xz);
                            } else {
                                ivR.setImageResource(R.mipmap.icon_sc);
                            }
                            initBanner(shopDetail.getBannerlist());
                            initview(shopDetail.getShopdescurl());
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Closes the dialog after each status branch and after a JSON parse error.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

    // 添加/取消收藏
//操作成功，再次点击执行取消操作
    public void UserShopFavorites() {
        // Toggle request whose reply status, not any local state, decides the icon: 0 shows it as
        // favorited and 1 as not favorited. For example, tapping an unfavorited shop that answers
        // 0 switches to the selected icon, and a second tap that answers 1 switches it back.
        showProgressDialog();
        HashMap<String, String> mapParam = new HashMap<String, String>();
        mapParam.put("shopid", getIntent().getStringExtra("shopid"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext())))
            mapParam.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.UserShopFavorites, mapParam, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e(">>返回参数>>>", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    switch (status) {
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


   /**
    * Configures the WebView and loads the description URL. Any exception during setup or loading
    * is caught and ignored, leaving the page empty.
    */
   public void initview(String weburl) {
        try {
            setSettings(webView.getSettings());
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            // Always fetches from the network instead of using cached copies.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // setMixedContentMode exists from API 21 on. Compatibility mode lets an HTTPS page
            // load some HTTP content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // This client replaces the plain one set above, since a WebView keeps only the last
            // client set.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads every link in this same WebView and returns true, so no external
                    // browser is opened.
                    view.loadUrl(url);
                    return true;
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel(); // 证书无效时不加载页面
                }
            });
            webView.loadUrl(weburl);
        } catch (Exception e) {
        }
    }

    /**
     * Enables JavaScript, DOM storage and database storage for the description page, and fits the
     * page to the screen.
     */
    private void setSettings(WebSettings setting) {
        setting.setJavaScriptEnabled(true);// 允许使用js

        setting.setBuiltInZoomControls(false);// 设置内置的缩放控件,若为false，则该WebView不可缩放
        setting.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        setting.setSupportZoom(true);// 支持缩放

        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Together with the wide viewport, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen width.
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);


    }
}
