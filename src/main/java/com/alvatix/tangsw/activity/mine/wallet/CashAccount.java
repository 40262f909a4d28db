/*
 * Shows the user's saved withdrawal accounts in a list loaded from the server, and lets the user
 * pick one or add a new one. init sets up the list and pull-to-refresh, then calls
 * GetUserAccountList, whose callback replaces the adapter's data. The add icon in the title bar
 * opens a popup that starts the bank-card or Alipay add screen with request code 22, and a
 * successful return reloads the list. Tapping a row hands the chosen account back to the caller as
 * JSON and closes the screen, while a -97 status sends the user to login.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.bean.UserAccountBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class CashAccount extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swf)
    SwipeRefreshLayout swf;

    MyAdapter adapter;
    int page = 1;
    List<UserAccountBean> userAccountList = new ArrayList<>();
    /**
     * Holds the popup last built by addPopw; its item listeners dismiss whatever popup this field
     * refers to, and the field is replaced each time the popup opens.
     */
    PopupWindow popw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound title views are used right after this call, so it must already have set the
        // layout and bound them.
        super.onCreate(savedInstanceState);
        tvTitle.setText("提现账户");
        ivR.setVisibility(View.VISIBLE);
        ivR.setImageResource(R.mipmap.icon_es_tianjia_3x);
    }

    @Override
    public void init() {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        swf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once, and GetUserAccountList shows its own progress
                // dialog while the reload runs.
                swf.setRefreshing(false);
                GetUserAccountList();
            }
        });
        adapter = new MyAdapter(activity);
        rv.setAdapter(adapter);
        GetUserAccountList();
    }


    @OnClick({R.id.iv_r})
    public void onViewClicked() {
        addPopw(findViewById(R.id.iv_r));
    }

    void addPopw(View v) {
        // Inflated without a parent because the PopupWindow below becomes its container.
        View view = LayoutInflater.from(activity).inflate(R.layout.popw_add, null);
        view.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                popw.dismiss();
            }
        });
        view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {//添加银行卡
            @Override
            public void onClick(View v) {
                popw.dismiss();
                Intent intent = new Intent(activity, AddBank.class);
                // Both add screens share request code 22, so onActivityResult reloads the list
                // after either one.
                startActivityForResult(intent, 22);

            }
        });
        view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {//添加支付宝
            @Override
            public void onClick(View v) {
                popw.dismiss();
                Intent intent = new Intent(activity, AddAlipay.class);
                startActivityForResult(intent, 22);

            }
        });
        // Sized to the whole screen, so the inflated layout covers everything and its rl area
        // works as the tap-to-cancel backdrop.
        popw = new PopupWindow(view, Tools.getScreenWidth(activity), Tools.getScreenHeight(activity));
        popw.setOutsideTouchable(true);
        popw.setFocusable(true);
        // A non-null background, together with outside-touchable and focusable, lets taps outside
        // the popup and the back key dismiss it.
        popw.setBackgroundDrawable(new BitmapDrawable());
        popw.showAsDropDown(v, 0, 0, Gravity.CENTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from an add screen reloads; a cancelled add leaves the list as
        // it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 22) {
                GetUserAccountList();
            }
        }
    }

    public void GetUserAccountList() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // The stored userid is sent even when it is empty, because the lookup falls back to an
        // empty string.
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserAccountList, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.print(">>返回参数>>>" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    int i = object.getInt("status");
                    switch (i) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<UserAccountBean>>() {
                            }.getType();
                            // The result field holds a JSON array of accounts. No page parameter
                            // is sent, so each load replaces the whole list.
                            userAccountList = gson.fromJson(object.getString("result"), type);
                            adapter.setDatas(userAccountList);
                            break;
                        case -97:
                            // Status -97 clears the saved userid, opens login with NEW_TASK and
                            // CLEAR_TOP, and then finishes this screen.
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            break;
                        default:
                            // Any other status shows the server's result text as a toast.
                            Tools.showToast(getApplicationContext(), object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so the dialog is dismissed even when the response is not
                // valid JSON.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    @Override
    public int setlayout() {
        return R.layout.activity_cash_account;
    }

    /**
     * Renders one UserAccountBean per row and turns each row into a selection that ends the
     * activity.
     */
    class MyAdapter extends BaseRecyclerAdapter<UserAccountBean, MyAdapter.HoldView> {
        Activity activity;
        LayoutInflater inflater;

        public MyAdapter(Activity context) {
            super(context);
            activity = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public HoldView onCreateHolder(ViewGroup parent, int viewType) {
            return new HoldView(inflater.inflate(R.layout.item_cash_account,parent,false));
        }

        @Override
        public void onBind(HoldView viewHolder, int realPosition, final UserAccountBean data) {
            viewHolder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Gson gson = new Gson();
                    // The tapped account is serialized whole with Gson under the json extra so the
                    // caller can rebuild the bean, and setResult has to come before finish for the
                    // caller to receive it.
                    intent.putExtra("json",gson.toJson(data));
                    setResult(RESULT_OK,intent);
                    finish();

                }
            });
            // Account type "1" is shown as a bank card with its bank name and number. Every other
            // type is shown as Alipay, so an account number abc appears as 支付宝账号(abc).
            if (data.getAccountType().equals("1")) {//银行卡
                viewHolder.tv1.setText(data.getAccountBankName());
                viewHolder.tv2.setText(data.getAccountNunber());

            } else {//支付宝
                viewHolder.tv1.setText("支付宝");
                viewHolder.tv2.setText("支付宝账号(" +data.getAccountNunber()+")");
            }
        }

        /**
         * Looks up the row's views once, so onBind only sets text and listeners.
         */
        class HoldView extends RecyclerView.ViewHolder {
            TextView tv1;
            TextView tv2;
            ImageView iv1;
            LinearLayout lay;

            public HoldView(View itemView) {
                super(itemView);
                tv1 = itemView.findViewById(R.id.tv1);
                tv2 = itemView.findViewById(R.id.tv2);
                iv1 = itemView.findViewById(R.id.iv1);
                lay = itemView.findViewById(R.id.lay);
            }
        }
    }
}
