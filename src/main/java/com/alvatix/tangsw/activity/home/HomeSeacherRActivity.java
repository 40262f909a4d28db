/*
 * Shows a shop search screen: a keyword box, three filter pickers and a paged, pull-to-refresh
 * list of matching shops. Each picker is another activity started for a result, and
 * onActivityResult copies the returned id into a query field. GetShopList posts the keyword, the
 * filters, the stored coordinates and the page number. It then replaces or extends the adapter's
 * rows, or rolls the page back on failure. A new keyword, a new filter or a refresh resets page to
 * 1, while load-more raises it by one. ProductAdapter binds each ShopBean to a row and opens a
 * shop screen chosen by the current shoptype filter.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.ShopBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 搜索结果列表
 */
public class HomeSeacherRActivity extends AActivity {

    /**
     * Shows the label returned by the picker started with request code 4, whose id becomes ord.
     */
    @BindView(R.id.sequence)
    TextView sequence;
    /**
     * Shows the label returned by the location picker (request code 3).
     */
    @BindView(R.id.location)
    TextView market;
    /**
     * Shows the label returned by the category picker (request code 1), whose id becomes shoptype.
     */
    @BindView(R.id.food)
    TextView classify;
    Intent intent;
    @BindView(R.id.rv)
    RecyclerView rv;
    ProductAdapter adapter;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.ed_seacher)
    EditText edSeacher;
    List<String> list = new ArrayList<>();
    /**
     * Start empty and change only in onActivityResult. All four are sent unchanged in every
     * GetShopList request.
     */
    String shoptype = "", marketid = "", submarketid = "", ord = "";
    /**
     * One-based page of results. Page 1 replaces the list, a higher page appends to it, and a
     * failed request moves it back by one.
     */
    int page = 1;
    /**
     * Holds the rows parsed from the latest successful reply, after duplicates are removed.
     */
    List<ShopBean> shopList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int setlayout() {
        return R.layout.activity_home_seacher_r;
    }

    public void init() {
        edSeacher.setText(getIntent().getStringExtra("searchkey"));
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                1,
                UiUtil.dp2px(getApplicationContext(), 0.5f),
                getResources().getColor(R.color.line)));
        // The adapter gets the application context, so row clicks must start activities with
        // FLAG_ACTIVITY_NEW_TASK, as Android requires outside an Activity context.
        adapter = new HomeSeacherRActivity.ProductAdapter(getApplication());
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int i) {
                // The page is bumped before the request is sent. GetShopList clears this loading
                // flag when the reply arrives.
                adapter.setLoadingMore(true);
                page++;
                GetShopList();
            }
        });

        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once, and the progress dialog opened by GetShopList
                // shows the loading instead.
                srf.setRefreshing(false);
                page = 1;
                GetShopList();
            }
        });
        // The first load uses the searchkey extra that was copied into the box above.
        GetShopList();

        edSeacher.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed. Any other action returns false so the
                // default editor handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) edSeacher.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    edSeacher.clearFocus();
                    // An empty keyword only shows a toast and sends no request, so the list and
                    // page stay as they are.
                    if (edSeacher.getText().toString().equals("")) {
                        showToast("请输入搜索关键字");
                        return true;
                    } else {
                        // A new keyword restarts at page 1 so its results replace the current
                        // list.
                        page = 1;

                    }
                    GetShopList();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.seq, R.id.location, R.id.food})
    public void onClick(View view) {
        // Each picker gets a type extra and its own request code. Both R.id.seq and R.id.food open
        // ClassifyActivity and differ only by type 3 versus 1. onActivityResult relies on the code
        // to know which field to update.
        switch (view.getId()) {
            case R.id.seq:
                intent = new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 4);

                break;
            case R.id.location:
                intent = new Intent(getApplicationContext(), BusinessLocationActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 3);
                break;
            case R.id.food:
                intent = new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data changes nothing and triggers no reload.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            classify.setText(data.getStringExtra("text"));
            shoptype = data.getStringExtra("id");
            adapter.notifyDataSetChanged();
        } else if (requestCode == 3) {
            market.setText(data.getStringExtra("text"));
            marketid = data.getStringExtra("id");
            // The location picker returns two ids, and both are sent as separate parameters.
            submarketid = data.getStringExtra("id2");
        } else if (requestCode == 4) {
            sequence.setText(data.getStringExtra("text"));
            ord = data.getStringExtra("id");
        }

        // Any result that carries data, even under an unmatched request code, reloads from page 1.
        page = 1;
        GetShopList();
    }

    //获取数据
    public void GetShopList() {
        // Both callbacks below dismiss this dialog.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // Coordinates come from shared preferences and default to an empty string when none are
        // stored.
        params.put("longitude", MySharedPreference.get("longitude", "", getApplicationContext()));
        params.put("latitude", MySharedPreference.get("latitude", "", getApplicationContext()));
        params.put("shoptype", shoptype);
        params.put("marketid", marketid);
        params.put("submarketid", submarketid);
        params.put("ord", ord);
        params.put("searchkey", edSeacher.getText().toString());
        params.put("page", page + "");
        // userid is added only when a non-empty value is stored. Otherwise the key is left out of
        // the request.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext())))
            params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetShopList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e(">>返回参数>>>", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // A status of 0 means success, and result then holds a JSON array of shops.
                    // Any other status makes result a message that is shown as a toast.
                    if (object.getInt("status") == 0) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ShopBean>>() {
                        }.getType();
                        shopList = gson.fromJson(object.getString("result"), type);
                        List<ShopBean> datas = adapter.getDatas();
                        // 去掉已在列表中的店铺
                        if (page > 1 && datas != null && datas.size() > 0) {
                            for (int i = 0; i < shopList.size(); i++) {
                                for (int j = 0; j < datas.size(); j++) {
                                    if (shopList.get(i).getShopid().equals(datas.get(j).getShopid())) {
                                        shopList.remove(i);
                                        i--;
                                        break;
                                    }
                                }
                            }
                        }
                        if (page == 1)
                            adapter.setDatas(shopList);
                        else
                            adapter.addDatas(shopList);
                        // A hasNext of 0 stops further load-more calls. Any other value allows
                        // them.
                        if (object.getInt("hasNext") == 0)
                            adapter.setHasNextPage(false);
                        else
                            adapter.setHasNextPage(true);
                    } else {
                        showToast(object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page > 1)
                        page--;
                    showToast(e.toString());
                }
                // This runs after both success and a parse failure, so the loading flag and dialog
                // are cleared in each case.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception exception) {
                adapter.setLoadingMore(false);
                dismissProgressDialog();
                // A network failure also rolls back a load-more page, in the same way as a parse
                // failure.
                if (page > 1)
                    page--;
                showToast(exception.toString());
            }
        });
    }

    /**
     * Binds ShopBean items to item_product rows. Header views are wrapped in the same holder type.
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
        public HomeView onCreateHolder(ViewGroup parent, int type) {
            return new HomeView(inflater.inflate(R.layout.item_product, parent, false));
        }

        @Override
        public void onBind(HomeView holder, int i, final ShopBean shopBean) {
            Glide.with(getApplicationContext()).load(shopBean.getLogo()).into(holder.logo);
            holder.name.setText(shopBean.getShopname());
            holder.type.setText(shopBean.getTypename());
            // An empty stars value clears the rating views. Any other value must parse
            // as a float.
            if (!("").equals(shopBean.getStars())) {
                holder.ratingBar.setRating(Float.valueOf(shopBean.getStars()));
                // For example, stars "4.5" sets the bar to 4.5 and the label to "4.5分".
                holder.level.setText(Float.valueOf(shopBean.getStars()) + "分");
            } else {
                holder.ratingBar.setRating(0);
                holder.level.setText("");
            }
            holder.address.setText(shopBean.getDistance());
            // The discount badge appears only when isshowvipdiscount is "1". For example,
            // vipdiscount "8.5" shows "8.5折".
            if (shopBean.getIsshowvipdiscount().equals("1")) {
                holder.tv_zhe.setVisibility(View.VISIBLE);
                holder.tv_zhe.setText(shopBean.getVipdiscount() + "折");
            } else {
                holder.tv_zhe.setVisibility(View.GONE);
            }
            // shoptype is read when the row is clicked, not when it is bound, so a later filter
            // change also changes where existing rows lead. A value of "4" opens TakeOutActivity,
            // and anything else opens BusinessDetailActivity.
            holder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shoptype.equals("4")) {
                        Intent intent = new Intent(getApplicationContext(), TakeOutActivity.class);
                        intent.putExtra("shopid", shopBean.getShopid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, BusinessDetailActivity.class);
                        intent.putExtra("shopid", shopBean.getShopid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });

            // Hidden first on every bind because holders are recycled. Without this, a row reused
            // from a shop showing the icon would keep it.
            holder.iv1.setVisibility(View.GONE);
            if (shopBean.getIsshowonlineview() != null && shopBean.getIsshowonlineview().equals("1")){
                holder.iv1.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public HomeView onCreateHead(View itemView) {
            return new HomeView(itemView);
        }

        /**
         * Looks up each row view once per holder. A header view without these ids leaves the
         * matching fields null.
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

            public HomeView(View view) {
                super(view);
                iv1 = (ImageView) view.findViewById(R.id.iv1);
                logo = (ImageView) view.findViewById(R.id.logo);
                name = (TextView) view.findViewById(R.id.name);
                ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
                level = (TextView) view.findViewById(R.id.level);
                address = (TextView) view.findViewById(R.id.address);
                type = (TextView) view.findViewById(R.id.tv_type);
                tv_zhe = (TextView) view.findViewById(R.id.tv_zhe);
                lay = (LinearLayout) view.findViewById(R.id.lay);
            }
        }
    }
}
