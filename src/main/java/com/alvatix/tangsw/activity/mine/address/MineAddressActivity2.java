/*
 * Shows the signed-in user's saved delivery addresses in a paged RecyclerView, where each one can
 * be opened, picked, added or deleted in bulk. init wires the adapter and the select-all box, and
 * onResume reloads page 1 through GetUserAddress each time the screen comes back, so an address
 * saved on the add screen appears on return. An edit toggle reveals a checkbox on each row. Taps
 * write into list_click, one Boolean per adapter row, and the delete button turns the ticked rows
 * into an id string for DelUserAddress, which reloads the list on success. The type extra decides
 * whether a row tap opens a details screen or returns the address to the caller.
 */
package com.alvatix.tangsw.activity.mine.address;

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

public class MineAddressActivity2 extends AActivity {

    TextView tvTitle;
    TextView tvR;
    RecyclerView rv;
    ImageView ivL;
    CheckBox checkboxAll;
    RelativeLayout rlButton;
    AddressAdapter addressAdapter;
    /**
     * One flag per adapter row, set true when the row is ticked in edit mode; index i matches row
     * i, and GetUserAddress and removedata rebuild or extend it so both lists have the same
     * length.
     */
    List<Boolean> list_click;
    /**
     * Screen mode from the launching intent: 1 opens a details screen on row tap, and any other
     * value returns the tapped address as the activity result.
     */
    int type = 1;
    boolean click_all = false;
    /**
     * Comma-joined ids of ticked rows, built by the delete click and sent by DelUserAddress.
     */
    String addressidarr = "";

    @Override
    public int setlayout() {
        return R.layout.activity_mine_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The launching intent must carry extras; a missing 'type' key reads as 0, which selects
        // the pick-and-return mode.
        type = getIntent().getExtras().getInt("type");
        list_click = new ArrayList<>();
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("编辑");
        tvTitle.setText("地址管理");

        addressAdapter = new AddressAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(addressAdapter);

        // Forwards the box state to the adapter so every bound row's checkbox is redrawn to match;
        // list_click is updated separately in onClick.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to the first page makes the response replace rows rather than append them,
        // which refreshes the list after the add or details screen closes.
        page = 1;
        GetUserAddress();
    }

    int page = 1;

    /**
     * Click handler attached by the generated view binding to the title action, the select-all
     * row, the delete button and the add-address row.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_r:
                // The back icon's visibility serves as the mode flag: visible means browse mode,
                // so this branch enters edit mode, hides back, and shows the checkboxes and the
                // bottom button bar.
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
            case R.id.ll_click_all:
                // setChecked also fires the listener set in init, which pushes the same value to
                // the adapter; the loop below then copies it into every list_click entry so
                // deletion matches what is shown.
                if (checkboxAll.isChecked()) {
                    checkboxAll.setChecked(false);
                    click_all = false;
                    addressAdapter.setClick_all(false);
                } else {
                    checkboxAll.setChecked(true);
                    click_all = true;
                    addressAdapter.setClick_all(true);
                }
                for (int i = 0; i < list_click.size(); i++) {
                    list_click.set(i, click_all);
                }
                break;
            case R.id.tv_dele:
                addressidarr = "";
                // Walks rows from last to first: with rows 0 and 2 ticked and ids a and c, the
                // string becomes "c,a," with a trailing comma, and it stays empty when nothing is
                // ticked.
                for (int i = list_click.size() - 1; i >= 0; i--) {
                    if (list_click.get(i)) {
                        addressidarr = addressidarr + AddressList.get(i).getAddressid() + ",";
                    }
                }
                DelUserAddress();
                break;
            case R.id.rl_add_address:
                startActivity(new Intent(this, MineAddressAddActivity.class));
                break;

        }
    }

    List<AddressBean> AddressList = new ArrayList<>();

    public void GetUserAddress() {
        // Posts the page number and the stored user id; the JSON reply carries status, result and,
        // on success, hasNext.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserAddress, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject j = new JSONObject(result);
                    int status = j.getInt("status");
                    switch (status) {
                        // Status -97 clears the stored user id and opens the login screen without
                        // loading rows.
                        case -97:
                            MySharedPreference.save("userid", "",
                                    getApplicationContext());
                            Intent intent = new Intent(
                                    getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            Gson gson = new Gson();
                            // This local Type shadows the int field type only inside this case.
                            Type type = new TypeToken<List<AddressBean>>() {
                            }.getType();
                            // result holds a JSON array of addresses, and AddressList is replaced
                            // with only this page's entries.
                            AddressList = gson.fromJson(j.getString("result"),
                                    type);
                            // Page 1 replaces the adapter rows and rebuilds list_click; later
                            // pages append rows and add one false to list_click for each new row,
                            // so both lists stay equal in length.
                            if (page == 1) {
                                addressAdapter.setDatas(AddressList);
                                list_click = new ArrayList<>();
                                for (int i = 0; i < AddressList.size(); i++) {
                                    list_click.add(false);
                                }
                            } else {
                                addressAdapter.addDatas(AddressList);
                                for (int i = 0; i < AddressList.size(); i++) {
                                    list_click.add(false);
                                }
                            }
                            // A hasNext of 0 tells the adapter there is no further page; any other
                            // value marks one as available.
                            if (j.getInt("hasNext") == 0) {
                                addressAdapter.setHasNextPage(false);
                            } else {
                                addressAdapter.setHasNextPage(true);
                            }
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), j.getString("result"));
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the switch and also after a JSONException is caught and logged, so
                // the dialog closes on malformed replies too.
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
     * Sends the ids in addressidarr with the user id; status 0 resets to page 1 and reloads, so
     * removed rows disappear and list_click is rebuilt.
     */
    public void DelUserAddress() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("addressidarr", addressidarr);
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.DelUserAddress, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject j = new JSONObject(result);
                    int status = j.getInt("status");
                    switch (status) {
                        case -97:
                            MySharedPreference.save("userid", "",
                                    getApplicationContext());
                            Intent intent = new Intent(
                                    getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        case 0:
                            page = 1;
                            GetUserAddress();
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), j.getString("result"));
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
     * Adapter over AddressBean rows. show_check reveals each row's checkbox area and click_all
     * sets every bound checkbox; both take effect by rebinding all rows.
     */
    class AddressAdapter extends BaseRecyclerAdapter<AddressBean, AddressAdapter.AddressView> {
        LayoutInflater inflater;
        boolean show_check = false;
        /**
         * Separate from the activity's click_all field; only this copy is read when rows are
         * bound.
         */
        boolean click_all = false;

