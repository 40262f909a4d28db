/*
 * Shows a paged list of shops for one shop type, with an ad banner and four filter buttons in a
 * list header. init reads the shop type and builds the header, which also requests the banner ads.
 * It then sets up swipe refresh, the adapter with load-more and a scroll listener, and requests
 * page one. onActivityResult stores the values returned by the filter screens and reloads from
 * page one, and GetShopList sends every filter value with the page number. A reply is applied only
 * if it answers the latest list request: page 1 replaces the rows, and later pages append only
 * shops not already shown.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.WebActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.HBannerBean;
import com.alvatix.tangsw.bean.ShopBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.GlideImageLoader;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends AActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Holds the shops parsed from the most recent successful list reply, that is one page only;
     * the adapter keeps the rows that have built up.
     */
    private List<ShopBean> shopList=new ArrayList<>();
    private LayoutInflater inflater;
    private View headView;
    private Banner banner ;
    TextView tv_classify, tv_childtype, tv_market, tv_sequence;
    ProductAdapter adapter;
    Intent intent;
    /**
     * Filter values that GetShopList sends on every request. shoptype comes from the launching
     * intent and can be replaced by the food picker; type1, marketid, submarketid and ord are
     * filled from picker results.
     */
    String shoptype="",type1="",type2="",marketid="",submarketid="",ord="",searchkey="";
    /**
     * 1-based page number sent with each list request; it is reset to 1 on refresh or filter
     * change and raised by load-more.
     */
    int page=1;
    /**
     * Running vertical scroll offset in pixels, the sum of every dy seen by onScrolled; it drives
     * the title bar's alpha.
     */
    int total = 0;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    int listRequest = 0;
    @Override
    public void init() {
        tvTitle.setOnClickListener(this);
        // Must be read before addHandView, which compares shoptype to pick the header label.
        // getExtras returns null when no extras were sent, so the launcher has to supply the
        // shoptype extra.
        shoptype = getIntent().getExtras().getString("shoptype");

        // Starts the title bar fully transparent over the banner; mutate keeps the alpha change
        // from spreading to other views that share this background drawable.
        rlRoot.getBackground().mutate().setAlpha(0);

        // The header view has to exist before it is given to the adapter below.
        addHandView();

        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; the progress dialog shown by each request
                // signals the loading instead.
                srf.setRefreshing(false);
                // Going back to page 1 makes the reply replace the rows rather than append to
                // them.
                page = 1;
                GetShopList();
                GetSystemAD();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Draws half-dp dividers in the line colour between rows.
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL, UiUtil.dp2px(getApplicationContext(), .5f), getResources().getColor(R.color.line)));

        adapter = new ProductAdapter(getApplication());
        adapter.setHeaderView(headView);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                // Marks a page load as in progress; the list reply or error clears it. page is
                // raised before the request so that GetShopList sends the next page number.
                adapter.setLoadingMore(true);
                page++;
                GetShopList();
            }
        });
        rv.addOnScrollListener(mOnScrollListener);

        // Only the list is requested here; the banner ads were already requested by addHandView.
        GetShopList();
    }

    /**
     * Inflates the list header that holds the banner and four filter buttons. It wires the buttons
     * to onClick, shows the label for the shop type code and starts the banner ad request.
     */
    private void addHandView() {
        inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the adapter, not a layout, hosts this view as its
        // header.
        headView = inflater.inflate(R.layout.lay_head, null);
        banner = (Banner) headView.findViewById(R.id.banner);


        LinearLayout lay_food = (LinearLayout) headView.findViewById(R.id.food);
        LinearLayout lay_type = (LinearLayout) headView.findViewById(R.id.type);
        LinearLayout lay_location = (LinearLayout) headView.findViewById(R.id.location);
        LinearLayout lay_sequence = (LinearLayout) headView.findViewById(R.id.seq);

        tv_classify = (TextView) headView.findViewById(R.id.classify);
        tv_childtype = (TextView) headView.findViewById(R.id.childtype);
        tv_market = (TextView) headView.findViewById(R.id.market);
        tv_sequence = (TextView) headView.findViewById(R.id.sequence);

        lay_food.setOnClickListener(this);
        lay_type.setOnClickListener(this);
        lay_location.setOnClickListener(this);
        lay_sequence.setOnClickListener(this);
        // Shop type codes without a case here, such as 7 or 9, leave the layout's default label.
        if(shoptype.equals("1")){
            tv_classify.setText("酒店");
        }else if(shoptype.equals("2")){
            tv_classify.setText("美食");
        }else if(shoptype.equals("3")){
            tv_classify.setText("休闲娱乐");
        }else if(shoptype.equals("4")){
            tv_classify.setText("外卖");
        }else if(shoptype.equals("5")){
            tv_classify.setText("女人帮");
        }else if(shoptype.equals("6")){
            tv_classify.setText("民宿");
        }else if(shoptype.equals("8")){
            tv_classify.setText("生活教育");
        }else if(shoptype.equals("10")){
            tv_classify.setText("精品特产");
        }else if(shoptype.equals("11")){
            tv_classify.setText("家装建材");
        }
        GetSystemAD();
    }

    /**
     * Gives the banner each ad's logo URL in order and makes a tap open that ad's target. The ad
     * list is captured so that click positions map back to the same ads.
     */
    private void initBanner(final List<HBannerBean> hBannerList) {
        List<String> stringList=new ArrayList<>();
        for (HBannerBean bean:hBannerList){
            stringList.add(bean.getLogo());
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(stringList);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Autoplay moves to the next image every 2000 ms.
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is read as 1-based, so position 1 reads the first ad. Target
                // type 2 opens a shop, 3 a product and 4 a web page with the target as its URL;
                // any other type does nothing.
                if(hBannerList.get(position-1).getTargettype().equals("2")){
                    Intent intent = new Intent(getApplicationContext(), BusinessDetailActivity.class);
                    intent.putExtra("shopid", hBannerList.get(position-1).getTarget());
                    startActivity(intent);
                }else if(hBannerList.get(position-1).getTargettype().equals("3")){
                    Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                    intent.putExtra("productid", hBannerList.get(position-1).getTarget());
                    startActivity(intent);
                }else if(hBannerList.get(position-1).getTargettype().equals("4")){
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("url", hBannerList.get(position-1).getTarget());
                    startActivity(intent);
                }
            }
        });
        banner.start();
    }

    @Override
    public int setlayout() {
        return R.layout.activity_product_list;
    }
    @Override
    public void onClick(View v) {
        // Each picker is started with its own request code (1 food category, 2 type, 3 location, 4
        // sort), and onActivityResult uses that code to choose which filter to update. The title
        // opens search without asking for a result.
        switch (v.getId()){
            case R.id.tv_title:// 搜索
                intent=new Intent(getApplicationContext(), HomeSeacherActivity.class);
                startActivity(intent);
                break;
            case R.id.food:// 美食分类
                intent=new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,1);
                break;
            case R.id.type:// 类型
                intent=new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type",2);
                // The type picker also receives the current shop type.
                intent.putExtra("shoptype",shoptype);
                startActivityForResult(intent,2);
                break;
            case R.id.location:// 位置
                intent=new Intent(getApplicationContext(), BusinessLocationActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,3);
                break;
            case R.id.seq:// 排序
                intent=new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type",3);
                startActivityForResult(intent,4);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data changes nothing and triggers no reload.
        if (data == null)return;
        if (requestCode == 1) {//美食返回
            // Request 1 replaces the shop type itself, so both the next list request and the row
            // click routing in onBind use the new value.
            tv_classify.setText(data.getStringExtra("text"));//美食 shoptype
            shoptype = data.getStringExtra("id");
            adapter.notifyDataSetChanged();
        }else if (requestCode == 2) {//类型
            tv_childtype.setText(data.getStringExtra("text"));//类型 type1
            type1 = data.getStringExtra("id");
        }else if (requestCode == 3) {//位置 marketid submarketid
            tv_market.setText(data.getStringExtra("text1"));//位置 一级位置
            marketid = data.getStringExtra("id");
            // The location picker returns both a market id and a sub-market id.
            submarketid = data.getStringExtra("id2");
        }else if (requestCode == 4) {//排序
            tv_sequence.setText(data.getStringExtra("text"));//排序
            ord = data.getStringExtra("id");
        }
        // Any returned filter restarts at page 1, so the reply replaces the current rows.
        page=1;
        GetShopList();
    }

    /**
     * Fades the title bar background in as the list scrolls across the banner.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            total += dy;
            int bannerHeight = banner.getHeight();
            // A banner that has not been laid out yet has zero height; skipping it then avoids
            // dividing by zero.
            if (bannerHeight > 0) {
                if (total < 0) {
                    rlRoot.getBackground().mutate().setAlpha(0);
                } else if (total < bannerHeight) {
                    // Alpha grows in step with the scroll: with a 300 px banner and a total of
                    // 150, 150/300*255 gives 127.
                    int i = (int) ((new Float(total)/new Float(bannerHeight))*255);
                    rlRoot.getBackground().setAlpha(i);
                } else {
                    // Past the banner's height the bar stays fully opaque.
                    rlRoot.getBackground().setAlpha(255);
                }
            }

        }
    };
    /**
     * Binds ShopBean rows into item_product views and wraps the header view in a holder. Data,
     * header and load-more calls come from BaseRecyclerAdapter.
     */
    public class ProductAdapter extends BaseRecyclerAdapter< ShopBean,ProductAdapter.HomeView> {
        Context context;
        LayoutInflater inflater;
        public ProductAdapter(Context con) {
            super(con);
            context=con;
            inflater = LayoutInflater.from(con);
        }
        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_product, parent, false));
        }

        @Override
        public void onBind(HomeView viewHolder, int realPosition, final ShopBean data) {
            Glide.with(getApplicationContext()).load(data.getLogo()).into(viewHolder.logo);
            viewHolder.name.setText(data.getShopname());
            viewHolder.type.setText(data.getTypename());
            // Stars must be empty or parse as a float. An empty value clears both the rating and
            // the score text.
            if(!"".equals(data.getStars())){
                viewHolder.ratingBar.setRating(Float.valueOf(data.getStars()));
                viewHolder.level.setText(Float.valueOf(data.getStars())+"分");
            } else {
                viewHolder.ratingBar.setRating(0);
                viewHolder.level.setText("");
            }

            viewHolder.address.setText(data.getDistance());
            // The discount badge appears only when the flag is "1"; a discount of 8.5, for
            // example, shows as 8.5折.
            if (data.getIsshowvipdiscount().equals("1")){
                viewHolder.tv_zhe.setVisibility(View.VISIBLE);
                viewHolder.tv_zhe.setText(data.getVipdiscount()+"折");
            }else{
                viewHolder.tv_zhe.setVisibility(View.GONE);
            }
            // Hidden first because holders are reused; without this, a recycled row could keep the
            // icon from an earlier shop.
            viewHolder.iv1.setVisibility(View.GONE);
            if (data.getIsshowonlineview()!=null && data.getIsshowonlineview().equals("1")){
                viewHolder.iv1.setVisibility(View.VISIBLE);
            }
            viewHolder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing follows the activity's current shoptype, not the row: type 4 opens
                    // the takeout screen, and every other type opens the shop detail.
                    if (shoptype.equals("4")){
                        Intent intent=new Intent(getApplicationContext(), TakeOutActivity.class);
                        intent.putExtra("shopid",data.getShopid());
                        // The adapter was built with the application context, and starting an
                        // activity from a context that is not an activity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else{
                        Intent intent=new Intent(context, BusinessDetailActivity.class);
                        intent.putExtra("shopid",data.getShopid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }
        @Override
        public HomeView onCreateHead(View headView) {
            return new HomeView(headView);
        }
        public class HomeView  extends RecyclerView.ViewHolder {
            ImageView iv1,logo;
            TextView name,tv_zhe,level,address,type;
            RatingBar ratingBar;
            LinearLayout lay;
            public HomeView(View itemView) {
                super(itemView);
                iv1=(ImageView)itemView.findViewById(R.id.iv1);
                logo=(ImageView)itemView.findViewById(R.id.logo);
                name=(TextView)itemView.findViewById(R.id.name);
                ratingBar=(RatingBar)itemView.findViewById(R.id.ratingBar);
                level=(TextView)itemView.findViewById(R.id.level);
                address=(TextView)itemView.findViewById(R.id.address);
                type=(TextView)itemView.findViewById(R.id.tv_type);
                tv_zhe=(TextView)itemView.findViewById(R.id.tv_zhe);
                lay=(LinearLayout)itemView.findViewById(R.id.lay);
            }
        }
    }

    /**
     * Requests the current page with every filter, the stored location and, when a user is logged
     * in, the user id. Each call takes a new request id, so replies to calls that were superseded
     * are dropped after their progress dialog closes.
     */
    public void GetShopList() {
        final int requestId = ++listRequest;
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put ( "longitude" , MySharedPreference.get ( "longitude" , "" , getApplicationContext () ) );
        map.put ( "latitude" , MySharedPreference.get ( "latitude" , "" , getApplicationContext () ) );
        map.put("shoptype", shoptype);
        map.put ( "type1" , type1 );
        map.put ( "type2" , type2 );
        map.put ( "marketid" , marketid );
        map.put ( "submarketid" , submarketid );
        map.put ( "ord" , ord );
        map.put ( "searchkey" , searchkey );
        map.put ( "page" , page+""  );
        // userid is sent only when a non-empty value is stored.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))){
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset( AppHttpUrl.GetShopList , map , new Requrst.CallBack () {
            @Override
            public void onSuccess(String stringResult) {
                Log.e(">>返回参数>>>", stringResult);
                // A reply to an older call, for example id 2 arriving after call 3 has started,
                // only closes its dialog.
                if (requestId != listRequest) {
                    dismissProgressDialog();
                    return;
                }
                // Clears the loading flag when the reply arrives, so a later scroll can trigger
                // the next page.
                adapter.setLoadingMore(false);
                try {
                    JSONObject jsonObjectCoupon = new JSONObject ( stringResult );
                    int result = jsonObjectCoupon.getInt ( "status" );
                    // Status 0 carries the shop list in result; -97 clears the stored user id and
                    // opens login; any other status shows result as a message.
                    switch (result) {
                        case 0:
                            Gson gson = new Gson();
                            java.lang.reflect.Type typeDevice = new TypeToken<List<ShopBean>>() {}.getType();
                            shopList = gson.fromJson(jsonObjectCoupon.getString("result"),typeDevice);
                            // Keeps from the new page only the shops whose shopid is not already
                            // in the adapter; new ids 5, 6 and 7 against shown ids 3, 4 and 5
                            // leave 6 and 7.
                            List<ShopBean> existList = adapter.getDatas();
                            List<ShopBean> list=new ArrayList<>();
                            if (existList != null && existList.size() > 0) {
                                for (int j = 0; j < shopList.size(); j++) {
                                    boolean isRepeat=false;
                                    for (int i = 0; i < existList.size(); i++) {
                                        if (shopList.get(j).getShopid().equals(existList.get(i).getShopid())){
                                            isRepeat=true;
                                            break;
                                        }
                                    }
                                    if (!isRepeat){
                                        list.add(shopList.get(j));
                                    }

                                }

                            }
                            // Page 1 replaces every row with the unfiltered reply; later pages
                            // append only the filtered new shops.
                            if (page==1){
                                adapter.setDatas(shopList);
                            }else{
                                adapter.addDatas(list);
                            }
                            // hasNext 0 marks the last page; any other value tells the adapter
                            // another page exists.
                            if ( jsonObjectCoupon.getInt ( "hasNext" ) == 0 ) {//0没有
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext() );
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast( jsonObjectCoupon.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog closes even when parsing the reply throws.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // The dialog dismissal and the toast come before the staleness check, so they
                // happen for every failed call.
                dismissProgressDialog();
                showToast(e.toString());
                if (requestId != listRequest) return;
                adapter.setLoadingMore(false);
                // The failed page is requested again by the next load-more.
                if (page > 1) page--;
            }
        } );
    }

    /**
     * Requests the banner ads for the current shop type and passes them to initBanner on success.
     * Status codes are handled as in GetShopList, but there is no check for stale replies.
     */
    public void GetSystemAD() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shoptype", shoptype);
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))){
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetSystemAD, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String stringResult) {
                Log.e(">>返回参数>>>", stringResult);
                try {
                    JSONObject jsonObjectCoupon = new JSONObject(stringResult);
                    int result = jsonObjectCoupon.getInt("status");
                    switch (result) {
                        case 0:
                            Gson gson = new Gson();
                            java.lang.reflect.Type typeDevice = new TypeToken<List<HBannerBean>>() {
                            }.getType();
                            List<HBannerBean> bannerBeanList = new ArrayList<>();
                                bannerBeanList = gson.fromJson(jsonObjectCoupon.getString("result"), typeDevice);

                            initBanner(bannerBeanList);

                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonObjectCoupon.getString("result"));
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
