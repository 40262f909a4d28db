/*
 * Drives the home screen: a RecyclerView of nearby shops whose header holds a banner, a paged grid
 * of modules, a horizontal activity list, a group-buy list and VIP packages. configViews builds
 * the header through addHandView before attaching the shop adapter; the header's setup also starts
 * the VIP, index and group-buy requests. Requests read the stored userid, longitude and latitude
 * from MySharedPreference and fall back to fixed default coordinates. A granted location
 * permission starts a one-shot location fix that saves coordinates and calls refreshData, as does
 * a successful login. A scroll listener fades the title bar's background in as the banner scrolls
 * away.
 */
package com.alvatix.tangsw.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.base.adapter.recycleview.BaseAdapter;
import com.alvatix.base.adapter.recycleview.BaseViewHolder;
import com.alvatix.base.adapter.recycleview.SimpleRecycleViewAdapter;
import com.alvatix.base.utils.ContextKeep;
import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.WebActivity;
import com.alvatix.tangsw.activity.home.BusinessDetailActivity;
import com.alvatix.tangsw.activity.home.DayActivityActivity;
import com.alvatix.tangsw.activity.home.GroupActivity;
import com.alvatix.tangsw.activity.home.HomeSeacherActivity;
import com.alvatix.tangsw.activity.home.IntegralActivity;
import com.alvatix.tangsw.activity.home.MessageListActivity;
import com.alvatix.tangsw.activity.home.NearProductActivity;
import com.alvatix.tangsw.activity.home.ProductDetailActivity;
import com.alvatix.tangsw.activity.home.SetMealActivity;
import com.alvatix.tangsw.activity.home.TakeOutActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.mine.BuyVipActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.GroupAdapter2;
import com.alvatix.tangsw.adapter.HomeHorizonalAdapter;
import com.alvatix.tangsw.adapter.HomeTagAdapter;
import com.alvatix.tangsw.adapter.HomeViewPageAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.GroupBean;
import com.alvatix.tangsw.bean.HBannerBean;
import com.alvatix.tangsw.bean.HModelBean;
import com.alvatix.tangsw.bean.Homes;
import com.alvatix.tangsw.bean.ShopBean;
import com.alvatix.tangsw.bean.SystemVipListBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.activity.meal.MealProDetailsActivity;
import com.alvatix.tangsw.second.activity.store.StoreProListActivity;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.ProductJSON;
import com.alvatix.tangsw.second.bean.rec.meal.MealProListRec;
import com.alvatix.tangsw.second.bean.req.meal.MealProListReq;
import com.alvatix.tangsw.service.LocationService;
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

/**
 * 首页
 */
