/*
 * Shows the signed-in user's favorited products (type 1) or favorited shops (any other type) in
 * one RecyclerView, and lets the user select several of them and delete them. setType must be
 * called before configViews runs, because configViews uses type to choose both the adapter and the
 * first list request. Each request sends the stored userid through Requrst, parses the JSON reply
 * with Gson into productCList or shopCList, and hands that list to the matching adapter. A Boolean
 * EventBus event switches edit mode on or off. The two inner adapters read and change the
 * fragment's selection lists, click_all flag and header checkbox directly, so the row checkboxes
 * and the "select all" control share one selection state.
 */
package com.alvatix.tangsw.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.test.espresso.core.deps.guava.eventbus.Subscribe;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.BusinessDetailActivity;
import com.alvatix.tangsw.activity.home.ProductDetailActivity;
import com.alvatix.tangsw.activity.home.TakeOutActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.bean.ProductCBean;
import com.alvatix.tangsw.bean.SelectPosBean;
import com.alvatix.tangsw.bean.ShopCBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏店铺、商品
 */
public class MineShouCFragment extends BaseFragment {
    @BindView(R.id.checkbox)
    ImageView checkboxAll;
    @BindView(R.id.tv_dele)
    TextView tvDele;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 1 means the product list with MineAdapter, and any other value means the shop list with
     * Mine2Adapter. configViews and onClick both branch on it, so it has to be set before the view
     * is configured.
     */
    int type = 1;
    MineAdapter adapter;
    Mine2Adapter adapter2;
    /**
     * Reset to 1 in configViews and sent as the page parameter on both list requests. Nothing here
     * ever increments it, so only the first page is requested.
     */
    int page = 1;
    /**
     * Reassigned, not refilled, on each successful shop fetch. Mine2Adapter looks up rows with
     * shopCList.get(realPosition), so it has to be the same list that was last handed to adapter2.
     */
    List<ShopCBean> shopCList = new ArrayList<>();
    /**
     * Shops chosen for deletion. Membership is tested with List.contains, so matching depends on
     * ShopCBean equality against the objects currently held in shopCList.
     */
    List<ShopCBean> selectShopCList = new ArrayList<>();
    List<ProductCBean> productCList = new ArrayList<>();
    /**
     * Products chosen for deletion. The row clicks and the "select all" toggle add to it or clear
     * it, and the delete button joins its favorite ids into one request.
     */
    List<ProductCBean> selectProductCList = new ArrayList<>();
    List<SelectPosBean> list_click;
    @BindView(R.id.ll_click_all)
    LinearLayout llClickAll;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取用户收藏店铺
     */
    public void GetUserFavoriteShopList() {
        // Uses the product adapter even when loading shops. Because of this, the method must not
        // run before configViews has created adapter.
        adapter.setLoadingMore(false);
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("userid", MySharedPreference.get("userid", "", getActivity()));
        // Only status 0 fills the list. Status -97 clears the stored userid and opens
        // LoginActivity. Any other status shows the reply's result text as a toast.
        Requrst.Requset(AppHttpUrl.GetUserFavoriteShopList, param, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    switch (jsonObject.getInt("status")) {
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ShopCBean>>() {
                            }.getType();
                            // The new list reference replaces the old one, so the adapter's
                            // position lookups then index this freshly parsed list.
                            shopCList = gson.fromJson(jsonObject.getString("result"), type);
                            adapter2.setDatas(shopCList);
                            break;
                        default:
                            Tools.showToast(getActivity(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try block so the progress dialog also closes when the reply is
                // not valid JSON.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    /**
     * 获取用户收藏商品
     */
    public void GetUserFavoriteProuctList() {
        // Same precondition as the shop fetch: adapter has to exist already, which only happens
        // after configViews.
        adapter.setLoadingMore(false);
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.GetUserFavoriteProuctList, param, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    switch (jsonObject.getInt("status")) {
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ProductCBean>>() {
                            }.getType();
                            // Replacing the reference keeps MineAdapter's
                            // productCList.get(realPosition) lookups in step with the data that
                            // was just handed to it.
                            productCList = gson.fromJson(jsonObject.getString("result"), type);
                            adapter.setDatas(productCList);
                            break;
                        default:
                            Tools.showToast(getActivity(), jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whatever the status is, and even after a JSONException, so the dialog
                // opened above is always closed on a reply.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    /**
     * 删除收藏商品
     */
    public void DelUserFavoriteProuct(String id) {
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        // Takes the comma-joined favorite ids built in onClick, for example "7,9" for two selected
        // products.
        param.put("idarr", id);
        param.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.DelUserFavoriteProuct, param, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    switch (jsonObject.getInt("status")) {
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            // The selection is cleared and the header checkbox is reset before the
                            // reload, so the refreshed rows bind unchecked and "select all" starts
                            // off again.
                            selectProductCList.clear();
                            click_all = false;
                            checkboxAll.setImageResource(R.drawable.icon_select_2x);
                            GetUserFavoriteProuctList();
                            break;
                        default:
                            Tools.showToast(getActivity(), jsonObject.getString("result"));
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

    /**
     * 删除收藏店铺
     */
    public void DelUserFavoriteShop(String id) {
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("idarr", id);
        param.put("userid", MySharedPreference.get("userid", "", getActivity()));
        Requrst.Requset(AppHttpUrl.DelUserFavoriteShop, param, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    switch (jsonObject.getInt("status")) {
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            // Same reset as for products: after the delete succeeds, the selection
                            // and click_all are cleared before GetUserFavoriteShopList rebuilds
                            // the rows.
                            selectShopCList.clear();
                            click_all = false;
                            checkboxAll.setImageResource(R.drawable.icon_select_2x);
                            GetUserFavoriteShopList();
                            break;
                        default:
                            Tools.showToast(getActivity(), jsonObject.getString("result"));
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



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in configViews, so the fragment stops receiving edit-mode
        // events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * true turns edit mode on: both adapters show the checkbox area on every row, and the delete
     * bar appears. false hides both. The current selection is kept either way.
     */
    @Subscribe
    public void onEventMainThread(Boolean bean) {
        adapter.setShow_check(bean);
        adapter2.setShow_check(bean);
        if (bean) {
            rlButton.setVisibility(View.VISIBLE);
        } else {
            rlButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_shouc_fragment;
    }

    @Override
    protected void configViews() {
        // Registered here and unregistered in onDestroy. Until this runs, the Boolean edit-mode
        // event does not reach this fragment.
        EventBus.getDefault().register(this);
        page = 1;
        adapter = new MineAdapter(getActivity());
        adapter2 = new Mine2Adapter(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only one adapter is attached and loaded. The other one is still built because the
        // edit-mode event and the fetch methods use both.
        if (type == 1) {
            rv.setAdapter(adapter);
            GetUserFavoriteProuctList();
        } else {
            rv.setAdapter(adapter2);
            GetUserFavoriteShopList();
        }
    }

    /**
     * Mirrors the header "select all" checkbox. onClick toggles it, and the row clicks recompute
     * it by comparing the selection size with the list size.
     */
    boolean click_all = false;

    @OnClick({R.id.ll_click_all, R.id.tv_dele})
    public void onClick(View view) {

        switch (view.getId()) {
            // First tap: sets click_all, copies every loaded item into the selection and redraws.
            // Next tap: clears the selection. The rows then take their checkbox icons from the new
            // selection when they rebind.
            case R.id.ll_click_all:
                if (type == 1) {
                    if (click_all == false) {
                        click_all = true;
                        checkboxAll.setImageResource(R.drawable.icon_select2_2x);
                        selectProductCList.clear();
                        selectProductCList.addAll(productCList);
                        adapter.notifyDataSetChanged();

                    } else {
                        click_all = false;
                        checkboxAll.setImageResource(R.drawable.icon_select_2x);
                        selectProductCList.clear();
                        adapter.notifyDataSetChanged();

                    }
                } else {
                    if (click_all == false) {
                        click_all = true;
                        checkboxAll.setImageResource(R.drawable.icon_select2_2x);
                        selectShopCList.clear();
                        selectShopCList.addAll(shopCList);
                        adapter2.notifyDataSetChanged();

                    } else {
                        click_all = false;
                        checkboxAll.setImageResource(R.drawable.icon_select_2x);
                        selectShopCList.clear();
                        adapter2.notifyDataSetChanged();

                    }
                }
                break;

            // Selected favorite ids are joined with a trailing comma, and that comma is cut off.
            // For example, ids 7 and 9 give "7,9," and then "7,9". An empty selection returns
            // early, so substring never gets the index -1.
            case R.id.tv_dele:
                //执行删除
                String deleID = "";
                if (type == 1) {

                    if (selectProductCList.size() == 0) {
                        return;
                    } else {


                        for (int i = 0; i < selectProductCList.size(); i++) {
                            deleID = deleID + selectProductCList.get(i).getFavoriteid() + ",";
                        }

                        DelUserFavoriteProuct(deleID.substring(0, deleID.length() - 1));
                    }
                } else {

                    if (selectShopCList.size() == 0) {
                        return;
                    } else {


                        for (int i = 0; i < selectShopCList.size(); i++) {
                            deleID = deleID + selectShopCList.get(i).getFavoriteid() + ",";
                        }

                        // The shop branch builds its id string the same way, from getFavoriteid of
                        // each selected shop.
                        DelUserFavoriteShop(deleID.substring(0, deleID.length() - 1));
                    }
                }
                break;
        }

    }

    /**
     * Binds favorited products. show_check decides whether each row shows a checkbox or opens the
     * product on tap. The selection itself lives in the fragment's selectProductCList.
     */
    class MineAdapter extends BaseRecyclerAdapter<ProductCBean, MineAdapter.HomeView> {

        boolean show_check;
        LayoutInflater inflater;

        /**
         * Redraws every row so the checkbox area appears or hides on all visible items at once.
         */
        public void setShow_check(boolean show_check) {
            this.show_check = show_check;
            notifyDataSetChanged();
        }

        public MineAdapter(Context context) {
            super(context);
            show_check = false;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_shouc_shangpin, parent, false));
        }

        @Override
        public void onBind(final HomeView viewHolder, final int realPosition, final ProductCBean data) {
            // Draws the market price with a line through it, next to the sale price.
            viewHolder.oldfee.getPaint().setAntiAlias(true);
            viewHolder.oldfee.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(getActivity()).load(data.getLogo()).into(viewHolder.image);
            viewHolder.name.setText(data.getProductname());
            viewHolder.fee.setText("￥" + data.getSale_fee());
            viewHolder.oldfee.setText("￥" + data.getMarket_fee());
            viewHolder.num.setText("已售" + data.getSalecount());
            if (show_check) {
                viewHolder.rl_check.setVisibility(View.VISIBLE);


            } else {
                viewHolder.rl_check.setVisibility(View.GONE);
            }
            // The checkbox icon is worked out from the selection again at every bind. That is why
            // calling notifyDataSetChanged after any selection change brings every row up to date.
            if (selectProductCList.size() > 0) {
                if (selectProductCList.contains(productCList.get(realPosition))) {
                    viewHolder.checkbox.setImageResource(R.drawable.icon_select2_2x);

                } else {
                    viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                }

            } else {
                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In edit mode a tap adds the item to the selection or removes it. Outside
                    // edit mode the tap opens ProductDetailActivity with the productid.
                    if (show_check) {
                        if (selectProductCList.size() > 0) {
                            if (selectProductCList.contains(productCList.get(realPosition))) {
                                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                                selectProductCList.remove(productCList.get(realPosition));

                            } else {
                                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                                selectProductCList.add(productCList.get(realPosition));
                            }

                        } else {
                            viewHolder.checkbox.setImageResource(R.drawable.icon_select2_2x);
                            selectProductCList.add(productCList.get(realPosition));
                        }

                        // The header is synced after each toggle. For example, with 3 products and
                        // 2 already selected, tapping the third makes the sizes 3 and 3, so
                        // click_all turns true and the header shows selected.
                        if (selectProductCList.size() == productCList.size()) {
                            click_all = true;
                            viewHolder.checkbox.setImageResource(R.drawable.icon_select2_2x);
                            checkboxAll.setImageResource(R.drawable.icon_select2_2x);
                        } else {
                            click_all = false;
                            viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                            checkboxAll.setImageResource(R.drawable.icon_select_2x);
                        }
                        // Rebinds every row, so the final checkbox icons come from the membership
                        // check in onBind and not from the icons set earlier in this click
                        // handler.
                        notifyDataSetChanged();
                    } else {
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("productid", data.getProductid());
                        startActivity(intent);
                    }


                }
            });

        }

        /**
         * Looks up the row's child views by id once, when the holder is created, so onBind only
         * fills them in.
         */
        public class HomeView extends RecyclerView.ViewHolder {

            RelativeLayout rl_check;
            ImageView checkbox;
            ImageView image;
            TextView name;
            TextView fee;
            TextView oldfee;
            TextView num;

            public HomeView(View itemView) {
                super(itemView);
                rl_check = (RelativeLayout) itemView.findViewById(R.id.rl_check);
                checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
                image = (ImageView) itemView.findViewById(R.id.image);
                name = (TextView) itemView.findViewById(R.id.name);
                fee = (TextView) itemView.findViewById(R.id.fee);
                oldfee = (TextView) itemView.findViewById(R.id.oldfee);
                num = (TextView) itemView.findViewById(R.id.num);
            }
        }

    }

    /**
     * Binds favorited shops the same way MineAdapter binds products, working on the fragment's
     * shopCList and selectShopCList, with a different tap target outside edit mode.
     */
    class Mine2Adapter extends BaseRecyclerAdapter<ShopCBean, Mine2Adapter.HomeView> {

        boolean show_check;
        LayoutInflater inflater;

        public Mine2Adapter(Context context) {
            super(context);
            show_check = false;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Like MineAdapter's setter, it redraws every row so the checkbox area follows edit mode.
         */
        public void setShow_check(boolean show_check) {
            this.show_check = show_check;
            notifyDataSetChanged();
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_shouc_dingpu, parent, false));
        }

        @Override
        public void onBind(final HomeView viewHolder, final int realPosition, final ShopCBean data) {
            Glide.with(getActivity()).load(data.getLogo()).into(viewHolder.logo);
            viewHolder.name.setText(data.getShopname());
            // The stars string is shown with the 分 suffix and also parsed as a float for the
            // rating bar. A value that is not numeric makes Float.valueOf throw a
            // NumberFormatException.
            viewHolder.level.setText(data.getStars() + "分");
            viewHolder.ratingBar.setRating(Float.valueOf(data.getStars()));
            viewHolder.tv_type.setText(data.getShoptypename());
            // Joins the market name and the submarket name with no separator between them.
            viewHolder.address.setText(data.getMarketname() + data.getSubmarketname());
            if (show_check) {
                viewHolder.rl_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rl_check.setVisibility(View.GONE);
            }
            // Each bind recomputes the checkbox icon from selectShopCList membership, so a full
            // refresh shows the shared selection correctly.
            if (selectShopCList.size() > 0) {
                if (selectShopCList.contains(shopCList.get(realPosition))) {
                    viewHolder.checkbox.setImageResource(R.drawable.icon_select2_2x);

                } else {
                    viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                }

            } else {
                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (show_check) {
                        if (selectShopCList.size() > 0) {
                            if (selectShopCList.contains(shopCList.get(realPosition))) {
                                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                                selectShopCList.remove(shopCList.get(realPosition));

                            } else {
                                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                                selectShopCList.add(shopCList.get(realPosition));
                            }

                        } else {
                            viewHolder.checkbox.setImageResource(R.drawable.icon_select2_2x);
                            selectShopCList.add(shopCList.get(realPosition));
                        }

                        // When every loaded shop is selected, click_all and the header checkbox
                        // switch to selected. Any other count clears them.
                        if (selectShopCList.size() == shopCList.size()) {
                            click_all = true;
                            viewHolder.checkbox.setImageResource(R.drawable.icon_select2_2x);
                            checkboxAll.setImageResource(R.drawable.icon_select2_2x);
                        } else {
                            click_all = false;
                            viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                            checkboxAll.setImageResource(R.drawable.icon_select_2x);
                        }
                        notifyDataSetChanged();
                    } else {
                        // Shops whose shoptype is "4" open TakeOutActivity, and every other shop
                        // opens BusinessDetailActivity. Both receive the shopid and start through
                        // the adapter's context with FLAG_ACTIVITY_NEW_TASK.
                        if (data.getShoptype().equals("4")) {
                            Intent intent = new Intent(getActivity(), TakeOutActivity.class);
                            intent.putExtra("shopid", data.getShopid());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, BusinessDetailActivity.class);
                            intent.putExtra("shopid", data.getShopid());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }

                }
            });
        }

        /**
         * Holds the shop row's views, looked up once by id, including the rating bar that is
         * filled from the stars value.
         */
        public class HomeView extends RecyclerView.ViewHolder {
            RelativeLayout rl_check;
            ImageView checkbox;

            ImageView logo;
            TextView name;
            TextView level;
            TextView address, tv_type;
            RatingBar ratingBar;

            public HomeView(View itemView) {
                super(itemView);
                rl_check = (RelativeLayout) itemView.findViewById(R.id.rl_check);
                checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
                logo = (ImageView) itemView.findViewById(R.id.logo);
                name = (TextView) itemView.findViewById(R.id.name);
                level = (TextView) itemView.findViewById(R.id.level);
                tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                address = (TextView) itemView.findViewById(R.id.address);
                ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            }
        }
    }
}
