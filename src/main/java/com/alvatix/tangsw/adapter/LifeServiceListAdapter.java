/*
 * Renders the shops of a life-service list (LifeServiceShopBean) in RecyclerView rows inflated
 * from item_life_service_list. HomeView finds the image and four text views once. onBind loads the
 * shop logo through Glide with GlideRoundTransform, then writes the description, name, third-level
 * type name and distance into the text views. This adapter adds no click handling to the rows.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.LifeServiceShopBean;
import com.alvatix.tangsw.utils.GlideRoundTransform;

/**
 *  生活服务list
 */
public class LifeServiceListAdapter extends BaseRecyclerAdapter<LifeServiceShopBean, LifeServiceListAdapter.HomeView> {

    LayoutInflater inflater;
    Context context;
    public LifeServiceListAdapter(Context con) {
        super(con);
        context = con;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_life_service_list, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, LifeServiceShopBean data) {
        // The logo passes through GlideRoundTransform before it reaches the ImageView, and a new
        // transform instance is built on every bind.
        Glide.with(context).load(data.getLogo()).
                transform(new GlideRoundTransform(context)).into(viewHolder.iv_image);
        viewHolder.tv_content.setText(data.getShopdesc());
        viewHolder.tv_name.setText(data.getShopname());
        viewHolder.tv_type.setText(data.getType3name());
        // The view named tv_address receives the distance value, not an address.
        viewHolder.tv_address.setText(data.getDistance());
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }


    public class HomeView extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_content,tv_name,tv_type,tv_address;
        public HomeView(View itemView) {
            super(itemView);
            // The image is looked up under the id image, although the field is named iv_image.
            iv_image = (ImageView) itemView.findViewById(R.id.image);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

}
