/*
 * Search entry screen that shows a three-column grid of hot words fetched from the server. It
 * opens HomeSeacherRActivity with a search key taken from the text box, the search button or a
 * tapped word. init configures the grid and the key listener, then calls GetHotWord, which
 * replaces the list field and installs a fresh adapter on success. The list field is shared by the
 * item click listener and the clear action, so a click reads whichever list is current.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerViewAdapter;
import com.alvatix.tangsw.adapter.MyViewHolder;
import com.alvatix.tangsw.bean.HotWordBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.GVDividerItemDecoration;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSeacherActivity extends AActivity {
    EditText edSeacher;
    TextView tvSeacher;
    RecyclerView rvGv;
    List<HotWordBean> list = new ArrayList<>();
    HSAdpater adpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int setlayout() {
        return R.layout.activity_home_seacher;
    }

    @Override
    public void init() {
        // Three columns; each cell is one word from the hot-word list.
        rvGv.setLayoutManager(new GridLayoutManager(this, 3));
        // Half-dp divider lines in the line colour, converted to pixels for this screen's density.
        GVDividerItemDecoration p = new GVDividerItemDecoration(UiUtil.dp2px(this, 0.5f), getResources().getColor(R.color.line), 0);//使用自定义的Divider
        rvGv.addItemDecoration(p);
        edSeacher.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only this key code starts a search, once, when the key is released. Unlike the
                // search button, this path sends the text even when it is empty. Returning false
                // lets the EditText handle the key as well.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_UP) {
                    Intent intent = new Intent(HomeSeacherActivity.this, HomeSeacherRActivity.class);
                    intent.putExtra("searchkey", edSeacher.getText().toString());
                    startActivity(intent);
                }
                return false;
            }
        });
        // Called after the grid is configured, since the success path sets an adapter on it.
        GetHotWord();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seacher:
                // Only an exactly empty box is rejected; text made only of spaces is still sent as
                // a search key.
                if ("".equals(edSeacher.getText().toString())) {
                    showToast("请输入搜索内容");
                    return;
                }
                Intent intent = new Intent(this, HomeSeacherRActivity.class);
                intent.putExtra("searchkey", edSeacher.getText().toString());
                startActivity(intent);
                break;
            case R.id.lay_clean:
                // Clears the hot words and shows an empty adapter. The new adapter gets no item
                // click listener, and no new request is made to reload the words.
                list.clear();
                adpater = new HSAdpater(list, this);
                rvGv.setAdapter(adpater);
                break;
        }
    }

    /**
     * Loads hot words: it shows the progress dialog, sends the stored userid only when one is
     * saved, and hides the dialog when the callback finishes, whether it succeeds or fails.
     */
    public void GetHotWord() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetHotWord, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.print(">>返回参数>>>" + s);
                try {
                    JSONObject json = new JSONObject(s);
                    // Status 0 carries the word list in result; -97 clears the saved userid and
                    // opens login; any other status shows result as a message.
                    switch (json.getInt("status")) {
                        case 0:
                            Gson gson = new Gson();
                            Type type_int = new TypeToken<List<HotWordBean>>() {
                            }.getType();
                            // The parsed list replaces the field, so the click listener below
                            // looks up words in the list just handed to the adapter.
                            list = gson.fromJson(json.getString("result"), type_int);
                            adpater = new HSAdpater(list, getApplicationContext());
                            rvGv.setAdapter(adpater);
                            adpater.setClickLietener(new MyViewHolder.OnItemClickListener() {
                                @Override
                                public void onItemClick(int postion) {
                                    Intent intent = new Intent(HomeSeacherActivity.this, HomeSeacherRActivity.class);
                                    intent.putExtra("searchkey", list.get(postion).getWord());
                                    startActivity(intent);
                                }
                            });
                            break;
                        case -97:
                            //账号异常，请重新登录
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent endsharecode = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(endsharecode);
                            break;
                        default:
                            // For other statuses, result is read as text rather than as the word
                            // array.
                            Tools.showToast(getApplicationContext(), json.getString("result"));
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
     * Grid adapter for hot words: each cell inflates home_seacher_item and shows one word in
     * tv_name.
     */
    class HSAdpater extends BaseRecyclerViewAdapter<HotWordBean> {
        LayoutInflater inflater;

        public HSAdpater(List<HotWordBean> data, Context context) {
            super(data, context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(data.get(position).getWord());
        }

        @Override
        protected int inflate() {
            return R.layout.home_seacher_item;
        }
    }
}
