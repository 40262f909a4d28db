/*
 * Lists SubmarketBean entries as single-line text rows. onCreateHolder inflates item_classify into
 * a HomeView, which caches its one TextView, and onBind writes the entry's submarket name into it.
 * onCreateHead wraps a header view in the same holder type.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.SubmarketBean;

public class BusinessLocationChlidAdapter extends BaseRecyclerAdapter<SubmarketBean, BusinessLocationChlidAdapter.HomeView> {
    LayoutInflater inflater;

    public BusinessLocationChlidAdapter(Context con) {
        super(con);
        inflater = LayoutInflater.from(con);
    }


    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_classify, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, SubmarketBean data) {
        viewHolder.text.setText(data.getSubmarketname());
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }

    /**
     * Holds the row's text view, found once by id so that onBind only sets text.
     */
    public class HomeView extends RecyclerView.ViewHolder {
        TextView text;
        public HomeView(View itemView) {
            super(itemView);
            text=(TextView) itemView.findViewById(R.id.text);
        }
    }
}
