/*
 * Shows a list of ProductBean items as product cards. onCreateHolder inflates item_business_detail
 * and wraps it in a HomeView, which looks up its six child views once; onBind then fills those
 * views from one product each time a row is bound. Prices appear as labelled text with the market
 * price struck through, and the logo is loaded through Glide. onCreateHead wraps a supplied header
 * view in the same holder type.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.ProductBean;

public class BusinessDetailAdapter extends BaseRecyclerAdapter<ProductBean, BusinessDetailAdapter.HomeView> {
    LayoutInflater inflater;

    public BusinessDetailAdapter(Context con) {
        super(con);
        inflater = LayoutInflater.from(con);
    }


    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_business_detail, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, ProductBean data) {
        viewHolder.tv_oldprice.getPaint().setAntiAlias(true);
        // setFlags replaces every flag on the paint, so afterwards only strike-through and
        // anti-aliasing are set; it runs on each bind because holders are reused.
        viewHolder.tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加上删除线

        Glide.with(context).load(data.getLogo()).into(viewHolder.iv_logo);

        viewHolder.tv_name.setText(data.getProductname());
        // Values are joined by string concatenation, so a sale fee of 9.9 shows as ￥9.9, and a
        // getter returning null would show as ￥null.
        viewHolder.tv_price.setText("￥"+data.getSale_fee());
        viewHolder.tv_oldprice.setText("市场价￥"+data.getMarket_fee());
        viewHolder.tv_number.setText("已售"+data.getSalecount());
        // Visibility is set on every bind, so the VIP price shows whatever state the layout or an
        // earlier bind left on the recycled view.
        viewHolder.tv_vipprice.setVisibility(View.VISIBLE);
        viewHolder.tv_vipprice.setText("VIP价￥"+data.getVip_fee());
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }

    /**
     * Views are found once at construction so onBind does no lookups; findViewById returns null
     * for an id the inflated view lacks.
     */
    public class HomeView extends RecyclerView.ViewHolder {
        TextView tv_price,tv_number;
        TextView tv_oldprice;
        TextView tv_vipprice;
        TextView tv_name;
        ImageView iv_logo;
        public HomeView(View itemView) {
            super(itemView);
            tv_name=(TextView) itemView.findViewById(R.id.name);
            tv_price=(TextView) itemView.findViewById(R.id.price);
            tv_vipprice=(TextView) itemView.findViewById(R.id.vipprice);
            tv_oldprice=(TextView) itemView.findViewById(R.id.oldprice);
            tv_number=(TextView) itemView.findViewById(R.id.number);
            iv_logo=(ImageView) itemView.findViewById(R.id.logo);
        }
    }
}
