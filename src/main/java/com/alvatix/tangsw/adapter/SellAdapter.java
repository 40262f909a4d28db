/*
 * Shows fast-moving-goods categories, reusing LifeServiceBean. Each row from item_sell gets the
 * category logo through Glide and the type name. HomeView finds the two views once, and this
 * adapter adds no click handling.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.LifeServiceBean;
import com.alvatix.tangsw.view.AutofitTextView;

/**
 *  快消分类
 */
public class SellAdapter extends BaseRecyclerAdapter<LifeServiceBean, SellAdapter.HomeView> {

    Context context;
    LayoutInflater inflater;

    public SellAdapter(Context con) {
        super(con);
        context = con;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_sell, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, LifeServiceBean data) {
        Glide.with(context).load(data.getLogo()).into(viewHolder.logo);
        viewHolder.typename.setText(data.getTypename());
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }


    public class HomeView extends RecyclerView.ViewHolder {
        ImageView logo;
        /**
         * Typed as AutofitTextView, so the constructor's cast throws ClassCastException if the
         * typename id in the layout is a different view type.
         */
        AutofitTextView typename;

        public HomeView(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            typename = (AutofitTextView) itemView.findViewById(R.id.typename);
        }
    }
}