public class OneFragment extends BaseFragment implements OnClickListener, ViewPager.OnPageChangeListener {
    private TextView tvTitle;
    private ImageView ivL;
    private SwipeRefreshLayout srf;
    private RecyclerView rv;
    private ImageView ivR;
    private TextView tvL;
    private RelativeLayout rlRoot;
    private LayoutInflater inflater;
    /**
     * Number of grid pages, recomputed by initViewPag as ceil(listDatas.size() / mPageSize).
     */
    private int totalPage;
    /**
     * Items per grid page; passed with the page index to every HomeTagAdapter that initViewPag
     * creates.
     */
    private int mPageSize = 10;//每页显示的最大的数量
    private RequestManager manager;
    /**
     * Modules from the index response. GetIndex clears and refills this same instance rather than
     * replacing it, because every HomeTagAdapter is given this list.
     */
    private List<HModelBean> listDatas = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * One inflated GridView per grid page, handed to HomeViewPageAdapter; initViewPag empties and
     * rebuilds it on each index load.
     */
    private List<View> viewPagerList = new ArrayList<>();//GridView作为一个View对象添加到ViewPager集合中
    private String[] tagName = {"\u65c5\u6e38\u8d44\u8baf", "\u7f8e\u98df", "\u4f11\u95f2\u5a31\u4e50", "\u5916\u5356",
            "\u5973\u4eba\u5e2e", "\u6c11\u5bbf", "\u9152\u5e97", "\u519c\u5bb6\u4e50", "\u7cbe\u54c1\u7279\u4ea7",
            "\u5bb6\u88c5\u5efa\u6750", "\u751f\u6d3b\u670d\u52a1"};
    private Integer[] tagPic = {R.mipmap.icon_lycx, R.mipmap.icon_ms_3x, R.mipmap.icon_xxyl, R.mipmap.icon_wm,
            R.mipmap.icon_nrb, R.mipmap.icon_ms, R.mipmap.icon_jd, R.mipmap.icon_njl, R.mipmap.icon_jptc,
            R.mipmap.icon_jzjc, R.mipmap.icon_shfw};
    /**
     * One indicator dot per grid page, recreated by initViewPag and recoloured by
     * setImageBackground.
     */
    private ImageView[] ivPoints;
    HomeViewPageAdapter homeViewPageAdapter;
    private ViewGroup points;
    /**
     * Index of the grid page last reported by onPageSelected.
     */
    private int currentPage;
    /**
     * Page size sent as a string with the group-buy request; pageNo is reset to 1 by refreshData.
     */
    String pageSize = "10";
    int pageNo = 1;
    List<GroupBean> dateList = new ArrayList<>();
    private RecyclerView recycler_vip;
    private SimpleRecycleViewAdapter<SystemVipListBean> vipAdapter;
    /**
     * VIP packages with hasProduct true. vipAdapter is built over this exact list, so
     * GetSystemVipList refills it in place and then calls notifyDataSetChanged.
     */
    List<SystemVipListBean> vipList = new ArrayList<>();
    private RecyclerView hrv2;
    private CardView cdNotification;
    private LinearLayout lay_home_tangseng;
    private LinearLayout lay_home_jifen;
    private LinearLayout lay_home_jifen_and_tangseng;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_one;
    }

    @Override
    protected void findViews() {
        // Binds title-bar views from the fragment layout. cdNotification and tvMsgCount must be
        // set here before configViews and GetIndex use them.
        tvTitle = (TextView) findById(R.id.tv_title);
        ivL = (ImageView) findById(R.id.iv_l);
        srf = (SwipeRefreshLayout) findById(R.id.srf);
        rv = (RecyclerView) findById(R.id.rv);
        ivR = (ImageView) findById(R.id.iv_r);
        cdNotification = (CardView) findById(R.id.cd_notification);
        tvMsgCount = (TextView) findById(R.id.tv_msg_count);
        tvL = (TextView) findById(R.id.tv_l);
        rlRoot = (RelativeLayout) findById(R.id.rl_root);


        // Both clicks are dispatched by the switch in onClick.
        tvTitle.setOnClickListener(this);
        ivR.setOnClickListener(this);
    }


    @Override
    protected void configViews() {
        // Runs first so the permission request and the notification card appear as soon as the
        // screen is built.
        checkPermission();
        inflater = LayoutInflater.from(getActivity());
        // mutate gives this view its own drawable state, so the alpha change does not reach other
        // views sharing the background. Alpha 0 leaves the bar transparent until the scroll
        // listener raises it.
        rlRoot.getBackground().mutate().setAlpha(0);
        tvL.setVisibility(View.VISIBLE);
        ivR.setVisibility(View.VISIBLE);
        ivR.setImageResource(R.mipmap.icon_message);
        ivL.setVisibility(View.GONE);
        tvL.setText("安吉");
        // Must run before the adapter gets headView below; it also creates horAdapter and
        // groupAdapter, which the success callbacks of GetIndex and groupData use.
        addHandView();
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; the requests started by refreshData show
                // the progress dialog instead.
                srf.setRefreshing(false);
                refreshData();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, UiUtil.dp2px(getActivity(), 0.5f), this.getResources().getColor(R.color.line)));
        adapter = new ProductAdapter(getActivity());
        adapter.setHeaderView(headView);
        rv.setAdapter(adapter);
        // No next page is signalled and the load-more callback is empty. The page field is only
        // ever set to 1 here, so each GetShopList call replaces the shop list.
        adapter.setHasNextPage(false);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int currentPage) {

            }
        });
        GetShopList();
        rv.addOnScrollListener(mOnScrollListener);

        // An empty stored userid means nobody is logged in. Login is started for a result, and a
        // RESULT_OK comes back to onActivityResult as REQ_LOGIN, which reloads every list.
        if (MySharedPreference.get("userid", "", MyApplication.getInstance()).equals("")) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQ_LOGIN);
        }
    }

    /**
     * 检查定位权限
     */
    private void checkPermission() {
        // Only coarse location is checked, but both coarse and fine are requested. When coarse is
        // already granted nothing is requested, and cdNotification keeps the visibility it has in
        // the layout.
        if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The card stays visible while the request is pending; permissionCallback hides it.
            cdNotification.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10086);
        }
    }

    /**
     * 权限回调
     */
    public void permissionCallback(Boolean isAgreement) {
        // isAgreement is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed by the if below.
        cdNotification.setVisibility(View.GONE);
        if (isAgreement) {
            //获取当前位置
            locationService = new LocationService(getActivity());
            //注册监听
            locationService.registerListener(mListener);
            //设置定位参数
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            //启动定位
            locationService.start();
        } else {
            // Without permission the default coordinates are stored first, so the requests that
            // refreshData sends carry these values.
            MySharedPreference.save("longitude", "120.155018", getActivity());
            MySharedPreference.save("latitude", "30.300211", getActivity());
            refreshData();
        }
    }


    @Override
    public void onClick(View v) {
        // Search opens without any check; the message icon needs a logged-in user.
        switch (v.getId()) {
            case R.id.tv_title:
                intent = new Intent(getActivity(), HomeSeacherActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_r:
                // An empty stored userid sends the user to login through startLogin, which also
                // writes the empty userid back.
                if ("".equals(MySharedPreference.get("userid", "", getActivity())))
                    startLogin();
                else {
                    intent = new Intent(getActivity(), MessageListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    ViewGroup.LayoutParams params;
    ViewGroup.LayoutParams params2;
    private ProductAdapter adapter;
    private RecyclerView hrv;
    private HomeHorizonalAdapter horAdapter;
    GroupAdapter2 groupAdapter;
    // 图片滚轮
    private Banner banner;
    Homes homes;
    private TextView tvMsgCount;
    private RelativeLayout rlViewPager;
    LinearLayout lay_vip;
    /**
     * Reused by the click handlers that assign it; some handlers declare their own local Intent
     * instead.
     */
    private Intent intent;
    /**
     * Stays null until permission is granted, which is why onDestroy checks it before stopping.
     */
    private LocationService locationService;

    /**
     * 顶部视图
     */
    private View headView;

    private void addHandView() {
        // Inflated without a parent, so the header root's layout_ attributes are not applied here;
        // the adapter places the view as its header.
        headView = inflater.inflate(R.layout.l_home_headview, null);
        banner = (Banner) headView.findViewById(R.id.banner);
        hrv = (RecyclerView) headView.findViewById(R.id.hrv);

        hrv2 = (RecyclerView) headView.findViewById(R.id.hrv2);
        points = (ViewGroup) headView.findViewById(R.id.points);
        viewPager = (ViewPager) headView.findViewById(R.id.viewPager);
        rlViewPager = (RelativeLayout) headView.findViewById(R.id.rl_viewPager);
        lay_vip = (LinearLayout) headView.findViewById(R.id.lay_vip);
        lay_home_jifen = (LinearLayout) headView.findViewById(R.id.lay_home_jifen);
        lay_home_tangseng = (LinearLayout) headView.findViewById(R.id.lay_home_tangseng);
        lay_home_jifen_and_tangseng = (LinearLayout) headView.findViewById(R.id.lay_home_jifen_and_tangseng);
        recycler_vip = (RecyclerView) headView.findViewById(R.id.recycler_vip);
        // Glide request manager tied to the activity; vipAdapter2 uses it to load product images.
        manager = Glide.with(getActivity());

        vipAdapter = vipAdapter(vipList);
        // Three-column grid; nested scrolling is off so the grid moves with the outer shop list
        // rather than scrolling by itself.
        recycler_vip.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycler_vip.setAdapter(vipAdapter);
        recycler_vip.setNestedScrollingEnabled(false);
        // Started only after vipAdapter exists, because its success path calls
        // vipAdapter.notifyDataSetChanged.
        GetSystemVipList();

        hrv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hrv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.  HORIZONTAL, UiUtil.dp2px(getActivity(), 0.5f), this.getResources().getColor(R.color.line)));
        horAdapter = new HomeHorizonalAdapter(getActivity(),false);
        hrv.setAdapter(horAdapter);
        // Started after horAdapter is set, since the index callback passes the activity list to
        // it.
        GetIndex();
        hrv2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hrv2.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.  HORIZONTAL, UiUtil.dp2px(getActivity(), 0.5f), this.getResources().getColor(R.color.line)));
         groupAdapter = new GroupAdapter2(getActivity());
        hrv2.setAdapter(groupAdapter);
       // Started after groupAdapter is set, since the group-buy callback passes its list to it.
       groupData();
        // The header entries share one pattern: an empty stored userid starts login, otherwise the
        // target screen opens. tv_more2 is the only one that opens without this check.
        lay_vip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(MySharedPreference.get("userid", "", getActivity())))
                    startLogin();
                else {
                    intent = new Intent(getActivity(), BuyVipActivity.class);
                    startActivity(intent);
                }
            }
        });

        headView.findViewById(R.id.tv_more2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NearProductActivity.class);
                startActivity(intent);

            }
        });

        headView.findViewById(R.id.tv_more3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(MySharedPreference.get("userid", "", getActivity()))) {
                    startLogin();
                } else {
                    Intent intent = new Intent(getActivity(), GroupActivity.class);
                    startActivity(intent);

                }
            }
        });
        headView.findViewById(R.id.lay_home_jifen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(MySharedPreference.get("userid", "", getActivity())))
                    startLogin();
                else {
                    Intent intent = new Intent(getActivity(), IntegralActivity.class);
                    startActivity(intent);
                }
            }
        });
        headView.findViewById(R.id.lay_home_tangseng).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(MySharedPreference.get("userid", "", getActivity())))
                    startLogin();
                else {
                    Intent intent = new Intent(getActivity(), StoreProListActivity.class);
                    startActivity(intent);
                }
            }
        });
        headView.findViewById(R.id.tv_more1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(MySharedPreference.get("userid", "", getActivity()))) {
                    startLogin();
                } else {
                    Intent intent = new Intent(getActivity(), DayActivityActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Banner index last clicked, converted to a 0-based index into bannerlist.
     */
    int pos;

    /**
     * bannerlist must be non-null, since the for loop iterates it directly.
     */
    private void initBanner(final List<HBannerBean> bannerlist) {
        // Image URLs are added in bannerlist order, so a click index maps straight back to the
        // same bean.
        List<String> images = new ArrayList<>();
        for (HBannerBean bb : bannerlist)
            images.add(bb.getLogo());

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
                //点击位置从1开始
                pos = position - 1;

                // Target type "2" opens a shop by shopid, "3" a product by productid and "4" a web
                // page by url. Any other type does nothing on click.
                if (bannerlist.get(pos).getTargettype().equals("2")) {
                    Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
                    intent.putExtra("shopid", bannerlist.get(pos).getTarget());
                    startActivity(intent);
                } else if (bannerlist.get(pos).getTargettype().equals("3")) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("productid", bannerlist.get(pos).getTarget());
                    startActivity(intent);
                } else if (bannerlist.get(pos).getTargettype().equals("4")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", bannerlist.get(pos).getTarget());
                    startActivity(intent);
                }

            }
        });

        // Called last, after the images, loader, animation, timing and click handler are
        // configured.
        banner.start();
    }

    /**
     * 显示数据
     */
    private void initViewPag() {
        // The adapter is detached and the dots and pages are cleared, so repeated index loads
        // rebuild the grid from scratch instead of stacking pages.
        viewPager.setAdapter(null);
        points.removeAllViews();
        if (viewPagerList.size() > 0) {
            viewPagerList.removeAll(viewPagerList);
            viewPagerList.clear();
        }

        //一共有多少页
        totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
        for (int i = 0; i < totalPage; i++) {
            final GridView gridView = (GridView) inflater.inflate(R.layout.item_gridview, viewPager, false);
            // Each page's adapter receives the whole module list plus its page index i and the
            // page size.
            gridView.setAdapter(new HomeTagAdapter(getActivity(), listDatas, i, mPageSize));
            viewPagerList.add(gridView);

        }

        //将GridView添加到ViewPager集合
        homeViewPageAdapter = new HomeViewPageAdapter(viewPagerList);
        viewPager.setAdapter(homeViewPageAdapter);
        //初始化小圆点
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            //设置大小
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            // Only the first dot starts selected, matching the page the ViewPager shows after its
            // adapter is set.
            if (i == 0) {//默认选中的第一个小圆点
                imageView.setBackgroundResource(R.drawable.shape_indication_select);
            } else {
                imageView.setBackgroundResource(R.drawable.shape_indication_unselect);
            }
            ivPoints[i] = imageView;

            //布局参数
            LinearLayout.LayoutParams margeParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            margeParams.leftMargin = 20;
            margeParams.rightMargin = 20;
            points.addView(imageView, margeParams);
        }
        /* 设置滑动事件监听 */
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int i) {
        // ivPoints is built before this listener is registered in initViewPag, so the array exists
        // whenever this runs.
        setImageBackground(i);
        currentPage = i; //给当前页赋值
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 改变小圆点的背景图片
     */
    private void setImageBackground(int selectItems) {
        // Exactly one dot, the one at selectItems, gets the selected drawable; every other dot is
        // reset.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.shape_indication_select);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.shape_indication_unselect);
            }
        }
    }

    /**
     * The adapter keeps a reference to list, so callers change the rows by editing that list and
     * notifying the adapter.
     */
    private SimpleRecycleViewAdapter<SystemVipListBean> vipAdapter(final List<SystemVipListBean> list) {
        return new SimpleRecycleViewAdapter<SystemVipListBean>(getActivity(), list, R.layout.item_home_vip) {
            @Override
            public void BindData(BaseViewHolder holder, final SystemVipListBean item, final int position, List<Object> payloads) {
                ViewGroup.LayoutParams params = holder.getView(R.id.item_home_vip_lay).getLayoutParams();
                // A package with products is shown full width at wrap_content height; one whose
                // hasProduct is null or false is collapsed to 0 by 0 and hidden.
                if (item.getHasProduct() != null && item.getHasProduct()) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.getView(R.id.item_home_vip_lay).setVisibility(View.VISIBLE);
                    List<ProductJSON> vipItemList = new ArrayList<>();
                    ImageView ivTitle = (ImageView) holder.getView(R.id.item_home_vip_title);
                    RecyclerView recycler_vipItem = (RecyclerView) holder.getView(R.id.item_home_vip_recycler);
                    // The title image depends only on row position: row 0, row 1, and one shared
                    // image for every later row.
                    if (position == 0) {
                        Glide.with(getActivity()).load(R.mipmap.ic500).into(ivTitle);
                    } else if (position == 1) {
                        Glide.with(getActivity()).load(R.mipmap.ic2000).into(ivTitle);
                    } else {
                        Glide.with(getActivity()).load(R.mipmap.ic5000).into(ivTitle);
                    }
                    // Each bind creates a fresh product list and adapter and starts a product
                    // request for this package, so rebinding a row fetches its products again.
                    final SimpleRecycleViewAdapter<ProductJSON> vipItemAdapter = vipAdapter2(vipItemList, item.getSaleAmount());
                    recycler_vipItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    recycler_vipItem.setAdapter(vipItemAdapter);
                    // getId must hold a decimal integer string, or Integer.valueOf throws
                    // NumberFormatException.
                    reqVipItemData(Integer.valueOf(item.getId()), vipItemAdapter, holder, params);
                    vipItemAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(View view, int i) {
                            // Opens product details with REQ_BUY_VIP_MEAL; onActivityResult checks
                            // only REQ_LOGIN, so results for this code cause no refresh.
                            MealProDetailsActivity.start(getActivity(), REQ_BUY_VIP_MEAL, Integer.valueOf(item.getId()), item.getSaleAmount(), vipItemAdapter.getItem(i).getProductId());
                        }
                    });
                } else {
                    holder.getView(R.id.item_home_vip_lay).setVisibility(View.GONE);
                    params.height = 0;
                    params.width = 0;
                }
                // The tv_empty view is hidden only in the last row.
                if (position == list.size() - 1) {
                    holder.getView(R.id.tv_empty).setVisibility(View.GONE);
                }
                holder.getView(R.id.item_home_vip_lay).setLayoutParams(params);
                holder.getView(R.id.item_home_vip_lay).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click on the package row opens the meal screen with the package id,
                        // title and sale amount as extras.
                        Intent intent = new Intent(getActivity(), SetMealActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title", item.getVipTitle());
                        intent.putExtra("saleAmount", item.getSaleAmount());
                        getActivity().startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * price is the package sale amount, shown for every product in that package. For example,
     * price "500" is displayed as "￥500".
     */
    private SimpleRecycleViewAdapter<ProductJSON> vipAdapter2(final List<ProductJSON> list, final String price) {
        return new SimpleRecycleViewAdapter<ProductJSON>(getActivity(), list, R.layout.item_home_vip_item) {
            @Override
            public void BindData(BaseViewHolder holder, final ProductJSON item, int position, List<Object> payloads) {
                // Uses manager, so addHandView must have created it before any row is bound.
                manager.load(item.getProductLogo()).into((ImageView) holder.getView(R.id.item_home_vip_item_image));
                holder.setText(R.id.item_home_vip_item_title, item.getProductName());
                holder.setText(R.id.item_home_vip_item_price, String.format("￥%s", price));
            }
        };
    }


    public void GetIndex() {

        // Coordinates fall back to the defaults when none are stored. userid is sent only when one
        // is stored.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", MySharedPreference.get("longitude", "120.155018", getActivity()));
        params.put("latitude", MySharedPreference.get("latitude", "30.300211", getActivity()));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity())))
            params.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetIndex, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String bodyInfo) {

                Log.e(">>OneFragment1返回参数>>>", bodyInfo);
                try {
                    JSONObject jo = new JSONObject(bodyInfo);
                    // The response is JSON with a status and a result field. Status 0 carries the
                    // home data, -97 sends the user to login, and for any other status the result
                    // text is shown as a toast.
                    int status = jo.getInt("status");
                    switch (status) {

                        case 0:

                            Gson gs = new Gson();
                            Type type = new TypeToken<Homes>() {
                            }.getType();
                            homes = gs.fromJson(jo.getString("result"), type);
                            initBanner(homes.getBannerlist());
                            // The module pager is hidden when the module list is null or empty,
                            // and shown otherwise.
                            if (homes.getModellist() == null || homes.getModellist().size() == 0) {
                                rlViewPager.setVisibility(View.GONE);
                            } else {
                                rlViewPager.setVisibility(View.VISIBLE);
                            }
                            // listDatas is cleared and refilled, never replaced, because the grid
                            // page adapters hold this instance.
                            if (listDatas.size() > 0)
                                listDatas.clear();
                            if (homes.getModellist() != null)
                                listDatas.addAll(homes.getModellist());
                            // The module list is stored as JSON under ModellistStr, then the grid
                            // is rebuilt from it.
                            MySharedPreference.save("ModellistStr",gs.toJson(listDatas),MyApplication.getInstance());
                            initViewPag();
                            horAdapter.setDatas(homes.getActivityllist());
                            // The unread badge is hidden unless the count is non-empty and not
                            // "0". For example, "3" shows the badge with text 3.
                            tvMsgCount.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(homes.getMessagecount()) && !"0".equals(homes.getMessagecount())) {
                                tvMsgCount.setVisibility(View.VISIBLE);
                                tvMsgCount.setText(homes.getMessagecount());
                            }
                            break;
                        case -97:
                            startLogin();
                            break;
                        default:

                            Tools.showToast(getActivity(), jo.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch, so the dialog closes on every status and also when
                // the JSON fails to parse.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    private void GetSystemVipList() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // Reads the userid through ContextKeep's context rather than the activity, and sends it
        // only when non-empty.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", ContextKeep.getContext())))
            params.put("userid", MySharedPreference.get("userid", "", ContextKeep.getContext()));
        Requrst.Requset(AppHttpUrl.GetSystemVipList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String bodyInfo) {

                Log.e(">>BuyVip1返回参数>>>", bodyInfo);
                try {
                    JSONObject jo = new JSONObject(bodyInfo);
                    int status = jo.getInt("status");
                    switch (status) {
                        case 0:
                            List<SystemVipListBean> list = new ArrayList<>();
                            Gson gs = new Gson();
                            Type type = new TypeToken<List<SystemVipListBean>>() {
                            }.getType();
                            // vipList is cleared and then receives only the packages whose
                            // hasProduct is true, so packages without products never get a row.
                            vipList.clear();
                            list.addAll((List<SystemVipListBean>) gs.fromJson(jo.getString("result"), type));
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getHasProduct() != null && list.get(i).getHasProduct()) {
                                    vipList.add(list.get(i));
                                }
                            }
                            vipAdapter.notifyDataSetChanged();
                            break;
                        case -97:
                            // Clears the userid and starts login without a request code, so
                            // returning from this login does not trigger refreshData through
                            // onActivityResult.
                            MySharedPreference.save("userid", "", ContextKeep.getContext());
                            Intent intent = new Intent(ContextKeep.getContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jo.getString("result"));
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
     * 请求商品
     */
    private void reqVipItemData(final Integer vipId, final SimpleRecycleViewAdapter<ProductJSON> adapter, final BaseViewHolder holder, final ViewGroup.LayoutParams params) {
        new MealProListReq(vipId).doRequest(new MyHttpCallBack<MealProListRec>(getActivity()) {
            @Override
            public void onResult(MealProListRec bean) {
                // An empty product list collapses the package row. A non-empty list, and also a
                // null result, takes the visible branch.
                if (bean.getResult() != null && bean.getResult().size() == 0) {
                    params.height = 0;
                    params.width = 0;
                    holder.getView(R.id.item_home_vip_lay).setVisibility(View.GONE);
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.getView(R.id.item_home_vip_lay).setVisibility(View.VISIBLE);
                }
                // The fetched products replace the contents of the adapter passed in for that row.
                adapter.reloadListView((List) bean.getResult(), true);
            }
        });
    }

    /**
     * Request codes for this fragment's launches; onActivityResult only acts on REQ_LOGIN.
     */
    private static final int REQ_LOGIN = 17;
    private static final int REQ_BUY_VIP_MEAL = 0x0023;


    public void startLogin() {//认证失败去登录
        // Clearing the stored userid makes every login check in this fragment treat the user as
        // logged out.
        MySharedPreference.save("userid", "", getActivity());
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQ_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed login leaves the screen unchanged; only RESULT_OK for REQ_LOGIN
        // reloads the lists.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_LOGIN) {
                refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so Tools.openGPS is called each time the fragment returns while
        // Tools.isOPen reports false.
        if (!Tools.isOPen(getActivity()))
            Tools.openGPS(getActivity());

    }

    @Override
    public void onDestroy() {
        // locationService exists only when permission was granted; mListener may already have
        // unregistered and stopped it after its first fix.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onDestroy();
    }

    int page = 1;

    /**
     * Resets both page counters, then reissues the index, group-buy and shop requests. The VIP
     * package list is not reloaded here.
     */
    public void refreshData() {
        page = 1;
        pageNo = 1;
        GetIndex();
        groupData();
        GetShopList();
    }

    private List<ShopBean> shopList = new ArrayList<>();

    public void GetShopList() {
        // Load-more state is cleared before the request is sent.
        adapter.setLoadingMore(false);
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();

        param.put("longitude", MySharedPreference.get("longitude", "120.155018", getActivity()));
        param.put("latitude", MySharedPreference.get("latitude", "30.300211", getActivity()));
        // ord is always "2"; page is sent as text, for example "1".
        param.put("ord", "2");
        param.put("page", page + "");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity())))
            param.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetShopList, param, new Requrst.CallBack() {
            @Override
            public void onSuccess(String bodyInfo) {
                Log.e(">>OneFragment2返回参数>>>", bodyInfo);
                try {
                    JSONObject jsResult = new JSONObject(bodyInfo);
                    int status = jsResult.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type tsayType = new TypeToken<List<ShopBean>>() {
                            }.getType();
                            shopList = gson.fromJson(jsResult.getString("result"), tsayType);
                            // The first page replaces the adapter's data and later pages append.
                            // For example, page 1 with 10 shops shows exactly those 10.
                            if (page == 1)
                                adapter.setDatas(shopList);
                            else adapter.addDatas(shopList);
                            break;
                        case -97:
                            startLogin();
                            break;
                        default:
                            Tools.showToast(getActivity(), jsResult.getString("result"));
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
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    //拼团
    public void groupData() {
        HashMap<String, String> param = new HashMap<>();
        // userid is always sent here, as an empty string when nobody is logged in.
        param.put("pageNo", pageNo + "");
        param.put("pageSize", pageSize);
        param.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetCollageProductList, param, new Requrst.CallBack() {
            @Override
            public void onSuccess(String bodyInfo) throws JSONException {
                Log.e(">>GroupActivity1返回参数>>>", bodyInfo);
                try {
                    JSONObject jsResult = new JSONObject(bodyInfo);
                    int status = jsResult.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type tsayType = new TypeToken<List<GroupBean>>() {
                            }.getType();
                            // Each success replaces the group-buy list as a whole.
                            dateList = gson.fromJson(jsResult.getString("result"), tsayType);
                            groupAdapter.setDatas(dateList);
                            break;
                        case -97:
                            startLogin();
                            break;
                        default:
                            Tools.showToast(getActivity().getApplicationContext(), jsResult.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // This request never shows the progress dialog, but an error still dismisses
                // whatever dialog is open.
                dismissProgressDialog();
                Tools.showToast(getActivity().getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Running sum of vertical scroll deltas since the listener was attached, used as the list's
     * scroll offset.
     */
    int total = 0;


    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is positive when scrolling down and negative when scrolling up, so total follows
            // the content offset.
            total += dy;
            int heightBanner = banner.getHeight();
            // A banner not yet laid out has height 0; skipping that case avoids dividing by zero.
            if (heightBanner > 0) {
                if (total < 0) {
                    rlRoot.getBackground().mutate().setAlpha(0);
                } else if (total < heightBanner) {
                    // The bar's alpha rises in proportion to how far the banner has scrolled. For
                    // example, banner height 400 and total 100 give ratio 0.25 and alpha 63.75,
                    // cast to 63. At or beyond the banner height it stays fully opaque at 255.
                    float radio = new Float(total) / new Float(heightBanner);
                    float alpha = 255 * radio;
                    rlRoot.getBackground().setAlpha((int) alpha);
                } else {
                    rlRoot.getBackground().setAlpha(255);
                }
            }
        }
    };

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            /**
             * 定位有效则保存当前位置，否则设置成默认位置
             * 刷新数据后销毁定位
             */
            if (bdLocation != null && bdLocation.getLocType() != 167) {
                System.out.println(">>longitude>>>" + bdLocation.getLongitude());
                System.out.println(">>latitude>>>" + bdLocation.getLatitude());
                // "4.9E-324" is the string form of Double.MIN_VALUE; a longitude with that text is
                // also replaced by the defaults instead of being saved.
                if (!("" + bdLocation.getLongitude()).equals("4.9E-324")) {
                    // Coordinates are saved as decimal strings, the same form the requests read
                    // back from MySharedPreference.
                    MySharedPreference.save("longitude", bdLocation.getLongitude() + "", getActivity());
                    MySharedPreference.save("latitude", bdLocation.getLatitude() + "", getActivity());
                } else {
                    MySharedPreference.save("longitude", "120.155018", getActivity());
                    MySharedPreference.save("latitude", "30.300211", getActivity());
                }
            } else {
                MySharedPreference.save("longitude", "120.155018", getActivity());
                MySharedPreference.save("latitude", "30.300211", getActivity());
            }
            // The lists reload with the saved coordinates, and then the listener removes itself,
            // so only the first fix is used.
            refreshData();
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    /**
     * Binds shop beans to item_product rows, and wraps the header view through onCreateHead.
     */
    public class ProductAdapter extends BaseRecyclerAdapter<ShopBean, ProductAdapter.HomeView> {
        Context context;
        LayoutInflater inflater;

        public ProductAdapter(Context con) {
            super(con);
            this.context = con;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_product, parent, false));
        }

        @Override
        public void onBind(HomeView holder, int realPosition, final ShopBean data) {

            // Every field is set on each bind because holders are recycled between shops.
            Glide.with(getActivity()).load(data.getLogo()).into(holder.logo);
            holder.name.setText(data.getShopname());
            holder.type.setText(data.getTypename());
            // An empty stars string clears the rating. Any other value must parse as a
            // float, or Float.valueOf throws NumberFormatException.
            if (!"".equals(data.getStars())) {
                holder.ratingBar.setRating(Float.valueOf(data.getStars()));
                holder.level.setText(Float.valueOf(data.getStars()) + "分");
            } else {
                holder.ratingBar.setRating(0);
                holder.level.setText("");
            }
            holder.address.setText(data.getDistance());
            // getIsshowvipdiscount must not be null, since equals is called on it directly. "1"
            // shows the discount label, for example "8.5" becomes "8.5折".
            if (data.getIsshowvipdiscount().equals("1")) {
                holder.tv_zhe.setVisibility(View.VISIBLE);
                holder.tv_zhe.setText(data.getVipdiscount() + "折");
            } else
                holder.tv_zhe.setVisibility(View.GONE);
            // Reset to GONE first, so a recycled holder never keeps the icon from an earlier shop;
            // it is shown only when the flag is "1".
            holder.iv1.setVisibility(View.GONE);
            if (data.getIsshowonlineview() != null) {
                if (data.getIsshowonlineview().equals("1"))
                    holder.iv1.setVisibility(View.VISIBLE);
            }

            holder.lay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Shop type "4" opens TakeOutActivity; every other type opens the business
                    // detail screen, both with shopid.
                    if(data.getShoptype().equals("4")){
                        intent = new Intent(context, TakeOutActivity.class);
                        intent.putExtra("shopid", data.getShopid());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }else {
                        intent = new Intent(context, BusinessDetailActivity.class);
                        intent.putExtra("shopid", data.getShopid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            });
            holder.tvItemMoods.setText(data.getShopPopularity());
            Log.e("llllllll1", data + "");
            Log.e("llllllll2", "" + data.getShopPopularity());
        }

        @Override
        public HomeView onCreateHead(View vView) {
            // The header reuses HomeView; its field lookups run on the header layout instead of
            // item_product.
            return new HomeView(vView);
        }

        /**
         * Caches the row's child views once per holder so onBind does not search the layout again.
         */
        public class HomeView extends RecyclerView.ViewHolder {
            ImageView iv1;
            ImageView logo;
            TextView name;
            RatingBar ratingBar;
            TextView level;
            TextView address;
            TextView type;
            TextView tv_zhe;
            LinearLayout lay;
            TextView tvItemMoods;

            public HomeView(View v) {
                super(v);
                iv1 = (ImageView) v.findViewById( R.id.iv1);
                logo = (ImageView) v.findViewById(R.id.logo);
                name = (TextView) v.findViewById(R.id.name);
                ratingBar = (RatingBar) v.findViewById(R.id.ratingBar);
                level = (TextView) v.findViewById(R.id.level);
                address = (TextView) v.findViewById(R.id.address);
                type = (TextView) v.findViewById(R.id.tv_type);
                tv_zhe = (TextView) v.findViewById(R.id.tv_zhe);
                lay = (LinearLayout) v.findViewById(R.id.lay);
                tvItemMoods = (TextView) v.findViewById(R.id.tv_item_moods);

            }
        }
    }
}
