/*
 * Lists shops fetched page by page from the shop-list endpoint. Each request sends the longitude
 * and latitude kept in shared preferences and, when one is saved, the user id. init sets up the
 * RecyclerView with ProductAdapter and adds two triggers: pull-to-refresh resets page to 1, and
 * the load-more callback raises it. Both triggers then call GetShopList. The page field is the
 * shared state: page 1 replaces the adapter's rows, later pages append only shops whose ids are
 * not yet shown, and a failed request steps page back. Each row shows a shop's logo, rating,
 * distance and optional VIP discount, and a tap opens a take-out or business screen chosen by shop
 * type.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.HNearlBean;
import com.alvatix.tangsw.bean.ShopBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * 离我最近
 */
public class NearProductActivity extends AActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ProductAdapter adapter;
    /**
     * Page number sent to the server. It starts at 1, rises on load-more, resets to 1 on refresh
     * and drops back by one after a network error.
     */
    int page = 1;
    /**
     * Filled only by GetNearProductList; the rows the adapter shows come from GetShopList instead.
     */
    List<HNearlBean> dateList = new ArrayList<>();
    /**
     * Last page of shops parsed from a response. It is used whole on page 1, and on later pages it
     * is the source of the new items to append.
     */
    private List<ShopBean> shopList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("离我最近");
    }

    @Override
    public void init() {

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        rv.setLayoutManager(llm);
        // Puts a 0.5dp divider in the line colour between the vertical rows.
        rv.addItemDecoration(new DividerItemDecoration(activity, RecyclerView.VERTICAL, UiUtil.dp2px(activity, 0.5f), getResources().getColor(R.color.line)));
        adapter = new ProductAdapter(activity);
        rv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int pager) {//触底自动加载更多
                // Marks the adapter as loading before the request; GetShopList clears the flag
                // again whether the request succeeds, fails or returns bad JSON.
                adapter.setLoadingMore(true);
                page++;
                GetShopList();
            }
        });

        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once, because the progress dialog shown by
                // GetShopList covers the wait instead.
                srf.setRefreshing(false);
                page = 1;
                GetShopList();
            }
        });
        // The first load asks for page 1, the field's starting value.
        GetShopList();

    }
    /**
     * 获取附近商品列表
     */
    private void GetNearProductList() {
        // Empties the stored list before requesting. On status 0 the list is replaced with the
        // parsed HNearlBean items and the next-page flag is set; the adapter's rows are not
        // changed here.
        dateList.clear();
        adapter.setLoadingMore(false);
        showProgressDialog();
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("page", page + "");
        paraMap.put("longitude", MySharedPreference.get("longitude", "", activity));
        paraMap.put("latitude", MySharedPreference.get("latitude", "", activity));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", activity))) {
            paraMap.put("userid", MySharedPreference.get("userid", "", activity));
        }
        Requrst.Requset(AppHttpUrl.GetNearProductList, paraMap, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    switch (obj.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<HNearlBean>>() {
                            }.getType();
                            dateList = gson.fromJson(obj.getString("result"), type);
                            // A hasNext of 0 marks the last page, and any other value lets
                            // load-more fire again.
                            if (obj.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        // Status -97 wipes the saved user id, so later requests leave userid out,
                        // and then opens the login screen.
                        case -97://未登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), obj.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed even after a JSON failure, because the catch block does
                // not return.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });

    }

    /**
     * Turns ShopBean rows into item_product views; header views are wrapped in the same holder
     * type.
     */
    public class ProductAdapter extends BaseRecyclerAdapter<ShopBean, ProductAdapter.HomeView> {
        LayoutInflater inflater;
        Context context;

        public ProductAdapter(Context con) {
            super(con);
            context = con;
            inflater = LayoutInflater.from(con);
        }

        @Override
        public ProductAdapter.HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new ProductAdapter.HomeView(inflater.inflate(R.layout.item_product, parent, false));
        }

        @Override
        public void onBind(ProductAdapter.HomeView holder, final int realPosition, final ShopBean data) {
            // Every field is set on each bind, because a holder reused from another row would
            // otherwise keep that row's text and images.
            Glide.with(getApplicationContext()).load(data.getLogo()).into(holder.logo);
            holder.name.setText(data.getShopname());
            holder.type.setText(data.getTypename());
            // An empty star string clears the rating. Otherwise "4" shows a rating of 4
            // and the label "4.0分", because the float is printed.
            if (!"".equals(data.getStars())) {
                holder.ratingBar.setRating(Float.valueOf(data.getStars()));
                holder.level.setText(Float.valueOf(data.getStars()) + "分");
            } else {
                holder.ratingBar.setRating(0);
                holder.level.setText("");
            }
            holder.address.setText(data.getDistance());
            // The discount label appears only when the flag is exactly "1"; for example, a
            // vipdiscount of "9.5" reads "9.5折". The view is hidden in every other case.
            if (data.getIsshowvipdiscount().equals("1")) {
                holder.tv_zhe.setVisibility(View.VISIBLE);
                holder.tv_zhe.setText(data.getVipdiscount() + "折");
            } else {
                holder.tv_zhe.setVisibility(View.GONE);
            }
            // Shop type "4" opens TakeOutActivity and any other type opens BusinessDetailActivity,
            // each given the shop id and started with the new-task flag.
            holder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    if (data.getShoptype().equals("4")) {
                        intent = new Intent(context,TakeOutActivity.class);
                        intent.putExtra("shopid", data.getShopid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        intent = new Intent(context, BusinessDetailActivity.class);
                        intent.putExtra("shopid", data.getShopid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);

                }
            });
            // Hidden first so that a recycled holder does not keep the icon from an earlier row.
            // It is shown only when the flag is non-null and equals "1".
            holder.iv1.setVisibility(View.GONE);
            if (data.getIsshowonlineview() != null) {
                if (data.getIsshowonlineview().equals("1")) {
                    holder.iv1.setVisibility(View.VISIBLE);
                }
            }
            holder.tvItemMoods.setText(data.getShopPopularity());
        }

        @Override
        public ProductAdapter.HomeView onCreateHead(View headView) {
            return new ProductAdapter.HomeView(headView);
        }

        /**
         * Looks up each row view by id once, when the holder is created, so onBind can set them
         * without searching the layout again.
         */
        public class HomeView extends RecyclerView.ViewHolder {
            TextView name;
            TextView level;
            TextView address;
            ImageView logo;
            ImageView iv1;
            TextView type;
            TextView tv_zhe;
            RatingBar ratingBar;
            LinearLayout lay;
            TextView tvItemMoods;

            public HomeView(View itemView) {
                super(itemView);
                iv1 = (ImageView) itemView.findViewById(R.id.iv1);
                logo = (ImageView) itemView.findViewById(R.id.logo);
                name = (TextView) itemView.findViewById(R.id.name);
                ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
                level = (TextView) itemView.findViewById(R.id.level);
                address = (TextView) itemView.findViewById(R.id.address);
                type = (TextView) itemView.findViewById(R.id.tv_type);
                tv_zhe = (TextView) itemView.findViewById(R.id.tv_zhe);
                lay = (LinearLayout) itemView.findViewById(R.id.lay);
                tvItemMoods = (TextView) itemView.findViewById(R.id.tv_item_moods);
            }
        }
    }
    /**
     * Requests the current page with ord "2" and the stored location, adding userid only when a
     * non-empty one is saved. The request runs for both refresh and load-more.
     */
    public void GetShopList() {
        showProgressDialog();
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("longitude", MySharedPreference.get("longitude", "", getApplicationContext()));
        paraMap.put("latitude", MySharedPreference.get("latitude", "", getApplicationContext()));
        paraMap.put("ord", "2");
        paraMap.put("page", page + "");//分页
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            paraMap.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopList, paraMap, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>NearProduct2返回参数>>>", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    switch (obj.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ShopBean>>() {
                            }.getType();
                            // Replaces the field with this response's shops, parsed from the
                            // "result" string as a ShopBean list.
                            shopList = gson.fromJson(obj.getString("result"), type);
                            // This local list shadows the field and holds the rows already shown.
                            // A shop counts as new only when its id matches none of them. For
                            // example, shown ids A and B with a returned page of B and C give
                            // addLists = [C].
                            List<ShopBean> dateList = adapter.getDatas();
                            List<ShopBean> addLists = new ArrayList<>();
                            if (dateList != null && dateList.size() > 0) {
                                for (int i = 0; i < shopList.size(); i++) {
                                    boolean hasThisId = false;
                                    for (int j = 0; j < dateList.size(); j++) {
                                        if (shopList.get(i).getShopid().equals(dateList.get(j).getShopid())) {
                                            hasThisId = true;
                                            break;
                                        }
                                    }
                                    if (!hasThisId) {
                                        addLists.add(shopList.get(i));
                                    }
                                }

                            }

                            // Page 1 replaces all rows with the response as it is. Later pages
                            // append only the filtered new shops, so a shop the server repeats
                            // across pages appears once.
                            if (page == 1) {
                                adapter.setDatas(shopList);
                            } else {
                                adapter.addDatas(addLists);
                            }

                            // A hasNext of 0 stops further load-more; any other value allows it.
                            if (obj.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        // Status -97 clears the saved user id and opens the login screen; the list
                        // is left unchanged.
                        case -97://未登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), obj.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading flag is cleared and the dialog dismissed after every status,
                // including a parse failure, so load-more can fire again.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                dismissProgressDialog();
                // Steps the page back so the next load-more asks for the same page again; page 1
                // stays at 1. The adapter's rows are left as they were.
                if (page > 1) {
                    page--;
                }
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });

    }

    @Override
    public int setlayout() {
        return R.layout.activity_near_product;
    }
}
