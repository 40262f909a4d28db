/*
 * Binds nearby-shop products into home list rows, and lets a header view reuse the same holder
 * type. Each row shows price, sales and delivery text and switches between a takeout layout and a
 * general layout by shop type. A click opens either the shop's takeout screen or the product's
 * detail screen.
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
import com.alvatix.tangsw.bean.HNearlBean;

public class HomeAdapter extends BaseRecyclerAdapter<HNearlBean, HomeAdapter.HomeView> {
    LayoutInflater inflater;


    public HomeAdapter(Context con) {
        super(con);
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, final HNearlBean data) {
        viewHolder.tv_market_fee.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's whole flag set, leaving exactly strike-through and
        // anti-aliasing, so the market fee is drawn crossed out.
        viewHolder.tv_market_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        Glide.with(context).load(data.getLogo()).into(viewHolder.iv_image);
        viewHolder.tv_desc.setText(data.getDesc());
        viewHolder.tv_name.setText(data.getProductname());
        viewHolder.tv_distance.setText(data.getDistance());
        // Prices are concatenated as given, so a sale fee of "12.5" shows as ￥12.5 with no
        // rounding or formatting.
        viewHolder.tv_fee.setText("￥" + data.getSale_fee());
        viewHolder.tv_salecount.setText("已售" + data.getSalecount());
        viewHolder.tv_salecount2.setText("已售" + data.getSalecount());
        // With a putfee of 20 and a deliveryfee of 3, the line reads "起送价 ￥20丨配送费：￥3".
        viewHolder.tv_deliveryfee.setText("起送价 ￥" + data.getPutfee() + "丨配送费：￥" + data.getDeliveryfee());
        viewHolder.tv_market_fee.setText(data.getMarket_fee());
        viewHolder.tv_vipdiscount.setText("VIP价￥" + data.getVip_fee());

        // shop type "4" is a takeout shop
        if (data.getShoptype().equals("4")) {
            // Both layouts are set in each branch because holders are recycled; setting only one
            // would leave the other with a previous row's visibility.
            viewHolder.layOther.setVisibility(View.GONE);
            viewHolder.layWaiMai.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layOther.setVisibility(View.VISIBLE);
            viewHolder.layWaiMai.setVisibility(View.GONE);
        }

        // The shop type is checked again at click time on the bound bean. Takeout rows pass the
        // shop id, and other rows pass the product id.
        viewHolder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data.getShoptype().equals("4")) {
                    Intent intent = new Intent(context, TakeOutActivity.class);
                    intent.putExtra("shopid", data.getShopid());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the adapter's context
                    // is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productid", data.getProductid());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }


            }
        });

    }

    /**
     * A header view is wrapped in the same holder type, and any id below that the header lacks
     * leaves the matching field null.
     */
    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }

    public class HomeView extends RecyclerView.ViewHolder {
        ImageView iv_image;

        TextView tv_desc, tv_name, tv_distance, tv_fee,
                tv_salecount, tv_salecount2, tv_deliveryfee, tv_market_fee, tv_vipdiscount
                , tv_vipfee;
        LinearLayout lay, layOther, layWaiMai;

        /**
         * The lookups run once per holder, so onBind reuses these fields on every rebind.
         */
        public HomeView(View itemView) {
            super(itemView);
            lay = (LinearLayout) itemView.findViewById(R.id.lay);
            layWaiMai = (LinearLayout) itemView.findViewById(R.id.lay_waiMai);
            layOther = (LinearLayout) itemView.findViewById(R.id.lay_other);

            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);

            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_deliveryfee = (TextView) itemView.findViewById(R.id.tv_deliveryfee);
            tv_salecount = (TextView) itemView.findViewById(R.id.tv_salecount);
            tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
            tv_salecount2 = (TextView) itemView.findViewById(R.id.tv_salecount2);
            tv_vipdiscount = (TextView) itemView.findViewById(R.id.tv_vipdiscount);
            tv_market_fee = (TextView) itemView.findViewById(R.id.tv_market_fee);
            tv_vipfee = (TextView) itemView.findViewById(R.id.tv_vipfee);

        }
    }
}
