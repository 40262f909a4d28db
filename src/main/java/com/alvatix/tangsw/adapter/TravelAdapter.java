/*
 * Fills a RecyclerView list with TravelBean rows. onCreateHolder inflates item_travel, and
 * HomeView looks up the row's child views once. onBind then loads the logo with Glide, sets the
 * name, description, sold count and price texts, and strikes through the market price. Tapping a
 * row starts ProductDetailActivity with that row's productid. onCreateHead wraps a supplied header
 * view in the same holder type.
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
import com.alvatix.tangsw.bean.TravelBean;

public class TravelAdapter extends BaseRecyclerAdapter<TravelBean, TravelAdapter.HomeView> {
    /**
     * Used by Glide and to build and start the detail Intent on click.
     */
    Context context;
    /**
     * Created once in the constructor and reused for every row inflation.
     */
    LayoutInflater inflater;

    public TravelAdapter(Context con) {
        super(con);
        context = con;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it; the RecyclerView attaches it itself.
        return new HomeView(inflater.inflate(R.layout.item_travel, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, int realPosition, final TravelBean data) {
        viewHolder.tv_oldfee.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's whole flag set, so ANTI_ALIAS_FLAG is passed again beside
        // STRIKE_THRU_TEXT_FLAG to keep the anti-aliasing set on the line above.
        viewHolder.tv_oldfee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        Glide.with(context).load(data.getLogo()).into(viewHolder.iv_image);
        viewHolder.tv_name.setText(data.getProductname());
        viewHolder.tv_content.setText(data.getProductdesc());
        viewHolder.tv_num.setText("已售" + data.getSalecount());
        // Shows a range from childrenfee to sale_fee, e.g. "50" and "80" give ￥50-80; a null field
        // appears as the text null.
        viewHolder.tv_fee.setText("￥" + data.getChildrenfee() + "-" + data.getSale_fee());
        viewHolder.tv_vipfee.setText("VIP价￥" + data.getVipchildrenfee() + "-" + data.getVipsalefee());
        viewHolder.tv_oldfee.setText("市场价￥" + data.getMarket_fee());

        // The listener is set on every bind, so a recycled holder opens the product of the data it
        // currently shows, not an earlier one.
        viewHolder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("productid", data.getProductid());
                // Starting an activity from a Context that is not an Activity requires this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public HomeView onCreateHead(View headView) {
        // Any of the looked-up ids missing from the header view leaves that field null.
        return new HomeView(headView);
    }

    public class HomeView extends RecyclerView.ViewHolder {


        LinearLayout lay;
        ImageView iv_image;
        TextView tv_name, tv_content, tv_fee, tv_num, tv_vipfee, tv_oldfee;


        public HomeView(View itemView) {
            super(itemView);
            lay = (LinearLayout) itemView.findViewById(R.id.lay);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_vipfee = (TextView) itemView.findViewById(R.id.tv_vipfee);
            tv_oldfee = (TextView) itemView.findViewById(R.id.tv_oldfee);
        }
    }

}
