/*
 * Shows a life-service screen made of a banner header built from ads and a two-column grid of
 * service classes. Both are requested using the "shoptype" intent extra. init first inflates the
 * header and requests the ads through addHandView, then sets up the grid with that header on the
 * adapter, then requests the classes. The ad response builds and starts the banner, and a banner
 * click opens a shop, product or web page depending on its target type. The class response
 * replaces lifeServiceList and passes it to the adapter, and status -97 in either response clears
 * the saved userid and opens login.
 */
package com.alvatix.tangsw.activity.home.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.WebActivity;
import com.alvatix.tangsw.activity.home.BusinessDetailActivity;
import com.alvatix.tangsw.activity.home.ProductDetailActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.LifeServiceAdapter;
import com.alvatix.tangsw.bean.HBannerBean;
import com.alvatix.tangsw.bean.LifeServiceBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.GlideImageLoader;
import com.alvatix.tangsw.utils.GridDivider;
import com.alvatix.tangsw.utils.MarginDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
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

public class LifeServiceActivity extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds the GridLayoutManager created in init. It is declared with its LinearLayoutManager
     * supertype.
     */
    private LinearLayoutManager mManagerColor;
    LifeServiceAdapter adapter;
    private View headView;
    private LayoutInflater inflater;
    private Banner banner;
    private Intent intent;
    /**
     * Each successful GetShopClasses response replaces this whole list; new items are never
     * appended.
     */
    List<LifeServiceBean> lifeServiceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_life_service;
    }

    @Override
    public void init() {
        tvTitle.setText("生活服务");
        // This must run before adapter.setHeaderView below, because headView stays null until
        // addHandView inflates it.
        addHandView();
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only clears the refresh spinner. Neither request is sent again.
                srf.setRefreshing(false);
            }
        });
        rv.setHasFixedSize(true);
        // The grid has two columns, and the GridDivider below is given the same span count of 2.
        mManagerColor = new GridLayoutManager(getApplicationContext(), 2);
        rv.setLayoutManager(mManagerColor);
        rv.addItemDecoration(new MarginDecoration(this));
        rv.addItemDecoration(new GridDivider(getApplicationContext(), 2, getResources().getColor(R.color.line)));
        adapter = new LifeServiceAdapter(getApplication());
        adapter.setHeaderView(headView);
        rv.setAdapter(adapter);
        GetShopClasses();
    }

    private void addHandView() {
        inflater = LayoutInflater.from(this);
        // The header is inflated with no parent so the adapter can take it as a header. banner is
        // looked up here so initBanner can use it once the ad response arrives.
        headView = inflater.inflate(R.layout.lay_life_service, null);
        banner = (Banner) headView.findViewById(R.id.banner);
        GetSystemAD();

    }

    private void initBanner(final List<HBannerBean> hBannerList) {

        // Only each entry's logo is passed to the banner. The full list is kept in the click
        // listener's closure so clicks can read the target type and target.
        List<String> images = new ArrayList<>();
        for (HBannerBean bannerImage : hBannerList) {
            images.add(bannerImage.getLogo());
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
                // The click position is shifted down by one before it is used as an index into
                // hBannerList, so position 1 maps to the first entry.
                int a = position - 1;
                // Target type "2" opens a shop with the target as shopid, "3" opens a product with
                // the target as productid, and "4" opens a web page with the target as url. Any
                // other type does nothing.
                if (hBannerList.get(a).getTargettype().equals("2")){
                    Intent intent = new Intent(getApplicationContext(),BusinessDetailActivity.class);
                    intent.putExtra("shopid", hBannerList.get(a).getTarget());
                    startActivity(intent);
                }else if (hBannerList.get(a).getTargettype().equals("3")){
                    Intent intent = new Intent(getApplicationContext(),ProductDetailActivity.class);
                    intent.putExtra("productid", hBannerList.get(a).getTarget());
                    startActivity(intent);
                } else if (hBannerList.get(a).getTargettype().equals("4")){
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("url", hBannerList.get(a).getTarget());
                    startActivity(intent);
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    public void GetSystemAD() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // The shoptype extra also scopes GetShopClasses. userid is sent only when one is stored.
        map.put("shoptype", getIntent().getStringExtra("shoptype"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));//传
        }
        Requrst.Requset(AppHttpUrl.GetSystemAD, map, new Requrst.CallBack() {


            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<HBannerBean>>() {
                            }.getType();
                            List<HBannerBean> hBannerList = new ArrayList<>();
                            // The parsed list replaces the empty list created just above.
                            hBannerList = gson.fromJson(jsonObject.getString("result"), type);
                            initBanner(hBannerList);
                            break;
                        case -97:
                            // A status of -97 clears the saved userid, so the user is treated as
                            // logged out, and then opens the login screen.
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
     * Started from init while GetSystemAD may still be pending. Each callback dismisses the
     * progress dialog on its own.
     */
    public void GetShopClasses() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shoptype", getIntent().getStringExtra("shoptype"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));//传
        }
        Requrst.Requset(AppHttpUrl.GetShopClasses, map, new Requrst.CallBack() {


            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<LifeServiceBean>>() {
                            }.getType();
                            lifeServiceList = gson.fromJson(jsonObject.getString("result"), type);
                            // The adapter receives the same list object that lifeServiceList now
                            // holds.
                            adapter.setDatas(lifeServiceList);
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
