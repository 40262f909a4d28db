/*
 * Shows a one-level pick list and returns the tapped entry to the caller as an activity result.
 * The int extra "type" picks both the title and the data source. Type 1 reads a saved JSON model
 * list from shared preferences. Type 2 parses the "dataJson" extra when "shoptype" is "12", and
 * otherwise asks the server for shop classes. Type 3 builds four fixed sort options, and type 4
 * asks the server for price entries using the "id" extra. The click handler must index the same
 * list that filled the adapter, and a tap returns "text" and "id" and closes the screen.
 */
package com.alvatix.tangsw.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dhunt.yb.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.bean.HModelBean;
import com.alvatix.tangsw.bean.SubtypeBean;
import com.alvatix.tangsw.bean.TypeBean;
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

public class ClassifyActivity extends AActivity{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in init before any list is filled, because both the branches and the network
     * callbacks call setDatas on it.
     */
    ClassifyAdapter adapter;
    String shoptype="";
    int type=1;//类型1分类 2类别 3排序 4价格
    /**
     * Filled for type 1, and also for type 2 when shoptype is "12"; the click handler reads it in
     * both of those cases.
     */
    List<TypeBean> classifyList = new ArrayList<>();
    /**
     * Replaced wholesale by the GetShopClasses response rather than appended to.
     */
    List<TypeBean> categoryList = new ArrayList<>();
    List<TypeBean> sortList = new ArrayList<>();
    /**
     * Replaced by the GetSecondPricel response; its entries are read through getPricename and
     * getPriceid, not the type name and id.
     */
    List<TypeBean> priceList = new ArrayList<>();

