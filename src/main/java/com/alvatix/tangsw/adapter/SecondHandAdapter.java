/*
 * Lists second-hand listings (SecondHandBean) and opens SecondHandDetailActivity for the tapped
 * one. onCreateHolder inflates item_ershou_item1, and HomeView caches the image, three text views
 * and the clickable container. onBind fills those views and sets a click listener that captures
 * that row's bean. Only the listing id is passed on to the detail screen.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.secondhand.SecondHandDetailActivity;
import com.alvatix.tangsw.bean.SecondHandBean;
import com.alvatix.tangsw.utils.GlideRoundTransform;

/**
 *  二手交易list
 */
public class SecondHandAdapter extends BaseRecyclerAdapter<SecondHandBean, SecondHandAdapter.HomeView> {

    Context context;
    LayoutInflater inflater;

    public SecondHandAdapter(Context con) {
        super(con);
        context = con;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_ershou_item1, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, final SecondHandBean data) {
        // The listing image passes through GlideRoundTransform before it reaches the ImageView.
        Glide.with(context).load(data.getLogo()).transform(new GlideRoundTransform(context)).into(viewHolder.image);
        viewHolder.tv_name.setText(data.getTitle());
        viewHolder.tv_fee.setText("￥" + data.getFee());
        // Market and sub-market names are joined with no separator, so "East" and "Hall 2" show as
        // "EastHall 2". A null part appears as the text "null".
        viewHolder.tv_address.setText(data.getMarketname() + data.getSubmarketname());

        // The listener is replaced on every bind, so a recycled row opens the listing it currently
        // shows.
        viewHolder.lay.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SecondHandDetailActivity.class);
                intent.putExtra("id", data.getSecondid());
                // NEW_TASK allows starting the activity from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public HomeView onCreateHead(View headView) {
        // A header view gets the same holder, and any id it lacks leaves that field null.
        return new HomeView(headView);
    }

    //自定义获取控件对象的类
    public class HomeView extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_name, tv_fee, tv_address;
        LinearLayout lay;

        public HomeView(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            lay = (LinearLayout) itemView.findViewById(R.id.lay);

        }
    }
}
