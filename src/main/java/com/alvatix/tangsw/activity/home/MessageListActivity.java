/*
 * Shows the signed-in user's messages in a paged list, with an edit mode for selecting and
 * deleting messages and a tap on a row to mark it read. init wires the RecyclerView,
 * pull-to-refresh and load-more to GetUserMessageList. That method fetches the page held in page
 * and either replaces the adapter's data or appends to it. The shared selectMessageList is filled
 * by row taps and the select-all toggle, read by the adapter when it draws checkboxes, and emptied
 * after a delete. On success, both the delete and the read request reset page to 1 and reload. A
 * -97 status from any request clears the stored user id and opens LoginActivity.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.MessageBean;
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
import butterknife.OnClick;

/**
 * init and setlayout override AActivity hooks; onCreate only calls through to the superclass, so
 * all view setup lives in init.
 */
public class MessageListActivity extends AActivity {


    @BindView(R.id.iv_l)
    ImageView ivL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.checkbox_all)
    ImageView checkboxAll;
    @BindView(R.id.tv_dele)
    TextView tvDele;
    @BindView(R.id.ll_click_all)
    LinearLayout llClickAll;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    /**
     * Select-all state: toggled by ll_click_all, reset after a delete, and recomputed on each row
     * tap by comparing the selection size with the adapter's row count.
     */
    boolean click_all = false;
    /**
     * Holds the adapter's own MessageBean instances, so contains and remove here depend on
     * whatever equality MessageBean defines.
     */
    List<MessageBean> selectMessageList = new ArrayList<>();
    MessageAdapter adapter;
    /**
     * Only the last page parsed from the server, replaced on every successful fetch; the full
     * displayed list lives in the adapter.
     */
    List<MessageBean> messageList = new ArrayList<>();
    /**
     * 1-based page number sent to the server; load-more raises it before requesting, and onError
     * lowers it again so a failed page is asked for next time.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {
        tvTitle.setText("信息");
        // The right header text acts as the edit/cancel toggle handled in onClick.
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("编辑");
        adapter = new MessageAdapter(this);

        // 布局管理器
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1,
                UiUtil.dp2px(getApplicationContext(), 10), getResources().getColor(R.color.bg)));
        rv.setAdapter(adapter);
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once because GetUserMessageList shows its own
                // progress dialog; page 1 makes the response replace the list rather than append.
                srf.setRefreshing(false);
                page = 1;
                GetUserMessageList();
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int start) {
                // Marks a load in progress; both callbacks of GetUserMessageList clear it again.
                adapter.setLoadingMore(true);
                page++;
                GetUserMessageList();

            }
        });
        GetUserMessageList();
    }

    @OnClick({R.id.tv_r, R.id.ll_click_all, R.id.tv_dele})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_r:
                // Edit mode is read from the back icon's visibility rather than a flag: hiding ivL
                // enters edit mode, shows the delete bar and turns on row checkboxes.
                if (ivL.getVisibility() == View.VISIBLE) {
                    ivL.setVisibility(View.GONE);
                    tvR.setText("取消");
                    rlButton.setVisibility(View.VISIBLE);
                    adapter.setShow_check(true);
                } else {
                    ivL.setVisibility(View.VISIBLE);
                    tvR.setText("编辑");
                    rlButton.setVisibility(View.GONE);
                    adapter.setShow_check(false);
                }
                break;
            case R.id.ll_click_all:
                // Selecting all copies every row currently in the adapter into the selection; the
                // full redraw is needed because onBind reads selectMessageList to pick each
                // checkbox icon.
                if (!click_all) {
                    click_all = true;
                    checkboxAll.setImageResource(R.drawable.icon_select2_2x);
                    selectMessageList.clear();
                    selectMessageList.addAll(adapter.getDatas());
                    adapter.notifyDataSetChanged();
                } else {
                    click_all = false;
                    checkboxAll.setImageResource(R.drawable.icon_select_2x);
                    selectMessageList.clear();
                    adapter.notifyDataSetChanged();
                }


                break;
            case R.id.tv_dele:
                // Nothing selected means no request is sent.
                if (selectMessageList.size() == 0)
                    return;
                // Builds a comma list, e.g. ids 12 and 15 give "12,15,", and the substring drops
                // the trailing comma to send "12,15".
                String ids = "";
                for (int i = 0; i < selectMessageList.size(); i++) {
                    ids += selectMessageList.get(i).getMessageid() + ",";
                }
                DelUserMessage(ids.substring(0, ids.length() - 1));
                break;
        }
    }

    /**
     * Posts page and the stored userid; on status 0 it parses the result array into MessageBean
     * objects, then sets or appends them and updates the has-next flag.
     */
    public void GetUserMessageList() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.GetUserMessageList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonRoot = new JSONObject(result);
                    int status = jsonRoot.getInt("status");
                    switch (status) {
                        case 0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<MessageBean>>() {
                            }.getType();
                            messageList = gson.fromJson(jsonRoot.getString("result"), type);
                            // For later pages, only messages whose id is not already in the
                            // adapter are kept: with ids 1–10 shown and a page returning 9–18,
                            // just 11–18 are appended. The filtered list is built only when the
                            // adapter already holds rows.
                            List<MessageBean> oldMessageList = adapter.getDatas();
                            List<MessageBean> newMessageList = new ArrayList<>();
                            if (oldMessageList != null && oldMessageList.size() > 0) {
                                for (int i = 0; i < messageList.size(); i++) {
                                    boolean isSafe = false;
                                    for (int j = 0; j < oldMessageList.size(); j++) {
                                        if (messageList.get(i).getMessageid().equals(oldMessageList.get(j).getMessageid())) {
                                            isSafe = true;
                                            break;
                                        }
                                    }
                                    if (!isSafe) {
                                        newMessageList.add(messageList.get(i));
                                    }
                                }
                            }
                            // Page 1 replaces the whole list with the unfiltered response.
                            if (page == 1) {
                                adapter.setDatas(messageList);
                            } else {
                                adapter.addDatas(newMessageList);
                            }
                            // A hasNext of 0 stops load-more; any other value keeps it enabled.
                            if (jsonRoot.getInt("hasNext") == 0) {
                                adapter.setHasNextPage(false);
                            } else {
                                adapter.setHasNextPage(true);
                            }
                            break;
                        // -97 clears the saved user id and sends the user to the login screen.
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(jsonRoot.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every success path, including error statuses, so load-more can fire
                // again.
                adapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                adapter.setLoadingMore(false);
                dismissProgressDialog();
                // Steps page back so the page that failed is requested again, while page 1 never
                // drops below 1.
                if (page > 1) {
                    page--;
                }
                showToast(e.toString());
            }
        });
    }

    /**
     * Sends the comma-separated ids; on success it clears the selection and the select-all icon
     * and reloads from page 1, leaving edit mode as it was.
     */
    public void DelUserMessage(String messageidarr) {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("messageidarr", messageidarr);
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.DelUserMessage, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonRoot = new JSONObject(result);
                    int status = jsonRoot.getInt("status");
                    switch (status) {
                        case 0:
                            selectMessageList.clear();
                            click_all = false;
                            checkboxAll.setImageResource(R.drawable.icon_select_2x);
                            page = 1;
                            GetUserMessageList();
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonRoot.getString("result"));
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
     * Runs without a progress dialog; on success it reloads from page 1 so the row's unread marker
     * reflects the server state.
     */
    public void ReadUserMessage(String messageidarr) {
        HashMap<String, String> params = new HashMap<>();
        params.put("messageidarr", messageidarr);
        params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        Requrst.Requset(AppHttpUrl.ReadUserMessage, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject jsonRoot = new JSONObject(result);
                    int status = jsonRoot.getInt("status");
                    switch (status) {
                        case 0:
                            page = 1;
                            GetUserMessageList();
                            break;
                        // A -1 status is ignored without a toast.
                        case -1:

                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(), jsonRoot.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Tools.showToast(getApplicationContext(), e.toString());
            }
        });
    }

    /**
     * Rows are drawn from MessageBean data kept by BaseRecyclerAdapter (getDatas, setDatas,
     * addDatas) and from the activity's selectMessageList and click_all.
     */
    class MessageAdapter extends BaseRecyclerAdapter<MessageBean, MessageAdapter.HomeView> {
        LayoutInflater inflater;

        public MessageAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        /**
         * When true, rows show checkboxes and a tap toggles selection instead of marking the
         * message read.
         */
        boolean show_check = false;

        public void setShow_check(boolean show_check) {
            this.show_check = show_check;
            // Full redraw so every bound row updates its checkbox visibility.
            notifyDataSetChanged();
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_message, parent, false));
        }

        @Override
        public void onBind(final HomeView viewHolder, final int realPosition, MessageBean data) {
            viewHolder.tv_title.setText(data.getTitle());
            viewHolder.tv_content.setText(data.getContent());
            viewHolder.tv_time.setText(data.getCreatetime());
            // An isread value of "0" shows the unread dot; INVISIBLE rather than GONE keeps the
            // row layout from shifting.
            if (data.getIsread().equals("0")) {
                viewHolder.tv_yuan.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_yuan.setVisibility(View.INVISIBLE);
            }
            if (show_check) {
                viewHolder.rl_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rl_check.setVisibility(View.GONE);
            }
            // The icon reflects whether the row's bean, looked up by realPosition in the adapter
            // data, is in the selection.
            if (selectMessageList.size() > 0) {
                if (selectMessageList.contains(adapter.getDatas().get(realPosition))) {
                    viewHolder.checkbox.setImageResource(R.drawable.icon_select2_2x);
                } else {
                    viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                }
            } else {
                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
            }

            // The listener is recreated on each bind and captures that bind's realPosition.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a tap adds or removes the row's bean, then syncs click_all and
                    // the header checkbox, and redraws all rows so onBind sets the final icons.
                    if (show_check) {
                        if (selectMessageList.size() > 0) {
                            if (selectMessageList.contains(adapter.getDatas().get(realPosition))) {
                                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                                selectMessageList.remove(adapter.getDatas().get(realPosition));
                            } else {
                                viewHolder.checkbox.setImageResource(R.drawable.icon_select_2x);
                                selectMessageList.add(adapter.getDatas().get(realPosition));
                            }
                        } else {
                            viewHolder.checkbox.setImageResource(R.drawable.icon_select2_2x);
                            selectMessageList.add(adapter.getDatas().get(realPosition));
                        }

                        // E.g. 5 rows with all 5 selected turns select-all on; removing one turns
                        // it off.
                        if (selectMessageList.size() == adapter.getDatas().size()) {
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
                        // Outside edit mode a tap sends this row's single id to ReadUserMessage.
                        ReadUserMessage(adapter.getDatas().get(realPosition).getMessageid());
                    }
                }
            });
        }


        /**
         * Looks up the item_message child views once per holder so onBind does no view searches.
         */
        public class HomeView extends RecyclerView.ViewHolder {


            RelativeLayout rl_check;
            ImageView checkbox;
            TextView tv_title;
            TextView tv_time;
            TextView tv_content;
            TextView tv_yuan;

            public HomeView(View itemView) {
                super(itemView);
                rl_check = (RelativeLayout) itemView.findViewById(R.id.rl_check);
                checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
                tv_yuan = (TextView) itemView.findViewById(R.id.tv_yuan);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }

    @Override
    public int setlayout() {
        // Layout supplied to the AActivity base class.
        return R.layout.activity_message_list;
    }
}