    @Override
    public int setlayout() {
        return R.layout.activity_classify;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Bundle.getInt yields 0 when the key is absent, and any value outside 1 to 4 leaves the
        // title unchanged and loads no list.
        type=getIntent().getExtras().getInt("type");
        if(type==1){
            tvTitle.setText("分类");
        }else if(type==2){
            tvTitle.setText("类别");
        }else if(type==3){
            tvTitle.setText("排序");
        }else if(type==4){
            tvTitle.setText("价格");
        }
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, UiUtil.dp2px(getApplicationContext(), 0.5f), getResources().getColor(R.color.line)));
        adapter = new ClassifyAdapter(getApplication());
        if (type==1) {
            Gson gson = new Gson();
            // This local Type shadows the int field type only inside this block; the click
            // listener below still sees the field.
            Type type = new TypeToken<List<HModelBean>>() {
            }.getType();
            List<HModelBean> successResult = new ArrayList<>();
            successResult = gson.fromJson(MySharedPreference.get("ModellistStr", "", getApplicationContext()), type);
            // Each saved model keeps only its type id and name, copied into a TypeBean so that
            // every mode shares one row type.
            for (HModelBean a : successResult) {
                classifyList.add(new TypeBean(a.getTypeid(), a.getTypename()));
            }
            adapter.setDatas(classifyList);
        }else if(type==2){
            // Type 2 callers must pass a "shoptype" extra; "12" means the subtypes arrive as JSON
            // in "dataJson" instead of from the server.
            if(getIntent().getStringExtra("shoptype").equals("12")){
                Gson gson = new Gson();
                Type type = new TypeToken<List<SubtypeBean>>() {
                }.getType();
                List<SubtypeBean> successResult = new ArrayList<>();
                successResult = gson.fromJson(getIntent().getStringExtra("dataJson"), type);
                for (SubtypeBean a : successResult) {
                    // Subtypes land in classifyList, which is why the click handler reads
                    // classifyList, not categoryList, when shoptype is "12".
                    classifyList.add(new TypeBean(a.getSubtypeid(), a.getSubtyname()));
                }
                adapter.setDatas(classifyList);
            }else {
                // Asynchronous: the list stays empty until the response arrives and calls
                // setDatas.
                GetShopClasses();
            }
        }else if(type==3){
            addContent();
        }else if(type==4){
            GetSecondPricel();
        }
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The position indexes the list last given to the adapter for this type, so each
                // branch must read that same list.
                if(type==1) {
                    // This entry opens TravelInformationActivity instead of returning a choice; no
                    // result is set, so the caller sees Activity.RESULT_CANCELED.
                    if ("旅游资讯".equals(classifyList.get(position).getTypename())){
                        Intent intent = new Intent(getApplicationContext(), TravelInformationActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putString("text", classifyList.get(position).getTypename());
                        b.putString("id", classifyList.get(position).getTypeid());
                        intent.putExtras(b);
                        // -1 is Activity.RESULT_OK; the caller reads the chosen label from "text"
                        // and its id from "id".
                        setResult(-1, intent);
                        finish();
                    }
                }else if(type==2){
                    if(getIntent().getStringExtra("shoptype").equals("12")) {
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putString("text", classifyList.get(position).getTypename());
                        b.putString("id", classifyList.get(position).getTypeid());
                        intent.putExtras(b);
                        setResult(-1, intent);
                        finish();
                    }else {
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putString("text", categoryList.get(position).getTypename());
                        b.putString("id", categoryList.get(position).getTypeid());
                        intent.putExtras(b);
                        setResult(-1, intent);
                        finish();
                    }
                }else if(type==3){
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putString("text", sortList.get(position).getTypename());
                    b.putString("id", sortList.get(position).getTypeid());
                    intent.putExtras(b);
                    setResult(-1, intent);
                    finish();
                }else if(type==4){
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    // Price entries use their own name and id fields, matching what onBind shows
                    // for type 4.
                    b.putString("text", priceList.get(position).getPricename());
                    b.putString("id", priceList.get(position).getPriceid());
                    intent.putExtras(b);
                    setResult(-1, intent);
                    finish();
                }

            }
        });

    }

    /**
     * Ids "1" to "4" go back to the caller as the chosen sort key; the labels are what each row
     * shows.
     */
    public void addContent(){
        sortList.add(new TypeBean("1","智能排序"));
        sortList.add(new TypeBean("2","离我最近"));
        sortList.add(new TypeBean("3","好评优先"));
        sortList.add(new TypeBean("4","人气最高"));
        adapter.setDatas(sortList);
    }

    /**
     * Posts the caller's shoptype, plus the saved userid when one exists, and fills categoryList
     * from the reply.
     */
    public void GetShopClasses() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shoptype", getIntent().getStringExtra("shoptype"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetShopClasses, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Status 0 carries the list under "result", and -97 clears the saved userid
                    // and opens LoginActivity without closing this screen. Any other status shows
                    // "result" as a toast.
                    switch (jsonObject.getInt("status")){
                        case  0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<TypeBean>>() {
                            }.getType();
                            List<TypeBean> successResult = new ArrayList<>();
                            successResult = gson.fromJson(jsonObject.getString("result"), type);
                            // The field is reassigned so that the click handler, which reads
                            // categoryList, indexes exactly the rows now shown.
                            categoryList=successResult;
                            adapter.setDatas(categoryList);
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent in = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(in);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(),jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                // A request failure shows only the exception text; the list keeps its previous
                // contents.
                Tools.showToast(getApplicationContext(),ex.toString());

            }
        });
    }

    /**
     * Follows the same request and status handling as GetShopClasses, but sends the "id" extra as
     * typeid and fills priceList.
     */
    public void GetSecondPricel() {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", getIntent().getStringExtra("id"));
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
            map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        }
        Requrst.Requset(AppHttpUrl.GetSecondPricel, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    switch (jsonObject.getInt("status")){
                        case  0:
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<TypeBean>>() {
                            }.getType();
                            List<TypeBean> successResult = new ArrayList<>();
                            successResult = gson.fromJson(jsonObject.getString("result"), type);
                            priceList=successResult;
                            adapter.setDatas(priceList);
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent in = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(in);
                            break;
                        default:
                            Tools.showToast(getApplicationContext(),jsonObject.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {
                Tools.showToast(getApplicationContext(),ex.toString());
            }
        });
    }

    /**
     * Each row shows one text, and which field it uses depends on the enclosing activity's type at
     * bind time.
     */
    public class ClassifyAdapter extends BaseRecyclerAdapter<TypeBean, ClassifyAdapter.HomeView> {

        LayoutInflater inflater;

        public ClassifyAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ClassifyAdapter.HomeView onCreateHolder(ViewGroup viewGroup, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_classify, viewGroup, false));
        }

        @Override
        public void onBind(final ClassifyAdapter.HomeView resultHolder, int position, final TypeBean ds) {
            // A null entry is skipped, leaving whatever text the recycled row already held.
            if (ds == null) {
                return;
            }
            // Type 4 rows are price entries, so they show pricename; every other type shows
            // typename.
            if(type==4){
                resultHolder.text.setText(ds.getPricename());
            }else {
                resultHolder.text.setText(ds.getTypename());
            }
        }

        /**
         * Header views reuse the same holder type as ordinary rows.
         */
        @Override
        public ClassifyAdapter.HomeView onCreateHead(View view) {
            return new HomeView(view);
        }

        /**
         * Holds the single TextView R.id.text that onBind fills.
         */
        public class HomeView extends RecyclerView.ViewHolder {
            TextView text;

            public HomeView(View view) {
                super(view);
                text = (TextView) view.findViewById(R.id.text);
            }
        }
    }
}
