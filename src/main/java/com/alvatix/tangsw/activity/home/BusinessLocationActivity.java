/*
 * Shows a two-pane picker: the left list shows parent entries, and the right list shows the
 * children of the selected parent. Picking a child hands its names and ids back to the caller
 * through setResult, then closes the screen. The "type" extra chooses the mode. Type 1 loads
 * markets with their submarkets. Type 2 loads brands with their models, using the "id" extra. Both
 * modes parse the reply into ParentMarketList, which the adapters and both click handlers share,
 * and selectid indexes into that list. init wires the views and listeners first and only then
 * starts the request, so everything is ready when data arrives.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.BusinessLocationChlidAdapter;
import com.alvatix.tangsw.adapter.SecondHandPriceAdapter;
import com.alvatix.tangsw.bean.ParentMarketBean;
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

/*
 * 商圈位置
 * */
public class BusinessLocationActivity extends AActivity {
    /**
     * rv is the left parent list and childrv the right child list; ButterKnife sets both before
     * init runs.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.childrv)
    RecyclerView childrv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * ClassifyAdapter drives the parent list in both modes, while childAdapter serves mode 1 and
     * child2Adapter serves mode 2.
     */
    ClassifyAdapter adapter;
    BusinessLocationChlidAdapter childAdapter;
    SecondHandPriceAdapter child2Adapter;
    /**
     * Empty until a request succeeds, then replaced wholesale by the parsed reply.
     */
    List<ParentMarketBean> ParentMarketList = new ArrayList<>();
    /**
     * Index of the highlighted parent row; it starts at 0 and is never reset when the list is
     * reloaded.
     */
    int selectid = 0;/*选择*/
    int type = 1;

    @Override
    public int setlayout() {
        return R.layout.activity_business_location;
    }

