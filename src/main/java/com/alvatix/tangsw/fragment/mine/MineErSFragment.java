/*
 * Shows the signed-in user's own second-hand listings in a paged RecyclerView, using the type
 * field to choose between the sale-list and buy-list endpoints and the matching row layout.
 * reqData resets page on refresh and calls one of the two loaders. Each loader posts page and
 * userid and parses the "result" array with Gson. On page 1 it replaces the adapter data, on later
 * pages it appends, and it sets hasNextPage from "hasNext". The load-more listener advances page
 * before loading, and a failed request moves it back; deleting a row posts its secondid and
 * reloads from page 1. type is read in configViews, reqData and the adapter, so setType only
 * affects lists loaded and rows created after it is called.
 */
package com.alvatix.tangsw.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.secondhand.SecondHandDetailActivity;
import com.alvatix.tangsw.activity.home.secondhand.WantPayDetailActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.UserSaleSecondBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.GlideRoundTransform;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的二手列表（type 为 1 时是出售，否则是求购）
 */
public class MineErSFragment extends BaseFragment {

    RecyclerView rv;

    SwipeRefreshLayout srf;

    /**
     * Any value other than 1 selects the buy list, the item_my_ershou2 layout and
     * WantPayDetailActivity.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 1, the default, means sale listings; every other value means buy listings.
     */
    int type = 1;

    ESAdapter adapter;

    /**
     * The 1-based page sent to the server: reqData(true) resets it to 1, load-more increments it,
     * and onError decrements it when it is above 1 so a retry asks for the same page again.
     */
    int page = 1;

    @Override
    protected void configViews() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ESAdapter(getContext());
        rv.setAdapter(adapter);
        // The loader is picked by type while page is still 1; reqData(true) below goes through the
        // same dispatch for page 1.
        if (type == 1) {
            GetUserSaleSecondList();
        } else {
            GetUserBuySecondList();
        }

