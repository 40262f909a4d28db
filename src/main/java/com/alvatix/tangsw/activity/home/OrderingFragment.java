/*
 * Shows one shop's menu as two lists, categories in rv and the selected category's products in
 * childrv, with a cart bar and a cart popup. onResume resets to page 1 and calls
 * GetShopProductType, which fills the category list and then calls GetShopProductList; each
 * product page is followed by GetUserProductCart when a user id is stored. GetUserProductCart
 * replaces the shared productCart, copies each entry's bookcount into the matching ProductBean in
 * productList, and redraws the bar and any open popup. Every cart-changing request calls
 * GetUserProductCart again on success. The fragment arguments must carry "shopid", since every
 * request and the checkout intent read it.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.CartBean;
import com.alvatix.tangsw.bean.ProductBean;
import com.alvatix.tangsw.bean.ProductCart;
import com.alvatix.tangsw.bean.TypeBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.DividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.utils.UserInfoPre;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.InjectView;
import butterknife.OnClick;

/**
 * Holds the loaded categories, products and cart as fields shared by the two inner adapters and
 * all request callbacks. The UI is only brought in line with the server after GetUserProductCart
 * returns.
 */
public class OrderingFragment extends BaseFragment {


    /**
     * These views are bound by ButterKnife from R.layout.fragment_ordering, and configViews uses
     * them directly, so they must be bound before it runs.
     */
    @InjectView(R.id.rv)
    RecyclerView rv;
    @InjectView(R.id.childrv)
    RecyclerView childrv;
    @InjectView(R.id.srf)
    SwipeRefreshLayout srf;
    @InjectView(R.id.tv_fee)
    TextView tvFee;
    @InjectView(R.id.tv_heji)
    TextView tvHeji;
    @InjectView(R.id.iv_che)
    ImageView ivChe;
    @InjectView(R.id.tv_che_num)
    TextView tvCheNum;
    @InjectView(R.id.bt_pay)
    Button btPay;
    /**
     * Set from getArguments in configViews; nothing else writes it.
     */
    Bundle bundle;
    ClassifyAdapter adapter;
    TakeOutAdapter takeOutAdapter;
    /**
     * Index into typeList of the highlighted category, 0 until a category is tapped.
     * GetShopProductList reads typeList.get(selectid), and ClassifyAdapter compares it with each
     * row position to pick the background.
     */
    int selectid = 0;
    /**
     * Replaced as a whole by each successful GetShopProductType response.
     */
    List<TypeBean> typeList = new ArrayList<>();
    /**
     * Products of every loaded page, in the same order as takeOutAdapter's rows, so the adapter's
     * positions can index into it. GetUserProductCart writes cart counts into these objects
     * through setNum.
     */
    List<ProductBean> productList = new ArrayList<>();
    /**
     * Latest cart from the server; null until the first successful cart fetch, which is why the
     * click handlers check it before use.
     */
    ProductCart productCart;
    /**
     * One-based page that GetShopProductList asks for next: 1 replaces the product list, higher
     * values append. It is reset on refresh, resume and category tap, raised by load-more, and
     * lowered again if that request fails.
     */
    int page = 1;
    /**
     * A new window is made on each selectPopwindow call; GetUserProductCart refreshes or dismisses
     * it while it is showing.
     */
    PopupWindow popupWindow;
    boolean isShow = true;
    /**
     * Container inside the popup that Pint fills with one row per cart entry.
     */
    LinearLayout item;
    @Override
    protected void configViews() {
        bundle = getArguments();
        // The swipe spinner is hidden at once and the progress dialog stands in for it; resetting
        // page to 1 makes the reload replace the list instead of appending.
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srf.setRefreshing(false);
                page = 1;
                GetShopProductList();

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both lists get a divider 0.5dp thick, passed through UiUtil.dp2px, in R.color.line.
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UiUtil.dp2px(getActivity(), 0.5f), getResources().getColor(R.color.line)));
        childrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        childrv.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UiUtil.dp2px(getActivity(), 0.5f), getResources().getColor(R.color.line)));


        adapter = new ClassifyAdapter(getActivity());
        rv.setAdapter(adapter);
        takeOutAdapter = new TakeOutAdapter(getActivity());
        childrv.setAdapter(takeOutAdapter);
        // page is raised before the request so GetShopProductList asks for the next page. The
        // loading flag set here is cleared in both callbacks of that request, and onError undoes
        // the increment.
        takeOutAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int LoadMoreEnd) {
                adapter.setLoadingMore(true);
                page++;
                GetShopProductList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ordering;
    }

    /**
     * Checkout only opens TakeOrderActivity when a cart has loaded and its isaddorder is "1";
     * otherwise the tap does nothing. The cart area opens the popup only for a non-empty cart, so
     * Pint never runs without entries.
     */
    @OnClick({R.id.bt_pay,R.id.rl_che})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                if (productCart != null && productCart.getIsaddorder().equals("1")) {
                    Intent intent = new Intent(getActivity(), TakeOrderActivity.class);
                    intent.putExtra("shopid", bundle.getString("shopid"));
                    startActivity(intent);
                }

                break;
            case R.id.rl_che:
                if (productCart != null && productCart.getResult().size() > 0) {
                    selectPopwindow();
                }
                break;
        }

    }
    /**
     * These point into the most recently inflated popup; GetUserProductCart updates them while
     * that popup is showing.
     */
    Button bt_pay;
    TextView tv_num, tv_totalfee;

    /**
     * Builds a fresh full-screen popup from productCart: count, total, a checkout button colored
     * by isaddorder, and rows from Pint. It is shown centered over childrv.
     */
    private void selectPopwindow() {
        final View pw = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shopping_cart, null);
        popupWindow = new PopupWindow(pw, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.myPopupWindow);
        popupWindow.setFocusable(true);
         bt_pay = pw.findViewById(R.id.bt_pay);
        tv_num = pw.findViewById(R.id.tv_num);
        tv_totalfee = pw.findViewById(R.id.tv_totalfee);
        item = pw.findViewById(R.id.item);
        // This is the number of distinct cart entries, not the total quantity: entries with
        // bookcount 3 and 1 show "2".
        tv_num.setText(productCart.getResult().size() + "");
        tv_totalfee.setText("￥" + productCart.getTotalfee());
        if (productCart.getIsaddorder().equals("1")) {
            bt_pay.setBackgroundColor(Color.parseColor("#2EC4FF"));
        } else {
            bt_pay.setBackgroundColor(Color.parseColor("#E1E1E1"));
        }

        Pint();
        // The no-op handler makes the root clickable so taps on it do nothing; only tv_null or
        // checkout closes the popup.
        pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        pw.findViewById(R.id.tv_null).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Same rule as the bar's checkout button; the popup closes only after the order screen has
        // been started.
        pw.findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productCart.getIsaddorder().equals("1")) {
                    Intent intent = new Intent(getActivity(), TakeOrderActivity.class);
                    intent.putExtra("shopid", bundle.getString("shopid"));
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.showAtLocation(childrv, Gravity.CENTER, 0, 0);
    }

    /**
     * Clears and rebuilds the popup rows from productCart.getResult(). It runs on open and after
     * every cart refresh while the popup shows, so the rows follow the latest server cart rather
     * than local edits. Minus and plus send requests per cart entry by cartid and change nothing
     * locally except the case below.
     */
    private void Pint() {
        item.removeAllViews();
        for (int i = 0; i < productCart.getResult().size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_shopcart, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_fee = view.findViewById(R.id.tv_fee);
            EditText et_num = view.findViewById(R.id.et_num);
            tv_name.setText(productCart.getResult().get(i).getProductname());
            // VIP users see the entry's vipfee, everyone else its sale_fee.
            if (UserInfoPre.isVip()){
                tv_fee.setText("￥" + productCart.getResult().get(i).getVipfee());
            }else {
                tv_fee.setText("￥" + productCart.getResult().get(i).getSale_fee());
            }
            et_num.setText(productCart.getResult().get(i).getBookcount());
             // Copied into a local so the click listeners can capture this row's index.
             int pos = i;
            view.findViewById(R.id.bt_jian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the row shows 1, the reduce removes the entry. The matching product's num
                    // must be cleared here because GetUserProductCart only sets num for products
                    // still in the cart. Without it, the product row would keep showing "1".
                    // Integer.valueOf throws if the field holds anything but an integer.
                    int num = Integer.valueOf(et_num.getText().toString());
                    if (num == 1) {
                        for (int j = 0; j < productList.size(); j++) {
                            if (productList.get(j).getProductid().equals(productCart.getResult().get(pos).getProductid())) {
                                productList.get(j).setNum(null);
                            }
                        }
                    }
                    ReduceUserProductCartBookCount(productCart.getResult().get(pos).getCartid());
                }
            });
            view.findViewById(R.id.bt_jia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddUserProductCartBookCount(productCart.getResult().get(pos).getCartid());
                }
            });
            item.addView(view);
        }

    }

    /**
     * Reloads categories and then page 1 of products on every resume, for example after returning
     * from TakeOrderActivity, so counts and the cart bar reflect server state. selectid is kept,
     * so the same category index is reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        GetShopProductType();
    }

    /**
     * Posts shopid and, when stored, userid. On status 0 it parses result as a List<TypeBean>,
     * replaces typeList and the category rows, and only then calls GetShopProductList, so products
     * are requested with a known typeid. A non-zero status shows result as a toast.
     */
    public void GetShopProductType() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shopid", bundle.getString("shopid"));
        // userid is sent only when a non-empty one is stored, so browsing works without logging
        // in.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.GetShopProductType, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(final String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") == 0) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<TypeBean>>() {
                        }.getType();
                        typeList = gson.fromJson(object.getString("result"), type);
                        adapter.setDatas(typeList);
                        GetShopProductList();
                    } else {
                        Tools.showToast(getActivity(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog also closes when the JSON cannot be
                // parsed.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                dismissProgressDialog();
                Tools.showToast(getActivity(), ex.toString());
            }
        });
    }

    /**
     * Picks typeid from the selected category, or "0" when no categories have loaded; with three
     * categories and selectid 2, the third one's typeid is sent. The response replaces or appends
     * to both productList and the adapter, depending on page.
     */
    public void GetShopProductList() {
        showProgressDialog();
        String typeid;
        if (typeList.size() > 0) {
            typeid = typeList.get(selectid).getTypeid();
        } else {
            typeid = "0";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("shopid", bundle.getString("shopid"));
        map.put("typeid", typeid);
        map.put("page", page + "");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.GetShopProductList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(final String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") == 0) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ProductBean>>() {
                        }.getType();
                        List<ProductBean> pageList = gson.fromJson(object.getString("result"), type);
                        if (page == 1) {
                            // productList gets its own list object, but it holds the same
                            // ProductBean instances handed to the adapter. That is what lets
                            // GetUserProductCart set num through productList and then call
                            // notifyDataSetChanged.
                            productList = new ArrayList<>(pageList);
                            takeOutAdapter.setDatas(pageList);
                        } else {
                            productList.addAll(pageList);
                            takeOutAdapter.addDatas(pageList);
                        }
                        // hasNext 0 stops further load-more; any other value allows it.
                        if (object.getInt("hasNext") == 0) {
                            takeOutAdapter.setHasNextPage(false);
                        } else {
                            takeOutAdapter.setHasNextPage(true);
                        }
                        // The cart is fetched after every page so products on a newly appended
                        // page also get their counts.
                        if (!"".equals(
                                MySharedPreference.get("userid", "", getActivity()))) {
                            GetUserProductCart();
                        }
                    } else {
                        Tools.showToast(getActivity(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both are reset after the try/catch, so a parse failure does not leave the
                // loading flag set or the dialog open.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                adapter.setLoadingMore(false);
                // Rolling back means the next load-more asks for the same page again: a failed
                // page 3 leaves page at 2, and the retry requests 3. page never drops below 1.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                Tools.showToast(getActivity(), ex.toString());
            }
        });
    }

    //加入购物车
    public void AddUserProductCart(int pos) {

        // pos indexes productList and comes from TakeOutAdapter's bind position. The row's counter
        // has already been raised before this request. On success, GetUserProductCart brings
        // counts, bar and popup in line with the server.
        HashMap<String, String> map = new HashMap<>();
        map.put("shopid", bundle.getString("shopid"));
        map.put("productid", productList.get(pos).getProductid());

        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.AddUserProductCart, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(final String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") == 0) {
                        GetUserProductCart();
                        //表示已添加
                    } else {
                        Tools.showToast(getActivity(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getActivity(), ex.toString());
            }
        });
    }

    //删除购物车

    public void DelUserProductCart(final int pos) {

        // Called from a product row's minus button with that row's index into productList. On
        // success, the whole response is parsed as a ProductCart and stored. GetUserProductCart
        // then fetches the cart again and replaces it.
        HashMap<String, String> map = new HashMap<>();
        map.put("shopid", bundle.getString("shopid"));
        map.put("productid", productList.get(pos).getProductid());

        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }

        Requrst.Requset(AppHttpUrl.DelUserProductCart, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(final String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") == 0) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<ProductCart>() {
                        }.getType();
                        productCart = gson.fromJson(data, type);
                        for (int i = 0; i < productCart.getResult().size(); i++) {
                            if (productList.get(pos).getProductid().equals(productCart.getResult().get(i).getProductid())) {
                                isShow = true;
                            }
                        }
                        GetUserProductCart();
                    } else {
                        Tools.showToast(getActivity(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getActivity(), ex.toString());
            }
        });
    }

    //获取购物车

    public void GetUserProductCart() {

        // The response body is parsed as a whole into ProductCart, not just its result field. A
        // non-empty cart shows the count, the filled cart icon, the total and a checkout color
        // chosen by isaddorder. An empty cart clears every product's num and resets the bar. An
        // open popup is then rebuilt, or dismissed if the cart became empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("shopid", bundle.getString("shopid"));

        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.GetUserProductCart, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(final String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") == 0) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ProductCart>() {
                        }.getType();
                        productCart = gson.fromJson(data, type);

                        if (productCart.getResult().size() > 0) {
                            tvCheNum.setText(productCart.getResult().size() + "");
                            tvCheNum.setVisibility(View.VISIBLE);
                            ivChe.setImageResource(R.mipmap.icon_wm_gouwuche03_3x);
                            tvHeji.setText("合计");
                            tvFee.setText(productCart.getTotalfee());
                            if (productCart.getIsaddorder().equals("1")) {
                                btPay.setBackgroundColor(Color.parseColor("#2EC4FF"));
                            } else {
                                btPay.setBackgroundColor(Color.parseColor("#E1E1E1"));
                            }
                            // Products are matched to cart entries by productid across all loaded
                            // pages.
                            for (int i = 0; i < productCart.getResult().size(); i++) {
                                // Entries are matched by productid; products not found keep their
                                // previous num, which is why callers clear num before removing a
                                // last unit. Cart [A:2, C:1] with products [A, B, C] sets A to
                                // "2", C to "1" and leaves B as it was.
                                for (int j = 0; j < productList.size(); j++) {
                                    if (productList.get(j).getProductid().equals(productCart.getResult().get(i).getProductid())) {
                                        productList.get(j).setNum(productCart.getResult().get(i).getBookcount());
                                    }
                                }
                            }
                            takeOutAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < productList.size(); i++) {
                                productList.get(i).setNum(null);
                            }
                            // Every product loses its counter, since no cart entry remains to
                            // match.
                            takeOutAdapter.notifyDataSetChanged();
                            tvCheNum.setVisibility(View.GONE);
                            ivChe.setImageResource(R.mipmap.icon_wm_gouwuche_3x);
                            tvHeji.setText("购物车为空");
                            tvFee.setText("");
                            btPay.setBackgroundColor(Color.parseColor("#E1E1E1"));
                        }
                        // Only a popup currently on screen is refreshed; a dismissed one is left
                        // as it is until selectPopwindow builds a new one.
                        if (popupWindow!=null){
                            if (popupWindow.isShowing()){
                                if (productCart.getResult().size() > 0) {
                                    Pint();
                                    tv_totalfee.setText("￥" + productCart.getTotalfee());
                                    tv_num.setText(productCart.getResult().size() + "");
                                    if (productCart.getIsaddorder().equals("1")) {
                                        bt_pay.setBackgroundColor(Color.parseColor("#2EC4FF"));
                                    } else {
                                        bt_pay.setBackgroundColor(Color.parseColor("#E1E1E1"));
                                    }
                                }else {
                                    popupWindow.dismiss();
                                }
                            }
                        }

                    } else {
                        Tools.showToast(getActivity(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getActivity(), ex.toString());
            }
        });
    }

    //购物车加商品

    public void AddUserProductCartBookCount(final String cartid) {
        // Sends the cart entry id under the key "cardid" to raise that entry's count by one
        // server-side. On success it refetches the cart, which redraws the popup rows through
        // Pint.
        HashMap<String, String> map = new HashMap<>();
        map.put("cardid", cartid);
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.AddUserProductCartBookCount, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(final String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") == 0) {
                        GetUserProductCart();
                        //表示已添加
                    } else {
                        Tools.showToast(getActivity(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getActivity(), ex.toString());
            }
        });
    }

    //减少购物车商品数量

    public void ReduceUserProductCartBookCount(String cartid) {
        // Lowers one cart entry's count, keyed by "cardid" as in AddUserProductCartBookCount.
        // Removing the last unit is handled by the caller clearing the product's num first. On
        // success it refetches the cart.
        HashMap<String, String> map = new HashMap<>();
        map.put("cardid", cartid);
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.ReduceUserProductCartBookCount, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(final String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") == 0) {
                        GetUserProductCart();
                    } else {
                        Tools.showToast(getActivity(), object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getActivity(), ex.toString());
            }
        });
    }

    /**
     * Category list. The row at position selectid gets one background and the others another.
     * realPosition is compared with selectid, which indexes typeList, so both must count from the
     * first category.
     */
    public class ClassifyAdapter extends BaseRecyclerAdapter<TypeBean, ClassifyAdapter.HomeView> {


        LayoutInflater inflater;

        public ClassifyAdapter(Context con) {
            super(con);
            inflater = LayoutInflater.from(con);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_take_out_type, parent, false));
        }

        @Override
        public void onBind(HomeView viewHolder, final int realPosition, TypeBean data) {
            viewHolder.text.setText(data.getTypename());
            if (selectid == realPosition) {
                viewHolder.text.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder.text.setBackgroundColor(Color.parseColor("#efefef"));
            }
            viewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap selects the category, restarts paging at 1, redraws the highlights and
                    // loads that category's products, replacing the current list.
                    selectid = realPosition;
                    page = 1;
                    adapter.notifyDataSetChanged();
                    GetShopProductList();
                }
            });
        }

        @Override
        public HomeView onCreateHead(View headView) {
            return new HomeView(headView);
        }

        public class HomeView extends RecyclerView.ViewHolder {

            TextView text;

            public HomeView(View itemView) {
                super(itemView);

                text = itemView.findViewById(R.id.text);


            }
        }
    }

    /**
     * Product list bound to the same ProductBean objects as productList. A null num means the
     * product is not in the cart, so the counter and minus button are hidden. Plus and minus
     * update the counter before the server replies; the later cart refresh overwrites num.
     */
    public class TakeOutAdapter extends BaseRecyclerAdapter<ProductBean, TakeOutAdapter.HomeView> {


        LayoutInflater inflater;

        public TakeOutAdapter(Context con) {
            super(con);
            inflater = LayoutInflater.from(con);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_take_out_goods, parent, false));
        }

        @Override
        public void onBind(final HomeView viewHolder, final int realPosition, final ProductBean data) {
            // INVISIBLE rather than GONE keeps the row layout fixed. "0" is stored so the plus
            // handler can parse and increment it.
            if (data.getNum() != null) {
                viewHolder.et_num.setVisibility(View.VISIBLE);
                viewHolder.iv_jian.setVisibility(View.VISIBLE);
                viewHolder.et_num.setText(data.getNum());
            } else {
                viewHolder.et_num.setVisibility(View.INVISIBLE);
                viewHolder.iv_jian.setVisibility(View.INVISIBLE);
                viewHolder.et_num.setText("0");
            }
            // Glide loads the product logo into the row's image.
            Glide.with(getActivity()).load(data.getLogo()).into(viewHolder.iv_image);
            viewHolder.tv_goodsname.setText(data.getProductname());
            viewHolder.tv_sold.setText("销售" + data.getSalecount() + "  VIP价：￥" + data.getVip_fee());
            viewHolder.tv_fee.setText("￥" + data.getSale_fee());
            viewHolder.iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At 1 the counter and minus hide and num is cleared, so the later cart
                    // refresh does not bring back the old count. Above 1, the shown number simply
                    // drops by one. realPosition must match productList's index, which holds
                    // because both lists are filled in the same order.
                    int num = Integer.valueOf(viewHolder.et_num.getText().toString());
                    if (num == 1) {
                        viewHolder.et_num.setVisibility(View.INVISIBLE);
                        viewHolder.iv_jian.setVisibility(View.INVISIBLE);
                        viewHolder.et_num.setText("" + (num - 1));
                        data.setNum(null);
                    } else {
                        viewHolder.et_num.setVisibility(View.VISIBLE);
                        viewHolder.iv_jian.setVisibility(View.VISIBLE);
                        viewHolder.et_num.setText("" + (num - 1));
                    }
                    DelUserProductCart(realPosition);
                }
            });
            viewHolder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the controls and raises the shown count: a hidden "0" becomes a
                    // visible "1" before AddUserProductCart confirms it.
                    viewHolder.et_num.setVisibility(View.VISIBLE);
                    viewHolder.iv_jian.setVisibility(View.VISIBLE);
                    int num = Integer.valueOf(viewHolder.et_num.getText().toString()) + 1;
                    viewHolder.et_num.setText("" + num);
                    AddUserProductCart(realPosition);
                }
            });
        }

        @Override
        public HomeView onCreateHead(View headView) {
            return new HomeView(headView);
        }

        /**
         * Holds the row's views, looked up once per holder so onBind does not repeat findViewById.
         */
        public class HomeView extends RecyclerView.ViewHolder {

            ImageView iv_image, iv_jian, iv_jia;
            TextView tv_goodsname, tv_sold, tv_fee;
            EditText et_num;

            public HomeView(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                iv_jian = itemView.findViewById(R.id.iv_jian);
                iv_jia = itemView.findViewById(R.id.iv_jia);
                et_num = itemView.findViewById(R.id.et_num);
                tv_goodsname = itemView.findViewById(R.id.tv_goodsname);
                tv_sold = itemView.findViewById(R.id.tv_sold);
                tv_fee = itemView.findViewById(R.id.tv_fee);


            }
        }
    }

}
