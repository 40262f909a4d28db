/*
 * Shows product comments (ProductCommentBean), each row holding an avatar, user name, time, star
 * rating and comment text. onCreateHolder inflates item_product_comment, and HomeView caches the
 * views. onBind overwrites each displayed field on every bind, including the rating in both
 * branches, so a recycled row does not show the previous comment's values. onCreateHead reuses the
 * same holder type for a header view.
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

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.ProductCommentBean;
import com.alvatix.tangsw.utils.GlideCircleTransform;

public class ProductCommentAdapter extends BaseRecyclerAdapter<ProductCommentBean, ProductCommentAdapter.HomeView> {

    Context context;
    LayoutInflater inflater;

    public ProductCommentAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_product_comment, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, ProductCommentBean data) {
        // The avatar passes through GlideCircleTransform on its way to iv_head, with a new
        // transform created per bind.
        Glide.with(context).load(data.getLogo()).
                transform(new GlideCircleTransform(context)).into(viewHolder.iv_head);
        viewHolder.tv_name.setText(data.getUsername());
        viewHolder.tv_time.setText(data.getCreatetime());
        // The star value arrives as a string, so "4.5" sets 4.5 stars. An empty string
        // sets the bar to zero stars.
        if (!"".equals(data.getStar())) {
            viewHolder.ratingBar.setRating(Float.valueOf(data.getStar()));
        } else {
            viewHolder.ratingBar.setRating(0f);
        }
        // The comment text is written as received, with no trimming or formatting here.
        viewHolder.tv_content.setText(data.getContent());
    }

    @Override
    public HomeView onCreateHead(View headView) {
        // Header views use the same HomeView, and findViewById yields null for any id the header
        // layout does not contain.
        return new HomeView(headView);
    }


    public class HomeView extends RecyclerView.ViewHolder {
        TextView tv_name,tv_time,tv_content;
        ImageView iv_head;
        RatingBar ratingBar;
        LinearLayout lay;

        public HomeView(View itemView) {
            super(itemView);
            iv_head= (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name= (TextView) itemView.findViewById(R.id.tv_name);
            ratingBar= (RatingBar) itemView.findViewById(R.id.ratingBar);
            tv_time= (TextView) itemView.findViewById(R.id.tv_time);
            tv_content=(TextView) itemView.findViewById(R.id.tv_content);
            lay=(LinearLayout) itemView.findViewById(R.id.lay);

        }
    }
}
