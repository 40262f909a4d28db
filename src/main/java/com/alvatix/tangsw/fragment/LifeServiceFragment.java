/*
 * Shows the service tab: a banner of ads in a header view above a two-column grid of service
 * classes. configViews builds the header, which starts the ad request, then sets up the grid,
 * attaches the adapter with that header and requests the class list. Each request sends the fixed
 * shoptype plus the userid when one is stored, parses result with Gson, and either fills the
 * banner or hands the list to the adapter; a -97 status clears the userid and opens login. Banner
 * taps open a shop, a product or a web page depending on the ad's target type.
 */
package com.alvatix.tangsw.fragment;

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
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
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

public class LifeServiceFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    LifeServiceAdapter adapter;
    private Banner banner;
    private Intent intent;
    List<LifeServiceBean> lifeServiceList=new ArrayList<>();
    Unbinder unbinder;
    private LayoutInflater inflater;
    private View headView;
    private LinearLayoutManager mManagerColor;

    @Override
    protected void configViews() {
        // The header must exist before setHeaderView below. addHandView also starts GetSystemAD,
        // so the banner request is sent before the class list request.
        tvTitle.setText("唐盟服务");
        addHandView();

        // Pull-to-refresh stops the spinner at once; neither request is sent again from here.
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srf.setRefreshing(false);
            }
        });

        rv.setHasFixedSize(true);
        // The grid has two columns. It is kept in a LinearLayoutManager field, which works because
        // GridLayoutManager extends it, and is cast back before being set on the list.
        mManagerColor = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        GridLayoutManager manager = (GridLayoutManager) mManagerColor;
        rv.setLayoutManager(manager);
        // Adds two decorations to the same two-column grid: margins, and a divider in the line
        // colour.
        rv.addItemDecoration(new MarginDecoration(getContext()));
        rv.addItemDecoration(new GridDivider(getActivity().getApplicationContext(), 2, getResources().getColor(R.color.line)));
        // The header is attached before the adapter is set, and the list stays empty until
        // GetShopClasses delivers data.
        adapter = new LifeServiceAdapter(getActivity().getApplication());

        adapter.setHeaderView(headView);
        rv.setAdapter(adapter);
        GetShopClasses();
    }

    private void addHandView() {
        inflater = LayoutInflater.from(getActivity());
        // The header is inflated with no parent. The banner is looked up inside it before the ad
        // request that fills it is sent.
        headView = inflater.inflate(R.layout.lay_life_service, null);
        banner = (Banner) headView.findViewById(R.id.banner);
        GetSystemAD();

    }

    private void initBanner(final List<HBannerBean> hBannerList) {
        // Image URLs are collected in list order, so banner slot i shows the logo of hBannerList
        // entry i; the click handler relies on that order.
        List<String> list = new ArrayList<>();
        for (HBannerBean hBannerBean : hBannerList) {
            list.add(hBannerBean.getLogo());
        }
        // The banner auto plays, with a 2000 ms delay between images and a depth-page transition.
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The code treats the reported position as one-based, so a tap on the first image
                // gives position 1 and index 0 in hBannerList.
                int realPos = position - 1;
                // Target type 2 opens a shop by shopid, 3 opens a product by productid and 4 opens
                // a web page by url. Any other type does nothing, and the target string is passed
                // unchanged as the extra.
                if (hBannerList.get(realPos).getTargettype().equals("2")) {  //店铺
                    Intent intent = new Intent(getActivity().getApplicationContext(), BusinessDetailActivity.class);
                    intent.putExtra("shopid", hBannerList.get(realPos).getTarget());
                    startActivity(intent);

                } else if (hBannerList.get(realPos).getTargettype().equals("3")) {  //商品
                    Intent intent = new Intent(getActivity().getApplicationContext(), ProductDetailActivity.class);
                    intent.putExtra("productid", hBannerList.get(realPos).getTarget());
                    startActivity(intent);

                } else if (hBannerList.get(realPos).getTargettype().equals("4")) {  //外链
                    Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
                    intent.putExtra("url", hBannerList.get(realPos).getTarget());
                    startActivity(intent);
                }
            }
        });
        banner.start();
    }

    public void GetSystemAD() {
        // The progress dialog shown here is dismissed after a reply is handled, including after a
        // JSONException, and also on error.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // The fixed shoptype is sent on every call; userid is added only when a non-empty one is
        // stored.
        map.put("shoptype", "12");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity().getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity().getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetSystemAD, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String jsonobj) {
                Log.e(">>返回参数>>>", jsonobj);
                try {
                    JSONObject jsonObject = new JSONObject(jsonobj);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<HBannerBean>>() {
                            }.getType();
                            List<HBannerBean> lists = new ArrayList<>();
                            // TypeToken gives Gson the generic List<HBannerBean> type, so the
                            // result array becomes a list of beans; this replaces the empty list
                            // assigned above.
                            lists = gson.fromJson(jsonObject.getString("result"), type);
                            initBanner(lists);
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getActivity().getApplicationContext());
                            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after the try, so the dialog closes even when parsing fails.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception error) {
                dismissProgressDialog();
                showToast(error.toString());
            }
        });
    }

    public void GetShopClasses() {
        // Builds the same request as GetSystemAD, sent to the GetShopClasses endpoint.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shoptype", "12");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity().getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity().getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopClasses, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String jsonobj) {
                Log.e(">>返回参数>>>", jsonobj);
                try {
                    JSONObject jsonObject = new JSONObject(jsonobj);
                    switch (jsonObject.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<LifeServiceBean>>() {
                            }.getType();
                            // The parsed list replaces lifeServiceList and is handed to the
                            // adapter, which shows it under the header.
                            lifeServiceList = gson.fromJson(jsonObject.getString("result"), type);

                            adapter.setDatas(lifeServiceList);
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getActivity().getApplicationContext());
                            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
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
            public void onError(Exception error) {
                dismissProgressDialog();
                showToast(error.toString());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ButterKnife fields to the view built by the base class and keeps the Unbinder,
        // which onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed. unbinder is set only in
        // onCreateView, so onCreateView must have run first.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_service;
    }
}
