/*
 * Shows life-service categories (LifeServiceBean) as RecyclerView rows and opens
 * LifeServiceListActivity when a row is tapped. onCreateHolder inflates item_life_service, and
 * HomeView looks up the clickable root, title, description and logo once. onBind fills those views
 * and attaches a click listener tied to that row's bean. The tapped category's subtypes travel to
 * the next screen as a JSON string, together with its name and id.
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
import com.google.gson.Gson;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.service.LifeServiceListActivity;
import com.alvatix.tangsw.bean.LifeServiceBean;

public class LifeServiceAdapter extends BaseRecyclerAdapter<LifeServiceBean, LifeServiceAdapter.HomeView> {

    /**
     * Kept from the constructor for Glide loads and for starting the list activity from the click
     * listener.
     */
    Context context;
    LayoutInflater inflater;

    public LifeServiceAdapter(Context con) {
        super(con);
        this.context = con;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public HomeView onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeView(inflater.inflate(R.layout.item_life_service, parent, false));
    }

    @Override
    public void onBind(final HomeView viewHolder, int realPosition,final LifeServiceBean data) {
        viewHolder.title.setText(data.getTypename());
        viewHolder.tv_content.setText(data.getDesc());
        Glide.with(context).load(data.getLogo()).into(viewHolder.logo);

        // A new listener is set on every bind and captures this row's data, so a recycled holder
        // opens the category it currently shows rather than an earlier one.
        viewHolder.root1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson1 = new Gson();
                //将对象的java内容转换为json字符串
                String s = gson1.toJson(data.getSubtype());

                // The extras are put under the keys "title", "id" and "dataJson"; renaming any of
                // them changes what the started activity receives.
                Intent intent1 = new Intent(context, LifeServiceListActivity.class);
                intent1.putExtra("title", data.getTypename());
                intent1.putExtra("id", data.getTypeid());
                intent1.putExtra("dataJson", s);
                // NEW_TASK lets startActivity run from a context that is not an Activity, such as
                // the application context.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        });
    }

    @Override
    public HomeView onCreateHead(View headView) {
        return new HomeView(headView);
    }

	//自定义获取控件对象的类
    public class HomeView extends RecyclerView.ViewHolder {
        LinearLayout root1;
        TextView title,tv_content;
        ImageView logo;
        public HomeView(View itemView) {
            super(itemView);
            root1 = (LinearLayout) itemView.findViewById(R.id.root1);
            title = (TextView) itemView.findViewById(R.id.title);
            // The description field is found under the id content, not tv_content.
            tv_content = (TextView) itemView.findViewById(R.id.content);
            logo = (ImageView) itemView.findViewById(R.id.logo);
        }
    }
}
