/*
 * Shows the signed-in user's addresses in pages, lets the user flag rows for bulk deletion, and,
 * on a row tap, either opens that address's detail screen or hands the address back to the caller,
 * depending on the launch type. Each onResume resets to page 1 and calls GetUserAddress, whose
 * callback replaces or extends the adapter rows and the parallel list_click flags; the adapter's
 * load-more listener fetches later pages. The adapter rows, AddressList and list_click share
 * indexes, so a row position picks both its flag and its bean. Delete collects the ids of flagged
 * rows, posts them, and on success reloads from page 1.
 */
package com.alvatix.tangsw.activity.mine.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.AddressBean;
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

public class MineAddressActivity extends AActivity {

    ImageView ivL;
    TextView tvR;
    TextView tvTitle;
    RecyclerView rv;
    AddressAdapter addressAdapter;
    CheckBox checkboxAll;
    RelativeLayout rlButton;

    /**
     * Launch mode read from the "type" extra: EnterType.normal opens the detail screen on a row
     * tap, and any other value returns the tapped address through setResult.
     */
    int type = EnterType.normal;
    /**
     * Comma-separated ids of the flagged rows, rebuilt from empty in the tv_dele case and sent by
     * DelUserAddress.
     */
    String addressidarr = "";

    /**
     * Uses startActivityForResult so that, in selectAddress mode, the caller's onActivityResult
     * receives result code 1000 and the address bundle.
     */
    public static void start(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, MineAddressActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_address;
    }

