/*
 * Shows a paged list of travel products under a header that holds an ad banner and category tabs.
 * init sets up the list, its adapter and header, load-more, pull-to-refresh, and a scroll listener
 * that fades in the title bar background as the banner scrolls away. addHandView inflates the
 * header and starts the banner and category requests. The category reply fills categoryList, picks
 * the first tab and triggers the first product request. The shared fields typeid, page and
 * selectPos drive every product request: a tab tap resets page to 1, load-more advances it, page 1
 * replaces the list and later pages append.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.TravelAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.HBannerBean;
import com.alvatix.tangsw.bean.TravelBean;
import com.alvatix.tangsw.bean.TypeBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.GlideImageLoader;
import com.alvatix.tangsw.utils.MySharedPreference;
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

public class TravelInformationActivity extends AActivity implements View.OnClickListener {
    LinearLayout lay_item;
    RelativeLayout rlRoot;
    TextView tvTitle;
    RecyclerView rv;

    private Banner banner;
    Intent intent;
    private LayoutInflater inflater;
    private View headView;
    private TextView tv_classify, tv_childtype, tv_market, tv_sequence;

    TravelAdapter adapter;

    SwipeRefreshLayout srf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    String typeid = "";

    List<TypeBean> categoryList = new ArrayList<>();

    @Override
    public void init() {
        tvTitle.setOnClickListener(this);
        // The title bar starts fully transparent. mutate gives this view its own drawable state,
        // so the alpha change does not reach other views that share the same background resource.
        rlRoot.getBackground().mutate().setAlpha(0);
        addHandView();
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, UiUtil.dp2px(getApplicationContext(), 8), getResources().getColor(R.color.bg)));
        adapter = new TravelAdapter(getApplication());
        // The header is attached before the adapter is set, so the banner and tabs show as the
        // first row of the list.
        adapter.setHeaderView(headView);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int pos) {
                // Marks a load as running. GetTravelProductList clears the flag again when its
                // reply arrives. page is advanced first so the request asks for the next page.
                adapter.setLoadingMore(true);
                page++;
                GetTravelProductList();
            }
        });
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // The swipe spinner is stopped at once; the progress dialog opened by the two
                // requests shows the loading state instead.
                srf.setRefreshing(false);
                // A refresh always restarts from the first page, so the reply replaces the list
                // rather than appending to it.
                page = 1;
                GetTravelProductList();
                GetSystemAD();
            }
        });
        rv.addOnScrollListener(mOnScrollListener);


    }

    /**
     * Keeps references to the banner, the four fixed tab labels and the dynamic tab row in fields,
     * which later callbacks read. The two requests are started here, so the categories, and
     * through them the first product page, load as soon as the header exists.
     */
    private void addHandView() {
        inflater = LayoutInflater.from(this);
        headView = inflater.inflate(R.layout.lay_travel, null);
        banner = headView.findViewById(R.id.banner);
        LinearLayout food = headView.findViewById(R.id.food);
        LinearLayout type = headView.findViewById(R.id.type);
        LinearLayout location = headView.findViewById(R.id.location);
        LinearLayout seq = headView.findViewById(R.id.seq);
        tv_classify = headView.findViewById(R.id.classify);
        tv_childtype = headView.findViewById(R.id.childtype);
        tv_market = headView.findViewById(R.id.market);
        tv_sequence = headView.findViewById(R.id.sequence);
        lay_item = headView.findViewById(R.id.lay_item);
        food.setOnClickListener(this);
        type.setOnClickListener(this);
        location.setOnClickListener(this);
        seq.setOnClickListener(this);
        GetSystemAD();
        GetShopClasses();


    }

    /**
     * Rebuilds the dynamic tab row from categoryList, starting at index 1, so entry 0 never gets a
     * tab. Each tab gets an equal share of the screen width. For example, with 5 categories the
     * loop makes tabs 1 to 4, each screenWidth / 4 wide. With 0 or 1 entries the loop body never
     * runs, so the division by size - 1 is never reached. Each tap stores the tapped index,
     * re-runs this method to recolour the tabs and reloads page 1 for that category.
     */
    void addItems() {

        lay_item.removeAllViews();
        for (int i = 1; i < categoryList.size(); i++) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.item_category_type, null);
            view.setTag(i);
            LinearLayout food = view.findViewById(R.id.food);
            ViewGroup.LayoutParams layoutParams = food.getLayoutParams();
            layoutParams.width = Tools.getScreenWidth(activity) / (categoryList.size() - 1);
            food.setLayoutParams(layoutParams);

            TextView tv_classify = view.findViewById(R.id.classify);
            tv_classify.setText(categoryList.get(i).getTypename());
            // The tab whose index equals selectPos gets the highlight colour; every other tab gets
            // the plain colour.
            if (selectPos == i) {
                selectPos((TextView) tv_classify, 1);
            } else {
                selectPos((TextView) tv_classify, 2);
            }
            food.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the position is kept as the tag of the item view, not of the clicked layout
                    typeid = categoryList.get(Integer.valueOf(view.getTag().toString())).getTypeid();
                    selectPos = Integer.valueOf(view.getTag().toString());
                    addItems();
                    page = 1;
                    GetTravelProductList();

                }
            });
            lay_item.addView(view);
        }

    }

    /**
     * Feeds the logo of each banner entry to the banner in list order and starts auto-play, which
     * moves on every 2000 ms. The click listener is empty, so taps on the banner do nothing.
     */
    private void initBanner(final List<HBannerBean> hBannerList) {
        List images = new ArrayList<>();
        for (HBannerBean hBannerBean : hBannerList) {
            images.add(hBannerBean.getLogo());
        }
        // 设置内置样式
        banner.setBannerStyle(1);
        //设置图片加载器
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

    /**
     * A mode of 1 paints the label in the highlight colour; any other value paints it in the plain
     * grey.
     */
    public void selectPos(TextView textview, int i) {
        if (i == 1) {
            textview.setTextColor(getResources().getColor(R.color.bg_title));
        } else {
            textview.setTextColor(getResources().getColor(R.color.tv_9));
        }
    }


    @Override
    public int setlayout() {
        return R.layout.activity_travel_information;
    }

    int page = 1;


    /**
     * Fades the title bar in as the banner scrolls out of view. The alpha is the scrolled distance
     * as a share of the banner height, scaled to 0 to 255. For example, with a banner 400 px high
     * and total = 100, the alpha is 100 / 400 * 255 = 63.75, cut to 63. At the banner height or
     * beyond it is fully opaque. Nothing changes while the banner height is still 0, before
     * layout.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // total is a running sum of the vertical deltas since the listener was added, so it
            // tracks the list's scroll offset.
            total = total + dy;

            int bgHeight = banner.getHeight();
            if (bgHeight > 0) {
                if (total < 0) {
                    rlRoot.getBackground().mutate().setAlpha(0);
                } else if (total < bgHeight) {
                    Float f1 = new Float(total);
                    Float f2 = new Float(bgHeight);
                    int fl = (int) ((f1 / f2) * 255);

                    rlRoot.getBackground().setAlpha(fl);
                } else {
                    rlRoot.getBackground().setAlpha(255);
                }
            }

        }
    };

    /**
     * Holds the categoryList index of the highlighted dynamic tab. The value -1 means none is
     * highlighted until the categories arrive.
     */
    int selectPos = -1;  //记录选中哪个
    int total = 0;

    /**
     * The four fixed header tabs map to categoryList indexes 1 to 4. Each case first checks that
     * its index exists, then highlights only its own label, sets typeid and reloads page 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.food:
                if (categoryList.size() < 2) break;
                selectPos(tv_classify, 1);
                selectPos(tv_childtype, 2);
                selectPos(tv_market, 2);
                selectPos(tv_sequence, 2);
                typeid = categoryList.get(1).getTypeid();
                page = 1;
                GetTravelProductList();
                break;
            case R.id.type:
                if (categoryList.size() < 3) break;
                selectPos(tv_classify, 2);
                selectPos(tv_childtype, 1);
                selectPos(tv_market, 2);
                selectPos(tv_sequence, 2);
                typeid = categoryList.get(2).getTypeid();
                page = 1;
                GetTravelProductList();
                break;
            case R.id.location:
                if (categoryList.size() < 4) break;
                selectPos(tv_classify, 2);
                selectPos(tv_childtype, 2);
                selectPos(tv_market, 1);
                selectPos(tv_sequence, 2);
                typeid = categoryList.get(3).getTypeid();
                page = 1;
                GetTravelProductList();
                break;
            case R.id.seq:
                if (categoryList.size() < 5) break;
                selectPos(tv_classify, 2);
                selectPos(tv_childtype, 2);
                selectPos(tv_market, 2);
                selectPos(tv_sequence, 1);
                typeid = categoryList.get(4).getTypeid();
                page = 1;
                GetTravelProductList();
                break;
            case R.id.tv_title:
                // The title acts as a search entry and opens the search screen.
                startActivity(intent = new Intent(getApplicationContext(), HomeSeacherActivity.class));
                break;
        }


    }

    /**
     * 获取系统广告
     */
    public void GetSystemAD() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // The shop type comes from the extra in the launching Intent. userid is sent only when a
        // non-empty one is saved.
        map.put("shoptype", getIntent().getStringExtra("shoptype"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }

        Requrst.Requset(AppHttpUrl.GetSystemAD, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject json = new JSONObject(result);
                    // A status of 0 carries the banner list in result. A status of -97 clears the
                    // saved userid and opens the login screen. Any other status shows the result
                    // text as a message.
                    switch (json.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type1 = new TypeToken<List<HBannerBean>>() {
                            }.getType();
                            List<HBannerBean> adtBeanList = new ArrayList<>();
                            adtBeanList = gson.fromJson(json.getString("result"), type1);
                            initBanner(adtBeanList);
                            break;
                        case -97: //重新登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This is reached even when the JSON fails to parse, because the exception is
                // caught above, so the dialog always closes after a reply.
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
     * 获取分类
     */
    public void GetShopClasses() {

        HashMap<String, String> map = new HashMap<>();
        // Categories are always requested for shop type 7, unlike the banner, which uses the type
        // from the Intent.
        map.put("shoptype", "7");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }

        Requrst.Requset(AppHttpUrl.GetShopClasses, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject json = new JSONObject(result);
                    switch (json.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type1 = new TypeToken<List<TypeBean>>() {
                            }.getType();

                            // This replaces the whole list, so the four fixed labels, the dynamic
                            // tabs and the tab clicks all read the newest reply. Each label below
                            // is filled only if its index exists.
                            categoryList = gson.fromJson(json.getString("result"), type1);
                            if (categoryList.size() >= 2) {
                                tv_classify.setText(categoryList.get(1).getTypename());
                            }
                            if (categoryList.size() >= 3) {
                                tv_childtype.setText(categoryList.get(2).getTypename());
                            }
                            if (categoryList.size() >= 4) {
                                tv_market.setText(categoryList.get(3).getTypename());
                            }
                            if (categoryList.size() >= 5) {
                                tv_sequence.setText(categoryList.get(4).getTypename());
                            }

                            // The first usable category, index 1, becomes the default filter. Its
                            // tab is highlighted, and the product request that follows loads it.
                            if (categoryList.size() > 1) {
                                typeid = categoryList.get(1).getTypeid();
                                selectPos = 1;
                            }
                            addItems();
                            GetTravelProductList();
                            break;
                        case -97: //重新登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });

    }

    /**
     * Holds only the most recent page received; each reply replaces it before it is handed to the
     * adapter.
     */
    List<TravelBean> travelList = new ArrayList<>();

    /**
     * 获取旅游信息产品列表
     */
    public void GetTravelProductList() {
        // The loading flag set by the load-more listener is cleared when the reply or the error
        // arrives.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // typeid is still empty if this runs before the categories have arrived, for example on a
        // refresh.
        map.put("typeid", typeid);
        map.put("page", page + "");

        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }

        Requrst.Requset(AppHttpUrl.GetTravelProductList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                Log.e(">>typeid>>>", typeid);

                try {
                    JSONObject json = new JSONObject(result);
                    switch (json.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type1 = new TypeToken<List<TravelBean>>() {
                            }.getType();
                            travelList = gson.fromJson(json.getString("result"), type1);
                            // Page 1 replaces the adapter's rows, and later pages are appended. A
                            // hasNext of 0 tells the adapter there is nothing more to load.
                            if (page == 1) {
                                adapter.setDatas(travelList);
                            } else {
                                adapter.addDatas(travelList);
                            }
                            if (json.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }

                            break;
                        case -97: //重新登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.setLoadingMore(false);
                dismissProgressDialog();

            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page again. Page 1 is left as it is.
                if (page > 1) page--;
                dismissProgressDialog();
                showToast(e.toString());
            }
        });

    }


}