    @Override
    public void init() {
        // Requires the starting intent to carry extras; a missing "type" reads as 0, which matches
        // neither branch, so no title, no child adapter and no request follow.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            tvTitle.setText("位置商圈");
        } else if (type == 2) {
            tvTitle.setText("型号");
        }
        // Both lists are vertical with 0.5dp dividers in the line colour.
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL,
                UiUtil.dp2px(getApplicationContext(), 0.5f), getResources().getColor(R.color.line)));
        childrv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        childrv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL,
                UiUtil.dp2px(getApplicationContext(), 0.5f), getResources().getColor(R.color.line)));
        // All three adapters are always created, but only the child adapter for the current mode
        // is attached to childrv.
        adapter = new ClassifyAdapter(getApplication());
        childAdapter = new BusinessLocationChlidAdapter(getApplication());
        child2Adapter = new SecondHandPriceAdapter(getApplication());
        rv.setAdapter(adapter);
        if (type == 1) {
            childrv.setAdapter(childAdapter);
        } else if (type == 2) {
            childrv.setAdapter(child2Adapter);
        }
        // Builds the result for mode 1: text1 is the submarket name alone, and text is market name
        // plus submarket name, so "A" and "B" give "AB". The id key holds the market id and id2
        // the submarket id; realPosition indexes the children of the parent at selectid.
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int realPosition, Object dataObject) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("text1", ParentMarketList.get(selectid).getSubmarket().get(realPosition).getSubmarketname());
                bundle.putString("text", ParentMarketList.get(selectid).getMarketname() + ParentMarketList.get(selectid).
                        getSubmarket().get(realPosition).getSubmarketname());
                bundle.putString("id", ParentMarketList.get(selectid).getMarketid());
                bundle.putString("id2", ParentMarketList.get(selectid).getSubmarket().get(realPosition).getSubmarketid());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Same result shape for mode 2, filled from the brand and the model at realPosition.
        child2Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int realPosition, Object dataObject) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("text1", ParentMarketList.get(selectid).getModellist().get(realPosition).getModelname());
                bundle.putString("text", ParentMarketList.get(selectid).getBrandname() + ParentMarketList.get(selectid).getModellist().get(realPosition).getModelname());
                bundle.putString("id", ParentMarketList.get(selectid).getBrandid());
                bundle.putString("id2", ParentMarketList.get(selectid).getModellist().get(realPosition).getModelid());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Runs after the listeners are set, so a reply never lands on unwired adapters.
        addContent();
    }

    public void addContent() {
        if (type == 1) {
            GetMarket();
        } else if (type == 2) {
            GetSecondBrandModel();
        }
    }

    public void GetMarket() {
        // The dialog is dismissed in both onSuccess and onError.
        showProgressDialog();
        HashMap<String, String> parmas = new HashMap<>();
        // Sends the stored user id, or an empty string when none is saved.
        parmas.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetMarket, parmas, new Requrst.CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e(">>返回参数>>>", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // status 0 means success, -97 means an expired login, and any other value
                    // carries a message in "result".
                    switch (object.getInt("status")) {
                        case 0://成功
                            Gson gson = new Gson();
                            // A TypeToken keeps the List<ParentMarketBean> element type, which
                            // Gson needs in order to build beans rather than maps.
                            Type type = new TypeToken<List<ParentMarketBean>>() {
                            }.getType();
                            ParentMarketList = gson.fromJson(object.getString("result"), type);
                            adapter.setDatas(ParentMarketList);
                            // Preloads the right pane with the first parent's children, matching
                            // the initial selectid of 0; an empty list leaves the right pane
                            // unchanged.
                            if (ParentMarketList.size() > 0) {
                                childAdapter.setDatas(ParentMarketList.get(0).getSubmarket());
                            }
                            break;
                        // Clears the stored user id and opens LoginActivity; this screen is not
                        // finished.
                        case -97://登录失效，重新登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), object.getString("result"));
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
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    public void GetSecondBrandModel() {
        showProgressDialog();
        HashMap<String, String> parmas = new HashMap<>();
        // The brand/model query is scoped by the caller's "id" extra, sent as typeid.
        parmas.put("typeid", getIntent().getStringExtra("id"));
        parmas.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetSecondBrandModel, parmas, new Requrst.CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e(">>返回参数>>>", response);
                try {
                    JSONObject object = new JSONObject(response);
                    switch (object.getInt("status")) {
                        case 0://成功
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ParentMarketBean>>() {
                            }.getType();
                            ParentMarketList = gson.fromJson(object.getString("result"), type);
                            adapter.setDatas(ParentMarketList);
                            if (ParentMarketList.size() > 0) {
                                // Mode 2 preloads the first brand's models, in the same way as
                                // mode 1 preloads submarkets.
                                child2Adapter.setDatas(ParentMarketList.get(0).getModellist());
                            }
                            break;
                        case -97://登录失效，重新登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), object.getString("result"));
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
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Inner class, so it reads the activity's type, selectid, ParentMarketList and child adapters
     * directly.
     */
    public class ClassifyAdapter extends BaseRecyclerAdapter<ParentMarketBean, ClassifyAdapter.HomeView> {
        LayoutInflater inflater;

        public ClassifyAdapter(Context con) {
            super(con);
            inflater = LayoutInflater.from(con);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_classify, parent, false));
        }

        @Override
        public void onBind(HomeView holder, final int realPosition, ParentMarketBean dataObject) {
            // The row label comes from the market name in mode 1 and from the brand name in mode
            // 2.
            if (type == 1) {
                holder.text.setText(dataObject.getMarketname());
            } else if (type == 2) {
                holder.text.setText(dataObject.getBrandname());
            }
            // The selected row is drawn grey (#F2F2F2) and every other row white, which marks
            // which parent's children are on the right.
            if (selectid == realPosition) {
                holder.text.setBackgroundColor(Color.parseColor("#F2F2F2"));
            } else {
                holder.text.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // Tapping a row stores its index, swaps the right pane to that parent's children, and
            // refreshes the whole list so the highlights are redrawn. For example, with selectid
            // 0, tapping row 2 sets selectid to 2, loads ParentMarketList.get(2)'s children, turns
            // row 0 white and row 2 grey.
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectid = realPosition;
                    if (type == 1) {
                        childAdapter.setDatas(ParentMarketList.get(selectid).getSubmarket());
                    } else if (type == 2) {
                        child2Adapter.setDatas(ParentMarketList.get(selectid).getModellist());
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Header rows reuse HomeView, so the adapter keeps a single holder type.
         */
        @Override
        public HomeView onCreateHead(View headView) {
            return new HomeView(headView);
        }

        /**
         * Caches the row's TextView with id text, so onBind does not repeat the lookup.
         */
        public class HomeView extends RecyclerView.ViewHolder {
            TextView text;

            public HomeView(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.text);
            }
        }
    }
}
