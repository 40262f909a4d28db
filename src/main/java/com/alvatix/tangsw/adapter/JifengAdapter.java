/*
 * Binds points-mall products (ScoreProductBean) into RecyclerView rows built on
 * BaseRecyclerAdapter. onCreateHolder inflates item_jifeng, and HomeView looks up its text and
 * image views once, so onBind only writes values. In onBind the logo goes through Glide and every
 * other field becomes a formatted string. onCreateHead wraps a header view in the same holder
 * type.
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
import com.alvatix.tangsw.bean.ScoreProductBean;

/**
 *  积分商城
 */
public class JifengAdapter extends BaseRecyclerAdapter<ScoreProductBean, JifengAdapter.HomeView> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    LayoutInflater inflater;

    public JifengAdapter(Context con) {
        super(con);
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_jifeng, parent, false));
    }

    @Override
    public void onBind(HomeView viewHolder, final int realPosition, ScoreProductBean data) {
        Glide.with(context).load(data.getLogo()).into(viewHolder.iv_image);
        viewHolder.tv_title.setText(data.getProductname());
        // Each text is the raw getter value with a fixed prefix or suffix. For example, a
        // need-score of 200 shows "+200积分" and a sale fee of 9.9 shows "￥9.9". Java string
        // concatenation turns a null value into the text "null".
        viewHolder.tv_num.setText("已售"+data.getSalecount());
        viewHolder.tv_fee.setText("￥"+data.getSale_fee());
        viewHolder.tv_jifen.setText("+"+data.getNeedscore()+"积分");
        viewHolder.tv_vipfee.setText("VIP价￥"+data.getVip_fee());
        // The VIP price text is filled in, but the view is hidden again on every bind, so it is
        // never shown in this adapter.
        viewHolder.tv_vipfee.setVisibility(View.GONE);
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }


    public class HomeView extends RecyclerView.ViewHolder {
        TextView tv_title,tv_num,tv_fee,tv_jifen,tv_vipfee;
        ImageView iv_image;

        public HomeView(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
            tv_jifen = (TextView) itemView.findViewById(R.id.tv_jifen);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_vipfee = (TextView) itemView.findViewById(R.id.tv_vipfee);
        }
    }
}
