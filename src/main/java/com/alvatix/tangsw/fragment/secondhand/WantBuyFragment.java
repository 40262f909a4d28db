/*
 * Lists want-to-buy posts page by page, filtered by a type and a market chosen in separate picker
 * screens. GetBuySecondList sends the current typeid, marketid, submarketid and page. It is called
 * from onResume, from swipe-to-refresh and after a picker returns (these last two reset page to
 * 1), and from load-more, which increments page first. Page 1 replaces the adapter's data, while
 * later pages append only posts whose secondid isn't already shown, and hasNext switches load-more
 * on or off. A non-zero status or a network error steps page back, so the next load-more asks for
 * the same page again.
 */
package com.alvatix.tangsw.fragment.secondhand;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.BusinessLocationActivity;
import com.alvatix.tangsw.activity.home.ClassifyActivity;
import com.alvatix.tangsw.activity.home.secondhand.WantPayDetailActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.WantBuyBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WantBuyFragment extends BaseFragment {
    RecyclerView rv2;
    SwipeRefreshLayout srf2;
    LinearLayout location;
    LinearLayout type;
    private LinearLayoutManager mManagerColor;
    List<WantBuyBean> wantBuyList = new ArrayList<>();
    /**
     * Filter values start empty and are sent as empty strings until a picker sets them.
     */
    String typeid="";
    String marketid = "";
    String submarketid = "";
    /**
     * 1-based number of the last requested page, shared by every request path.
     */
    int page = 1;
    TextView childtype;
    Intent intent;
    TextView market;
    ESAdapter Buyadapter;


    @Override
    protected int getLayoutId() {
        return R.layout.want_buy_fragment;
    }


    @Override
    protected void configViews() {
        srf2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from the first page so the reply replaces the list instead of appending
                // to it.
                page = 1;
                GetBuySecondList();
                // Hides the spinner at once, without waiting for the reply; the progress dialog
                // covers the wait.
                srf2.setRefreshing(false);

            }
        });
        rv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        Buyadapter = new ESAdapter(getContext());
        rv2.setAdapter(Buyadapter);
        Buyadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                Intent intent = new Intent(getActivity(), WantPayDetailActivity.class);
                // the adapter holds every loaded page, wantBuyList only the latest one
                intent.putExtra("id", Buyadapter.getDatas().get(position).getSecondid());
                startActivity(intent);
            }
        });
        Buyadapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int current_page) {
                // Set here and cleared again in both the success and error callbacks.
                Buyadapter.setLoadingMore(true);
                // Advanced before the request; the callbacks undo it if that page fails.
                page++;
                GetBuySecondList();
            }
        });
    }

    /**
     * Both pickers are started for a result. The request code tells onActivityResult which filter
     * came back: 1 for type, 2 for location.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.location:
                intent = new Intent(getActivity(), BusinessLocationActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,2);
                break;
            case R.id.type:
                intent = new Intent(getActivity(), ClassifyActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("shoptype","9");
                startActivityForResult(intent,1);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent leaves all filters and the list unchanged.
        if (data == null) {
            return;
        }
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

    public void GetBuySecondList() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("typeid", typeid);
        params.put("marketid", marketid);
        params.put("submarketid", submarketid);
        // Sent as a decimal string, like every other parameter.
        params.put("page", page + "");
        // The userid key is left out when the stored value is missing or empty.
        if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getActivity()))) {
            params.put("userid", MySharedPreference.get("userid", "", getActivity()));
        }
        Requrst.Requset(AppHttpUrl.GetBuySecondList, params, new Requrst.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("status") == 0) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<WantBuyBean>>() {
                        }.getType();
                        wantBuyList = gson.fromJson(jsonObject.getString("result"), listType);
                        // Holds all posts already shown from earlier pages; used to drop repeats
                        // from this reply.
                        List<WantBuyBean> beans = Buyadapter.getDatas();

                        List<WantBuyBean> mdatas = new ArrayList<WantBuyBean>();

                        // keep only entries not already shown
                        if (beans != null && beans.size() > 0) {
                            for (int i = 0; i < wantBuyList.size(); i++) {
                                boolean flag = false;
                                for (int j = 0; j < beans.size(); j++) {
                                    if (wantBuyList.get(i).getSecondid().equals(beans.get(j).getSecondid())) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (flag == false) {
                                    mdatas.add(wantBuyList.get(i));
                                }
                            }
                        }

                        // Page 1 uses the full reply and replaces what was shown. Later pages
                        // append only the filtered mdatas.
                        if (page == 1) {
                            Buyadapter.setDatas(wantBuyList);
                        } else {
                            Buyadapter.addDatas(mdatas);
                        }


                        // hasNext 0 turns load-more off; any other value turns it on.
                        if (jsonObject.getInt("hasNext") == 0) {
                            Buyadapter.setHasNextPage(false);
                        } else {
                            Buyadapter.setHasNextPage(true);
                        }
                    } else {
                        // Undoes the load-more increment without going below 1, so the same page
                        // is retried, then toasts the message in result.
                        if (page > 1) page--;
                        Tools.showToast(getActivity(), jsonObject.getString("result"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached on every reply, including after a JSONException, so the loading flag and
                // the dialog are cleared.
                Buyadapter.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                Buyadapter.setLoadingMore(false);
                dismissProgressDialog();
                // Same rollback as a non-zero status, so a failed page is requested again on the
                // next load-more.
                if (page > 1) page--;
                Tools.showToast(getActivity(), e.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // configViews starts no request, so this also does the first load. Later resumes reload
        // with the current filters and page.
        GetBuySecondList();
    }

    /**
     * Row adapter for want-buy posts. BaseRecyclerAdapter supplies the data list and the load-more
     * and click listeners, and this class only creates and fills the rows.
     */
    class ESAdapter extends BaseRecyclerAdapter<WantBuyBean,ESAdapter.HomeView>{
        LayoutInflater inflater;

        public ESAdapter(Context con) {
            super(con);
            inflater = LayoutInflater.from(con);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_ershou_item2,parent,false));
        }

        @Override
        public void onBind(HomeView viewHolder, int realPosition, WantBuyBean data) {
            viewHolder.tv_title.setText(data.getTitle());
            // The price is prefixed with the ￥ sign. The address joins the market and sub-market
            // names with no separator.
            viewHolder.tv_fee.setText("￥"+data.getFee());
            viewHolder.tv_time.setText(data.getFtime());
            viewHolder.tv_address.setText(data.getMarketname()+data.getSubmarketname());
        }

        @Override
        public HomeView onCreateHead(View headView) {
            return new HomeView(headView);
        }
        public class HomeView extends RecyclerView.ViewHolder{
            TextView tv_title;
            TextView tv_fee;
            TextView tv_time;
            TextView tv_address;
            LinearLayout lay;
            public HomeView(View itemView) {
                super(itemView);
                lay = (LinearLayout) itemView.findViewById(R.id.lay);
                tv_title =(TextView) itemView.findViewById(R.id.tv_title);
                tv_fee =(TextView) itemView.findViewById(R.id.tv_fee);
                tv_time =(TextView) itemView.findViewById(R.id.tv_time);
                tv_address =(TextView) itemView.findViewById(R.id.tv_address);
            }
        }
    }
}
