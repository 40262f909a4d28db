/*
 * Binds promotional products into horizontally scrolled cards that show the name, a crossed-out
 * market price, the discounted price and the sales count. A click opens the takeout or product
 * detail screen. A constructor flag chooses whether every card gets a shaped background.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.ProductDetailActivity;
import com.alvatix.tangsw.activity.home.TakeOutActivity;
import com.alvatix.tangsw.bean.HActivitylBean;

public class HomeHorizonalAdapter extends BaseRecyclerAdapter<HActivitylBean, HomeHorizonalAdapter.HomeView> {
    LayoutInflater inflater;

    /**
     * Fixed for the adapter's life, so either every card gets the shape_group background or none
     * does, and recycled holders never mix the two.
     */
    private boolean isShade;
    Context context;

    public HomeHorizonalAdapter(Context con, boolean isShade) {
        super(con);
        this.context = con;
        this.isShade = isShade;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.new_item_home_horizonal, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, final HActivitylBean data) {
        if (isShade) {
            viewHolder.itemView.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_group));
        }
        viewHolder.tv_shifee.getPaint().setAntiAlias(true);
        // As in HomeAdapter, setFlags replaces the flag set with strike-through plus
        // anti-aliasing.
        viewHolder.tv_shifee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        Glide.with(context).load(data.getLogo()).into(viewHolder.iv_food);
        viewHolder.tv_name.setText(data.getProductname());
        // The VIP fee view is cleared on every bind, so cards never show a VIP price.
        viewHolder.tv_vipFee.setText("");
        viewHolder.tv_shifee.setText("市场价 ￥" + data.getMarket_fee());
        viewHolder.tv_fee.setText("优惠价 ￥" + data.getSale_fee());

        // Forced visible on every bind, whatever the layout's default is.
        viewHolder.tv_num.setVisibility(View.VISIBLE);
        viewHolder.tv_num.setText("已售：" + data.getSalecount());

        viewHolder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getShoptype().equals("4")) {
                    Intent intent = new Intent(context, TakeOutActivity.class);
                    // For takeout items, the product id is what gets sent under the "shopid"
                    // extra.
                    intent.putExtra("shopid", data.getProductid());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productid", data.getProductid());
                    // Unlike the takeout branch, the detail screen also receives an int "from"
                    // extra of 1.
                    intent.putExtra("from", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Header views share the holder type, and fields for ids the header lacks stay null.
     */
    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }

    public class HomeView extends RecyclerView.ViewHolder {
        LinearLayout lay;
        ImageView iv_food;
        TextView tv_name, tv_vipFee, tv_fee, tv_shifee, tv_num;

        public HomeView(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);

            lay = (LinearLayout) itemView.findViewById(R.id.lay);
            iv_food = (ImageView) itemView.findViewById(R.id.iv_food);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_vipFee = (TextView) itemView.findViewById(R.id.tv_vipFee);
            tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
            tv_shifee = (TextView) itemView.findViewById(R.id.tv_shifee);
        }
    }
}
