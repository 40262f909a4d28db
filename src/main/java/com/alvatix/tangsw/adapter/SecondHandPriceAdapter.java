/*
 * Shows the options of the second-hand price picker, one ModelBean per row. Each model name is
 * written into the single TextView of item_classify. HomeView finds that view once, and
 * onCreateHead gives header views the same holder.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.ModelBean;

/**
 *  二手交易中的价格选择
 */
public class SecondHandPriceAdapter extends BaseRecyclerAdapter<ModelBean, SecondHandPriceAdapter.HomeView> {

    LayoutInflater inflater;

    public SecondHandPriceAdapter(Context con) {
        super(con);
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_classify, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, ModelBean data) {

        // Only the model name is shown; this adapter binds no other field and sets no click
        // handler.
        viewHolder.text.setText(data.getModelname());
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }


    public class HomeView extends RecyclerView.ViewHolder {
        TextView text;

        public HomeView(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