        public AddressAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        /**
         * Deletes ticked rows from the adapter data, going from the end so that removing one index
         * does not shift those still to be removed, then rebuilds list_click as all false at the
         * new size.
         */
        public void removedata() {
            for (int i = list_click.size() - 1; i >= 0; i--) {
                if (list_click.get(i)) {
                    mDatas.remove(i);
                }
            }
            list_click = new ArrayList<Boolean>();
            for (int i = 0; i < mDatas.size(); i++) {
                list_click.add(false);
            }
            notifyDataSetChanged();
        }

        public void removealldata() {
            mDatas=new ArrayList<AddressBean>();
            notifyDataSetChanged();
        }

        public void setClick_all(boolean click_all) {
            this.click_all = click_all;
            notifyDataSetChanged();
        }

        public void setShow_check(boolean show_check) {
            this.show_check = show_check;
            notifyDataSetChanged();
        }

        @Override
        public AddressView onCreateHolder(ViewGroup parent, int viewType) {
            return new AddressView(inflater.inflate(R.layout.address_item, parent, false));
        }

        @Override
        public void onBind(final AddressView viewHolder, final int realPosition, AddressBean data) {
            // The checkbox is drawn from the adapter-wide click_all on each bind, not from
            // list_click, so any rebind resets a row to the select-all state.
            if (click_all) {
                viewHolder.checkbox.setChecked(true);
            } else {
                viewHolder.checkbox.setChecked(false);
            }
            if (show_check) {
                viewHolder.rl_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rl_check.setVisibility(View.GONE);
            }
            // The listener captures realPosition from this bind and uses it to index both
            // list_click and AddressList.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While checkboxes are shown, a tap only flips the tick and mirrors it into
                    // list_click; no navigation happens.
                    if (viewHolder.rl_check.getVisibility() == View.VISIBLE) {
                        if (viewHolder.checkbox.isChecked()) {
                            viewHolder.checkbox.setChecked(false);
                            list_click.set(realPosition, false);
                        } else {
                            viewHolder.checkbox.setChecked(true);
                            list_click.set(realPosition, true);
                        }
                    } else {
                        // In details mode the tap opens MineAddressXQActivity with the row's
                        // fields as string extras, and only when show_check is off.
                        if (type == 1) {
                            if (!show_check) {
                                Intent intent = new Intent(MineAddressActivity2.this, MineAddressXQActivity.class);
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
                        } else {
                            // Return the chosen address to the caller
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
                            // The caller gets result code 1000 with this bundle; unlike the
                            // details intent, it carries no isdefault.
                            setResult(1000, intent);
                            finish();
                        }
                    }
                }
            });
            viewHolder.tv_name.setText(data.getLinkman());
            viewHolder.tv_phone.setText(data.getLinkmanphone());
            // Province, city, region and street are joined with no separator.
            viewHolder.tv_address.setText(data.getProvincename() + data.getCityname() + data.getRegionname() + data.getAddress());
            // "1" marks the default address, the same value the add screen sends when its checkbox
            // is ticked; getIsdefault must not return null here.
            if (data.getIsdefault().equals("1")) {
                viewHolder.tv_moren.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_moren.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the row's child views, looked up once when the holder is created.
         */
        public class AddressView extends RecyclerView.ViewHolder {
            RelativeLayout rl_check;
            CheckBox checkbox;
            TextView tv_name, tv_phone, tv_address, tv_moren;

            public AddressView(View itemView) {
                super(itemView);
                tv_moren = (TextView) itemView.findViewById(R.id.tv_moren);
                rl_check = (RelativeLayout) itemView.findViewById(R.id.rl_check);
                checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
                tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            }
        }
    }
}
