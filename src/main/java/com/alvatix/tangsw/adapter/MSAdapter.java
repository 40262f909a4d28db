/*
 * Lists balance-detail entries (BalanceBean) with title, time and amount, colouring the amount by
 * its sign. onCreateHolder inflates item_money_show, and HomeView caches the three text views.
 * onBind writes the strings first and then picks the amount colour.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.BalanceBean;

/**
 *  余额明细
 */
public class MSAdapter extends BaseRecyclerAdapter<BalanceBean, MSAdapter.HomeView> {

    Context context;
    LayoutInflater inflater;

    public MSAdapter(Context con) {
        super(con);
        context = con;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_money_show, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, BalanceBean data) {
        viewHolder.tv_name.setText(data.getTitle());
        viewHolder.tv_time.setText(data.getCreatetime());
        viewHolder.tv_num.setText(data.getBalance());

        // The amount string is parsed as a float. "-12.5" is below zero and gets tv_meiHong, while
        // "30" or "0" gets bg_title. If the string is empty or null the colour is left as the view
        // already had it. Text that is not a number makes Float.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(data.getBalance())){
            if (Float.valueOf(data.getBalance()) < 0){
                viewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.tv_meiHong));
            }else {
                viewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.bg_title));
            }
        }

    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }


    public class HomeView extends RecyclerView.ViewHolder {
        TextView tv_name,tv_time,tv_num;

        public HomeView(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
