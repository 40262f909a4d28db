/*
 * Adapter for ShopBean rows using the item_product layout. HomeView looks up the logo, name,
 * rating bar, level, address, type and container views once per holder. onBind sets only the
 * rating bar and never reads its data argument, so every row shows the same rating and the other
 * views keep what the layout inflates.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.ShopBean;

public class ProductAdapter extends BaseRecyclerAdapter<ShopBean, ProductAdapter.HomeView> {

    Context context;
    LayoutInflater inflater;

    public ProductAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, ShopBean data) {
        // The rating is the fixed value 4 for every row, whatever the bean holds.
        viewHolder.ratingBar.setRating(4);
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }


    /**
     * Holds every view of item_product so binds avoid repeated findViewById calls. The type text
     * is found under the id tv_type.
     */
    public class HomeView extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name,level,address,type;
        RatingBar ratingBar;
        LinearLayout lay;

        public HomeView(View itemView) {
            super(itemView);
            logo= (ImageView) itemView.findViewById(R.id.logo);
            name= (TextView) itemView.findViewById(R.id.name);
            ratingBar= (RatingBar) itemView.findViewById(R.id.ratingBar);
            level= (TextView) itemView.findViewById(R.id.level);
            address=(TextView) itemView.findViewById(R.id.address);
            type=(TextView) itemView.findViewById(R.id.tv_type);
            lay=(LinearLayout) itemView.findViewById(R.id.lay);
        }
    }
}