        reqData(true);
        // Each load-more call marks the adapter busy and asks for the next page; both loaders
        // clear the busy flag when the response or the error arrives.
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                adapter.setLoadingMore(true);
                page++;
                reqData(false);
            }
        });
        // Pull-to-refresh reloads from page 1, and the spinner is turned off as soon as the
        // request is sent rather than when it completes.
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reqData(true);
                srf.setRefreshing(false);
            }
        });
    }

    /**
     * Posts the listing id and the stored userid to the delete endpoint. Status 0 shows a success
     * toast and reloads from page 1 so the removed row disappears, and any other status toasts the
     * server's result text. A JSON parse failure is only printed, and the dialog is dismissed
     * after parsing either way.
     */
    private void deleteSecond(final String secondid) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("secondid", secondid);
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        String url = AppHttpUrl.DelUserSecond;
        Requrst.Requset(url, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e(">>返回参数>>>", response);
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    switch (status) {
                        case 0:
                            Tools.showToast(getActivity(), "删除成功");
                            reqData(true);
                            break;
                        default:
                            Tools.showToast(getActivity(), json.getString("result"));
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

    public void GetUserSaleSecondList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        String url = AppHttpUrl.GetUserSaleSecondList;
        Requrst.Requset(url, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e(">>返回参数>>>", response);
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            // This local type shadows the int field; it holds the Gson list type
                            // used to deserialize "result".
                            Type type = new TypeToken<List<UserSaleSecondBean>>() {
                            }.getType();
                            userSaleSecondList = gson.fromJson(json.getString("result"), type);
                            // Page 1 replaces whatever the adapter holds, which covers refresh,
                            // resume and delete; later pages append. For example, after load-more
                            // moves page from 1 to 2, the new rows are added below the first page.
                            if (page == 1) {
                                adapter.setDatas(userSaleSecondList);
                            } else {
                                adapter.addDatas(userSaleSecondList);
                            }
                            // A hasNext of 0 stops further load-more; any other value, such as 1,
                            // keeps it enabled.
                            if (json.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        // -97 clears the stored userid and opens LoginActivity instead of showing
                        // a list.
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getActivity(), json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
                // Reset once the response is handled; the load-more listener sets it back to true
                // before it asks for the next page.
                adapter.setLoadingMore(false);
            }

            @Override
            public void onError(Exception e) {
                // Undoes the load-more increment so the next attempt requests the failed page; for
                // example, a failure on page 3 sets page back to 2, and page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                adapter.setLoadingMore(false);
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    /**
     * Holds only the page most recently parsed by either loader, not the accumulated list.
     */
    List<UserSaleSecondBean> userSaleSecondList = new ArrayList<>();

    /**
     * Follows the same flow as the sale loader but uses the buy-list endpoint, parsing rows into
     * the same bean type; paging, the -97 handling and error rollback are the same.
     */
    public void GetUserBuySecondList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        String url = AppHttpUrl.GetUserBuySecondList;
        Requrst.Requset(url, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e(">>返回参数>>>", response);
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<UserSaleSecondBean>>() {
                            }.getType();
                            userSaleSecondList = gson.fromJson(json.getString("result"), type);
                            if (page == 1) {
                                adapter.setDatas(userSaleSecondList);
                            } else {
                                adapter.addDatas(userSaleSecondList);
                            }
                            if (json.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getActivity());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getActivity(), json.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
                adapter.setLoadingMore(false);
            }

            @Override
            public void onError(Exception e) {
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                adapter.setLoadingMore(false);
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    /**
     * Reloads from page 1 every time the fragment resumes, so returning from a detail screen or
     * from login shows current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        reqData(true);
    }

    /**
     * With isRefresh false the current page is kept, which the load-more listener has already
     * incremented.
     */
    public void reqData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        if (type == 1) {
            GetUserSaleSecondList();
        } else {
            GetUserBuySecondList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_ershou_fragment;
    }

    /**
     * Reads the fragment's type both to choose the row layout and to decide which views to fill,
     * so rows match the loader in use.
     */
    class ESAdapter extends BaseRecyclerAdapter<UserSaleSecondBean, ESAdapter.HomeView> {

        LayoutInflater inflater;

        public ESAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            // The layout must match the branch in onBind: the sale layout is filled through image
            // and tv_name, the buy layout through tv_title and tv_time.
            if (type == 1) {
                return new HomeView(inflater.inflate(R.layout.item_my_ershou, parent, false));
            }
            return new HomeView(inflater.inflate(R.layout.item_my_ershou2, parent, false));
        }

        @Override
        public void onBind(final HomeView viewHolder, final int realPosition, final UserSaleSecondBean data) {
            if (type == 1) {
                Glide.with(getActivity()).load(data.getLogo()).transform(new GlideRoundTransform(context)).into(viewHolder.image);
                viewHolder.tv_name.setText(data.getTitle());
                viewHolder.tv_fee.setText(data.getFee() + "元");
                viewHolder.tv_address.setText(data.getMarketname() + data.getSubmarketname());
            } else {
                viewHolder.tv_title.setText(data.getTitle());
                viewHolder.tv_fee.setText("￥" + data.getFee());
                viewHolder.tv_time.setText(data.getFtime());
                viewHolder.tv_address.setText(data.getMarketname() + data.getSubmarketname());
            }
            // The id travels on the view tag, so a click deletes the row this holder was last
            // bound to, even after the holder is recycled.
            viewHolder.tvDelete.setTag(data.getSecondid());
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteSecond((String) view.getTag());
                }
            });
            // Tapping a row opens the sale or buy detail screen, passing the listing id under the
            // "id" extra.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == 1) {
                        Intent intent = new Intent(context, SecondHandDetailActivity.class);
                        intent.putExtra("id", data.getSecondid());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, WantPayDetailActivity.class);
                        intent.putExtra("id", data.getSecondid());
                        context.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Looks up the views of both layouts; any view missing from the inflated layout comes back
         * null, and onBind touches only the views its type uses.
         */
        public class HomeView extends RecyclerView.ViewHolder {

            ImageView image;

            TextView tv_name, tv_fee, tv_address, tv_title, tv_time, tvDelete;

            public HomeView(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.image);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
                tv_address = (TextView) itemView.findViewById(R.id.tv_address);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            }
        }
    }


}
