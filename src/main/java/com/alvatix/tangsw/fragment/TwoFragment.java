/*
 * Shows two switchable panels. The first is a three-column grid of second-hand categories from
 * GetSecondTypeList. The second is a paged want-to-buy list from GetBuySecondList, filtered by a
 * category and a market picked in ClassifyActivity and BusinessLocationActivity. The filter ids,
 * the page counter and both adapters are shared fields, and onActivityResult, the refresh
 * listeners and the load-more listener all reset or advance them before refetching. The add button
 * opens a popup whose entries need a stored user id and then camera and storage permissions,
 * reported through requestPer, before a posting screen opens.
 */
package com.alvatix.tangsw.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.BusinessLocationActivity;
import com.alvatix.tangsw.activity.home.ClassifyActivity;
import com.alvatix.tangsw.activity.home.secondhand.ChuIfmtionActivity;
import com.alvatix.tangsw.activity.home.secondhand.GouIfmtionActivity;
import com.alvatix.tangsw.activity.home.secondhand.SecondHandListActivity;
import com.alvatix.tangsw.activity.home.secondhand.WantPayDetailActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.SellAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.LifeServiceBean;
import com.alvatix.tangsw.bean.WantBuyBean;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.GVDividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TwoFragment extends BaseFragment {


    @BindView(R.id.center_tv1)
    TextView centerTv1;
    @BindView(R.id.center_tv2)
    TextView centerTv2;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;

    @BindView(R.id.childtype)
    TextView childtype;
    @BindView(R.id.type)
    LinearLayout type;
    @BindView(R.id.market)
    TextView market;
    @BindView(R.id.location)
    LinearLayout location;
    @BindView(R.id.srf2)
    SwipeRefreshLayout srf2;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.twoLay1)
    LinearLayout twoLay1;
    @BindView(R.id.twoLay2)
    LinearLayout twoLay2;
    SellAdapter adapter;

    PopupWindow popWindow;
    /**
     * Replaced as a whole on each successful category fetch; the grid's click handler indexes into
     * it by position, so it has to hold exactly what the grid adapter shows.
     */
    private List<LifeServiceBean> lifeServiceList = new ArrayList<>();
    private LinearLayoutManager mManagerColor;


    /**
     * Holds only the page most recently parsed in GetBuySecondList, not the full list on screen.
     */
    List<WantBuyBean> wantBuyList = new ArrayList<>();

    /**
     * Filter ids sent with every want-to-buy request; they stay empty strings until a picker
     * returns a choice in onActivityResult.
     */
    String typeid = "";
    String marketid = "";
    String submarketid = "";

    /**
     * One-based page of the want-to-buy list. It is incremented before a load-more request and
     * decremented when that request fails, so it keeps pointing at the last page that loaded; for
     * example a failed fetch of page 3 leaves it at 2.
     */
    int page = 1;
    /**
     * Reused by both picker launches in onViewClicked.
     */
    Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_two;
    }

    @Override
    protected void configViews() {


        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built lazily on the first tap and reused afterwards; both branches
                // show it shifted 25dp left and 10dp up from the button's lower-left corner.
                if (popWindow == null) {
                    initpopw();
                    popWindow.showAsDropDown(v, Tools.dp2px(getActivity().getApplicationContext(), -25), Tools.dp2px(getActivity().getApplicationContext(), -10));
                } else {
                    popWindow.showAsDropDown(v, Tools.dp2px(getActivity().getApplicationContext(), -25), Tools.dp2px(getActivity().getApplicationContext(), -10));
                }
            }
        });


        rv.setHasFixedSize(true);
        // Three equal columns of category cells.
        mManagerColor = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(mManagerColor);
        // Draws 0.5dp dividers in the line colour between grid cells.
        GVDividerItemDecoration decoration = new GVDividerItemDecoration(UiUtil.dp2px(getActivity(), 0.5f), getResources().getColor(R.color.line), 0);
        rv.addItemDecoration(decoration);
        adapter = new SellAdapter(getActivity());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Intent intent = new Intent(getActivity(), SecondHandListActivity.class);
                intent.putExtra("title", lifeServiceList.get(position).getTypename());
                intent.putExtra("id", lifeServiceList.get(position).getTypeid());
                startActivity(intent);
            }
        });
        GetSecondTypeList();

        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetSecondTypeList();
                // The spinner is cleared as soon as the request is sent; the progress dialog
                // opened by GetSecondTypeList is what stays up until the response arrives.
                srf.setRefreshing(false);
            }
        });

        srf2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response replace the adapter contents instead of
                // being appended.
                page = 1;
                GetBuySecondList();
                srf2.setRefreshing(false);
            }
        });

        rv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        Buyadapter = new ESAdapter(getContext());
        rv2.setAdapter(Buyadapter);
        Buyadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Intent intent = new Intent(getActivity(), WantPayDetailActivity.class);
                // 加载更多后 wantBuyList 只含最后一页，需按适配器中的全部数据取
                intent.putExtra("id", Buyadapter.getDatas().get(position).getSecondid());
                startActivity(intent);
            }
        });
        Buyadapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                // The start argument is not used; paging is driven by the page field, and the
                // loading flag set here is cleared in both callbacks of GetBuySecondList.
                Buyadapter.setLoadingMore(true);
                page++;
                GetBuySecondList();
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout; the returned Unbinder is
        // kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be touched, so late network callbacks that
        // update views rely on the view still existing.
        unbinder.unbind();
    }


    @OnClick({R.id.center_tv1, R.id.center_tv2, R.id.location, R.id.type})
    public void onViewClicked(View view) {
        // The two centre labels work as a tab switch: the chosen one gets bg_title text and its
        // "_yes" background, the other gets white text and its "_no" background, and only the
        // chosen panel stays visible.
        switch (view.getId()) {
            case R.id.center_tv1:
                centerTv1.setTextColor(getResources().getColor(R.color.bg_title));
                centerTv1.setBackground(getResources().getDrawable(R.drawable.shape_centener_bg1_yes));
                centerTv2.setTextColor(getResources().getColor(R.color.white));
                centerTv2.setBackground(getResources().getDrawable(R.drawable.shape_centener_bg2_no));

                twoLay1.setVisibility(View.VISIBLE);
                twoLay2.setVisibility(View.GONE);
                break;
            case R.id.center_tv2:
                centerTv1.setTextColor(getResources().getColor(R.color.white));
                centerTv1.setBackground(getResources().getDrawable(R.drawable.shape_centener_bg1_no));
                centerTv2.setTextColor(getResources().getColor(R.color.bg_title));
                centerTv2.setBackground(getResources().getDrawable(R.drawable.shape_centener_bg2_yes));
                twoLay1.setVisibility(View.GONE);
                twoLay2.setVisibility(View.VISIBLE);
                break;


            case R.id.location://供求市场--->  位置
                // Request code 2 marks the location picker and 1 the category picker;
                // onActivityResult tells the results apart by these codes.
                intent = new Intent(getActivity(), BusinessLocationActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.type://供求市场--->  分类
                intent = new Intent(getActivity(), ClassifyActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("shoptype", "9");
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * Posts the optional user id, and on status 0 parses the "result" JSON array into
     * LifeServiceBean items for the grid; a non-zero status shows "result" as a toast instead. The
     * dialog is dismissed after a success, a status error or a JSON parse failure alike.
     */
    public void GetSecondTypeList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // The user id is sent only when a non-empty one is stored.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }

        Requrst.Requset(AppHttpUrl.GetSecondTypeList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") != 0) {
                        Tools.showToast(getActivity(), object.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<LifeServiceBean>>() {
                        }.getType();
                        lifeServiceList = gson.fromJson(object.getString("result"), type);
                        adapter.setDatas(lifeServiceList);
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

    ESAdapter Buyadapter;

    /**
     * Sends the three filter ids and the page number. A page 1 response replaces the adapter data,
     * and later pages append only items whose secondid is not already shown. The "hasNext" flag
     * decides whether further load-more calls are offered.
     */
    public void GetBuySecondList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", typeid);
        map.put("marketid", marketid);
        map.put("submarketid", submarketid);
        map.put("page", page + "");
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            map.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }

        Requrst.Requset(AppHttpUrl.GetBuySecondList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(">>返回参数>>>", data);

                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("status") != 0) {
                        // Rolling back on an error status lets the next load-more retry the same
                        // page; page 1 is never lowered below 1.
                        if (page > 1) {
                            page--;
                        }
                        Tools.showToast(getActivity(), object.getString("result"));
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<WantBuyBean>>() {
                        }.getType();
                        wantBuyList = gson.fromJson(object.getString("result"), type);

                        // Everything currently shown, across all pages loaded so far.
                        List<WantBuyBean> bencents = Buyadapter.getDatas();

                        List<WantBuyBean> already = new ArrayList<>();
                        // Keeps each new item only when no shown item has an equal secondid, e.g.
                        // shown {a, b} and a page returning {b, c} gives already = {c}. When
                        // nothing is shown yet, already stays empty.
                        if (bencents != null && bencents.size() > 0) {
                            boolean flag;
                            for (int i = 0; i < wantBuyList.size(); i++) {
                                flag = false;
                                for (int j = 0; j < bencents.size(); j++) {
                                    if (wantBuyList.get(i).getSecondid().equals(bencents.get(j).getSecondid())) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    already.add(wantBuyList.get(i));
                                }
                            }
                        }

                        // Page 1 uses the unfiltered wantBuyList, so a refresh or a filter change
                        // replaces everything shown.
                        if (page == 1) {
                            Buyadapter.setDatas(wantBuyList);
                        } else {
                            Buyadapter.addDatas(already);
                        }

                        // A hasNext of 0 ends paging; any other value keeps load-more enabled.
                        if (object.getInt("hasNext") == 0) {
                            Buyadapter.setHasNextPage(false);
                        } else {
                            Buyadapter.setHasNextPage(true);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a success, an error status and a JSON parse failure, so the loading
                // flag and the dialog are always cleared once a response arrives.
                Buyadapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                // A network failure rolls the page back the same way as an error status, so the
                // next load-more asks for the same page again.
                if (page > 1) {
                    page--;
                }
                Buyadapter.setLoadingMore(false);
                dismissProgressDialog();
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment refetches with the current filters and the current page
        // number.
        GetBuySecondList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker closed without data leaves the current filters and list untouched.
        if (data == null) {
            return;
        }
        // Code 1 is the category picker; any other code is treated as the location picker, which
        // also returns a second-level market id in "id2". Both reset to page 1 so the result
        // replaces the list.
        if (requestCode == 1) {
            childtype.setText(data.getStringExtra("text"));
            typeid = data.getStringExtra("id");
            page = 1;
            GetBuySecondList();
        } else {
            market.setText(data.getStringExtra("text"));
            marketid = data.getStringExtra("id");
            submarketid = data.getStringExtra("id2");
            page = 1;
            GetBuySecondList();
        }
    }

    /*
     * 求购列表适配器
     */
    class ESAdapter extends BaseRecyclerAdapter<WantBuyBean, ESAdapter.HomeView> {

        /**
         * Built once from the adapter's context and reused for every row.
         */
        LayoutInflater inflater;


        public ESAdapter(Context con) {
            super(con);
            inflater = LayoutInflater.from(con);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
            return new HomeView(inflater.inflate(R.layout.item_ershou_item2, parent, false));
        }

        @Override
        public void onBind(HomeView viewHolder, int realPosition, WantBuyBean data) {
            viewHolder.tv_title.setText(data.getTitle());
            // The fee gets a yuan sign in front, and the address is the market name followed
            // directly by the sub-market name, with no separator.
            viewHolder.tv_fee.setText("￥" + data.getFee());
            viewHolder.tv_time.setText(data.getFtime());
            viewHolder.tv_address.setText(data.getMarketname() + data.getSubmarketname());
        }

        @Override
        public HomeView onCreateHead(View headView) {
            // The header is wrapped in the same holder type, so the adapter works with a single
            // holder class.
            return new HomeView(headView);
        }


        public class HomeView extends RecyclerView.ViewHolder {
            TextView tv_title, tv_fee, tv_time, tv_address;
            LinearLayout lay;

            public HomeView(View itemView) {
                super(itemView);
                lay = (LinearLayout) itemView.findViewById(R.id.lay);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_address = (TextView) itemView.findViewById(R.id.tv_address);

            }
        }
    }


    /*
     *  初始化 出售/求购 的 PopupWindow
     */
    private void initpopw() {

        // Inflated with the application context and no parent, so the popup's WRAP_CONTENT size
        // comes from the PopupWindow constructor.
        View contentView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.pop_2_ifmtion, null);


        popWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // A focusable popup with a background drawable closes on an outside touch or the back key.
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());


        TextView tv_shou = (TextView) contentView.findViewById(R.id.tv_shou);
        TextView tv_gou = (TextView) contentView.findViewById(R.id.tv_gou);

        tv_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //出售
                if (MySharedPreference.get("userid", "", getActivity().getApplicationContext()).equals("")) {
                    // With no stored user id the login screen opens and the popup stays up; the
                    // same check guards the buying entry below.
                    Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Camera and storage access are both requested before the posting screen may
                    // open.
                    String[] ss = {
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    // The callback has to be stored before RequestPermission starts, because
                    // permissionListener reads requestPer when the result comes in. Only a grant
                    // opens the screen and closes the popup.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean connect) {
                            if (connect) {
                                Intent intent = new Intent(getActivity().getApplicationContext(), ChuIfmtionActivity.class);
                                intent.putExtra("type", "1");//1 出售   2 求购
                                startActivity(intent);
                                popWindow.dismiss();
                            }
                        }
                    });
                    RequestPermission(ss);
                }
            }
        });
        // Follows the same login, permission and launch sequence as the selling entry, but opens
        // GouIfmtionActivity.
        tv_gou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //求购
                if (MySharedPreference.get("userid", "", getActivity().getApplicationContext()).equals("")) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    String[] ss = {
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean connect) {
                            if (connect) {
                                Intent intent = new Intent(getActivity().getApplicationContext(), GouIfmtionActivity.class);
                                intent.putExtra("type", "2");//1 出售   2 求购
                                startActivity(intent);
                                popWindow.dismiss();

                            }
                        }
                    });
                    RequestPermission(ss);
                }
            }
        });

    }

    /**
     * Holds a single pending callback; each tap overwrites it, so only the latest tap hears the
     * permission result.
     */
    RequestPer requestPer;

    public void setRequestPer(RequestPer r) {
        requestPer = r;
    }

    /**
     * Tags this fragment's permission requests so onSucceed can ignore grants coming back under
     * other codes.
     */
    final int requestcode = 111111;

    public void RequestPermission(String[] Permission) {
        // Requests the given permissions under requestcode; results go to permissionListener, and
        // a needed explanation is shown through AndPermission's rationale dialog.
        AndPermission.with(this)
                .requestCode(requestcode)
                .permission(Permission)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // requestPer is told the result through permissionListener once the user
                        // answers the rationale dialog.
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                })
                .start();
    }

    //权限回调监听
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

            // A grant is passed on only for this fragment's request code, and only when a callback
            // is stored.
            if (requestCode == requestcode) {
                if (requestPer != null) {
                    requestPer.isPermission(true);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A denial is reported without checking the request code; both popup callbacks do
            // nothing on false. When a permission is denied with "don't ask again", a dialog then
            // offers the system settings page under code 111.
            if (requestPer != null) {
                requestPer.isPermission(false);
            }
            // 用户拒绝并选择不再提示时
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 打开权限设置页
                AndPermission.defaultSettingDialog(getActivity(), 111)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };
}