    @Override
    public void init() {
        // Expects the launching intent to carry a "type" int extra, as start puts it.
        type = getIntent().getExtras().getInt("type");

        // Starts empty so that binds and select-all calls made before the first response have a
        // list to read.
        list_click = new ArrayList<>();
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("编辑");
        tvTitle.setText("地址管理");
        addressAdapter = new AddressAdapter(MineAddressActivity.this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(addressAdapter);
        // Advances page before fetching; GetUserAddress's onError rolls it back if the request
        // fails.
        addressAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int currentPage) {
                addressAdapter.setLoadingMore(true);
                page++;
                GetUserAddress();
            }
        });
        // Mirrors the box state into the adapter, which overwrites every row flag; setChecked with
        // an unchanged value does not fire the listener again, so there is no loop.
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    checkboxAll.setChecked(false);
                    addressAdapter.setClick_all(false);
                } else {
                    checkboxAll.setChecked(true);
                    addressAdapter.setClick_all(true);
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // ivL's visibility serves as the mode flag: visible means browsing, so a tap enters
            // edit mode, showing the bottom bar and the row checkboxes, and a second tap leaves
            // it.
            case R.id.tv_r:
                if (ivL.getVisibility() == View.VISIBLE) {
                    ivL.setVisibility(View.GONE);
                    tvR.setText("取消");
                    rlButton.setVisibility(View.VISIBLE);
                    addressAdapter.setShow_check(true);
                } else {
                    ivL.setVisibility(View.VISIBLE);
                    tvR.setText("编辑");
                    rlButton.setVisibility(View.GONE);
                    addressAdapter.setShow_check(false);
                }
                break;
            case R.id.ll_click_all://全选按钮
                // Changing the box here also fires its change listener, which calls setClick_all
                // with the same value, so every row flag ends up equal to the new state.
                if (checkboxAll.isChecked()) {
                    checkboxAll.setChecked(false);
                    click_all = false;
                    addressAdapter.setClick_all(false);
                } else {
                    checkboxAll.setChecked(true);
                    click_all = true;
                    addressAdapter.setClick_all(true);
                }
                break;
            case R.id.rl_add_address:
                startActivity(new Intent(MineAddressActivity.this, MineAddressAddActivity.class));
                break;
            case R.id.tv_dele://刪除
                // Flags are read from last to first, so ids come out in reverse order with a
                // trailing comma; e.g. flags [true,false,true] for ids a,b,c give "c,a,". With
                // nothing flagged, the string stays empty and the request is still sent.
                addressidarr = "";
                for (int i = list_click.size() - 1; i >= 0; i--) {
                    if (list_click.get(i))
                        addressidarr += AddressList.get(i).getAddressid() + ",";
                }
                DelUserAddress();
                break;
        }
    }

    /**
     * One-based page number sent by GetUserAddress; it is reset to 1 on resume and after a delete,
     * and raised by load more.
     */
    int page = 1;

    //删除地址
    public void DelUserAddress() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("addressidarr", addressidarr);
        map.put("userid", MySharedPreference.get("userid", "", this.getApplicationContext()));
        Requrst.Requset(AppHttpUrl.DelUserAddress, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                System.out.print(">>返回参数>>>" + json);
                try {
                    JSONObject jsonO = new JSONObject(json);
                    switch (jsonO.getInt("status")) {
                        case 0:
                            page = 1;
                            GetUserAddress();
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonO.getString("result"));
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }

    /**
     * After each successful response this is the adapter's list, so it holds every loaded page.
     */
    List<AddressBean> AddressList = new ArrayList<>();

    /**
     * Fetches one page for the stored userid and merges it into the adapter; status handling for
     * -97 and other codes matches DelUserAddress.
     */
    public void GetUserAddress() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // Captured because page can change before the response arrives (load more, resume); the
        // callback chooses between replacing and appending by the page this request asked for.
        final int requestedPage = page;
        map.put("userid", MySharedPreference.get("userid", "", this.getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserAddress, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String json) {
                System.out.print(">>返回参数>>>" + json);
                try {
                    JSONObject jsonO = new JSONObject(json);
                    switch (jsonO.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<AddressBean>>() {
                            }.getType();
                            // The result field is parsed as a JSON array of AddressBean.
                            AddressList = gson.fromJson(jsonO.getString("result"), type);
                            // Page 1 replaces the rows, rebuilds list_click with one false per row
                            // and clears select-all; later pages append rows and a matching false
                            // flag for each. This keeps list_click the same length as the adapter
                            // data; e.g. 10 rows loaded plus a page 2 of 5 gives 15 rows and 15
                            // flags.
                            if (requestedPage == 1) {
                                addressAdapter.setDatas(AddressList);
                                list_click = new ArrayList<>();
                                for (int i = 0; i < AddressList.size(); i++) {
                                    list_click.add(false);
                                }
                                checkboxAll.setChecked(false);
                            } else {
                                addressAdapter.addDatas(AddressList);
                                for (int i = 0; i < AddressList.size(); i++) {
                                    list_click.add(false);
                                }
                            }
                            // Repointed to the adapter's full list so that row-click positions
                            // index the right bean across all loaded pages.
                            AddressList = addressAdapter.getDatas();

                            // hasNext 0 disables load more; any other value enables it.
                            if (jsonO.getInt("hasNext") == 0) {
                                addressAdapter.setHasNextPage(false);
                            } else
                                addressAdapter.setHasNextPage(true);

                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonO.getString("result"));
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cleared on every success path, including error statuses and bad JSON, so the
                // next scroll can trigger load more again.
                addressAdapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception ex) {
                addressAdapter.setLoadingMore(false);
                // Rolls page back so that the next load more requests the same page again; page 1
                // is never lowered.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
                Tools.showToast(getApplicationContext(), ex.toString());
            }
        });
    }

    boolean click_all = false;
    List<Boolean> list_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen returns to the foreground, e.g. after an address
        // is added in MineAddressAddActivity.
        page = 1;
        GetUserAddress();
    }

    /**
     * Holds the int values for the "type" extra as constants on an annotation type.
     */
    public @interface EnterType {
        int normal = 1;
        int selectAddress = 2;
    }

    /**
     * Binds AddressBean rows; the selection state lives in the activity's list_click by position,
     * and show_check controls whether each row's checkbox area is visible.
     */
    class AddressAdapter extends BaseRecyclerAdapter<AddressBean, AddressAdapter.AddressView> {

        LayoutInflater inflater;
        boolean show_check = false;
        boolean click_all = false;

        public AddressAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        /**
         * Removes flagged rows from the highest index down, so a removal does not shift rows not
         * yet checked; e.g. flags [false,true,true] remove index 2 and then index 1, leaving one
         * row and flags [false].
         */
        public void removedata() {
            for (int i = list_click.size() - 1; i >= 0; i--) {
                if (list_click.get(i))
                    mDatas.remove(i);
            }
            list_click = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                list_click.add(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Empties the rows but leaves list_click untouched.
         */
        public void removealldata() {
            mDatas = new ArrayList<>();
            notifyDataSetChanged();
        }

        /**
         * Overwrites every row flag, then rebinds all rows so the visible boxes pick up the new
         * state.
         */
        public void setClick_all(boolean click_all) {
            this.click_all = click_all;
            for (int i = 0; i < list_click.size(); i++) {
                list_click.set(i, click_all);
            }
            notifyDataSetChanged();
        }

        /**
         * Rebinds every row so each one shows or hides rl_check to match.
         */
        public void setShow_check(boolean show_check) {
            this.show_check = show_check;
            notifyDataSetChanged();
        }

        @Override
        public AddressView onCreateHolder(ViewGroup parent, int viewType) {
            return new AddressView(inflater.inflate(R.layout.address_item, parent, false));
        }

        /**
         * Sets the row's box and rl_check visibility, attaches a tap handler that uses this row's
         * position, and fills the text fields.
         */
        @Override
        public void onBind(final AddressView viewHolder, final int realPosition, AddressBean item) {

            // Every bind sets the box from the row's own flag, because holders are reused across
            // rows.
            viewHolder.checkbox.setChecked(list_click.get(realPosition));


            if (show_check) {
                viewHolder.rl_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rl_check.setVisibility(View.GONE);
            }
            // A visible rl_check means edit mode, so a tap toggles both the box and this row's
            // flag; otherwise the launch type decides what the tap does.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.rl_check.getVisibility() == View.VISIBLE) {
                        if (viewHolder.checkbox.isChecked()) {
                            viewHolder.checkbox.setChecked(false);
                            list_click.set(realPosition, false);
                        } else {
                            viewHolder.checkbox.setChecked(true);
                            list_click.set(realPosition, true);
                        }
                    } else {

                        // Normal mode opens the detail screen and passes each field, isdefault
                        // included, as a separate extra.
                        if (type == EnterType.normal) {
                            if (show_check) {
                                Intent intent = new Intent(MineAddressActivity.this, MineAddressXQActivity.class);
                                intent.putExtra("addressid", AddressList.get(realPosition).getAddressid());
                                intent.putExtra("linkman", AddressList.get(realPosition).getLinkman());
                                intent.putExtra("linkmanphone", AddressList.get(realPosition).getLinkmanphone());
                                intent.putExtra("provincename", AddressList.get(realPosition).getProvincename());
                                intent.putExtra("cityname", AddressList.get(realPosition).getCityname());
                                intent.putExtra("regionname", AddressList.get(realPosition).getRegionname());
                                intent.putExtra("address", AddressList.get(realPosition).getAddress());
                                intent.putExtra("isdefault", AddressList.get(realPosition).getIsdefault());
                                startActivity(intent);
                            }
                            Intent intent = new Intent(MineAddressActivity.this, MineAddressXQActivity.class);
                            intent.putExtra("addressid", AddressList.get(realPosition).getAddressid());
                            intent.putExtra("linkman", AddressList.get(realPosition).getLinkman());
                            intent.putExtra("linkmanphone", AddressList.get(realPosition).getLinkmanphone());
                            intent.putExtra("provincename", AddressList.get(realPosition).getProvincename());
                            intent.putExtra("cityname", AddressList.get(realPosition).getCityname());
                            intent.putExtra("regionname", AddressList.get(realPosition).getRegionname());
                            intent.putExtra("address", AddressList.get(realPosition).getAddress());
                            intent.putExtra("isdefault", AddressList.get(realPosition).getIsdefault());
                            startActivity(intent);
                        } else {
                            // Selection mode returns the address fields, without isdefault, in a
                            // bundle with result code 1000 and closes this screen.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("addressid", AddressList.get(realPosition).getAddressid());
                            bundle.putString("linkman", AddressList.get(realPosition).getLinkman());
                            bundle.putString("linkmanphone", AddressList.get(realPosition).getLinkmanphone());
                            bundle.putString("provincename", AddressList.get(realPosition).getProvincename());
                            bundle.putString("cityname", AddressList.get(realPosition).getCityname());
                            bundle.putString("regionname", AddressList.get(realPosition).getRegionname());
                            bundle.putString("address", AddressList.get(realPosition).getAddress());
                            intent.putExtras(bundle);
                            setResult(1000, intent);
                            finish();
                        }

                    }
                }
            });


            viewHolder.tv_name.setText(item.getLinkman());
            viewHolder.tv_phone.setText(item.getLinkmanphone());
            // Province, city, region and street are joined without separators.
            viewHolder.tv_address.setText(item.getProvincename() + item.getCityname() + item.getRegionname() + item.getAddress());
            // An isdefault of "1" shows the default tag.
            if (item.getIsdefault().equals("1"))
                viewHolder.tv_moren.setVisibility(View.VISIBLE);
            else
                viewHolder.tv_moren.setVisibility(View.GONE);
        }

        /**
         * Looks up the row's child views once per holder, so onBind only sets their values.
         */
        public class AddressView extends RecyclerView.ViewHolder {

            TextView tv_moren;
            RelativeLayout rl_check;
            TextView tv_name;
            TextView tv_phone;
            TextView tv_address;
            CheckBox checkbox;

            public AddressView(View itemView) {
                super(itemView);
                tv_moren = itemView.findViewById(R.id.tv_moren);
                rl_check = itemView.findViewById(R.id.rl_check);
                checkbox = itemView.findViewById(R.id.checkbox);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_phone = itemView.findViewById(R.id.tv_phone);
                tv_address = itemView.findViewById(R.id.tv_address);

            }
        }
    }
}
