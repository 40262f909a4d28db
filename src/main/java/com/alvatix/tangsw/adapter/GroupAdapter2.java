/*
 * Shows GroupBean products as cards using the item_group2 layout and opens a product's screen when
 * a card is tapped. onCreateHolder builds a GroupView whose six fields ButterKnife fills. onBind
 * loads the logo with Glide, strikes through both tvCost and tvCost1, writes the market fee, the ￥
 * collage price and the name, then attaches a card click listener. That listener sends a user with
 * no stored userid to LoginActivity and any other user to Group2Activity, passing the product id,
 * logo and a from value.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.Group2Activity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.bean.GroupBean;
import com.alvatix.tangsw.utils.MySharedPreference;

public class GroupAdapter2 extends BaseRecyclerAdapter<GroupBean, GroupAdapter2.GroupView> {
    /**
     * These are this class's own context and inflater references, set in the constructor from the
     * same Context given to the base class.
     */
    Context context;
    LayoutInflater layoutInflater;
    public GroupAdapter2(Context context) {
        super(context);
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
    }


    @Override
    public GroupView onCreateHolder(ViewGroup parent, int viewType) {
        return new GroupView(layoutInflater.inflate(R.layout.item_group2, parent, false));
    }

    @Override
    public void onBind(GroupView viewHolder, int realPosition, GroupBean data){
        Glide.with(context).load(data.getProductLogo()).into(viewHolder.imgGroup);
        viewHolder.tvCost.getPaint().setAntiAlias(true);
        viewHolder.tvCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Both cost views get the same paint flags, and setFlags overwrites the whole flag set, so
        // each ends with only strike-through and anti-aliasing.
        viewHolder.tvCost1.getPaint().setAntiAlias(true);//抗锯齿
        viewHolder.tvCost1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.tvCost.setText(data.getMarketFee());
        // A collage price of 59 is shown as ￥59, and a getter returning null would display as
        // ￥null.
        viewHolder.tvGroup.setText("￥"+data.getCollagePrice());
        viewHolder.tvName.setText(data.getProductName());
        // These are held in final locals for the anonymous listener. Each bind sets a fresh
        // listener, so a tap uses the product bound to the card most recently.
        final String producted = data.getProductId();
        final String img = data.getProductLogo();

        viewHolder.llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or absent userid in shared preferences means logged out: the login
                // screen opens, and the return skips the product screen.
                if (TextUtils.isEmpty(MySharedPreference.get("userid","", MyApplication.getInstance()))){
                    context.startActivity(new Intent(context,LoginActivity.class));
                    return;
                }
                Intent intent=new Intent(context,Group2Activity.class);
                intent.putExtra("productid",producted);
                intent.putExtra("img",img);
                intent.putExtra("from",1);
                // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a context that is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife.bind fills these six fields from itemView through
     * GroupAdapter2$GroupView_ViewBinding, which throws if a required view is missing.
     */
    public class GroupView extends RecyclerView.ViewHolder {
        ImageView imgGroup;
        TextView tvCost1;
        TextView tvCost;
        TextView tvGroup;
        LinearLayout llGroup;
        TextView tvName;

        public GroupView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
