/*
 * Serves one page of home-screen category tags to a grid. Each adapter instance covers the slice
 * of a shared list that starts at page index times page size. Each cell shows the tag's name and
 * logo. A click opens a screen chosen by the tag's type id: travel information, life services, the
 * second-hand market, or a product list for any other type.
 */
package com.alvatix.tangsw.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.home.ProductListActivity;
import com.alvatix.tangsw.activity.home.TravelInformationActivity;
import com.alvatix.tangsw.activity.home.secondhand.SecondHandActivity;
import com.alvatix.tangsw.activity.home.service.LifeServiceActivity;
import com.alvatix.tangsw.bean.HModelBean;

import java.util.List;

public class HomeTagAdapter extends BaseAdapter {
    private Activity context;
    private List<HModelBean> listData;
    /**
     * mIndex is the zero-based page number and mPagerSize the number of cells per page; together
     * they give this page's offset into listData.
     */
    private int mIndex, mPagerSize;
    private LayoutInflater inflater;

    public HomeTagAdapter(Activity context, List<HModelBean> mlist, int index, int pageSize) {
        this.context = context;
        this.listData = mlist;
        this.mIndex = index;
        this.mPagerSize = pageSize;
        inflater = LayoutInflater.from(context);
    }

    /**
     * With 10 tags and 8 per page, page 0 tests 10 <= 8, which is false, so it shows 8 cells. Page
     * 1 tests 10 <= 16, which is true, so it shows 10 - 8 = 2 cells. An empty list on page 0
     * yields 0.
     */
    @Override
    public int getCount() {
        // the last page holds only the remaining items
        return listData.size() <= (mIndex + 1) * mPagerSize ? (listData.size() - (mIndex * mPagerSize)) : mPagerSize;
    }

    @Override
    public Object getItem(int position) {
        // Positions are page-relative, and adding the offset gives the list index, so cell 1 on
        // page 1 with 8 per page reads item 9.
        return listData.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled cell keeps its holder in the view's tag, so findViewById runs only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_tag, null);
            holder = new ViewHolder();
            holder.ivTagPic = (ImageView) convertView.findViewById(R.id.iv_tagPic);
            holder.tvTagName = (TextView) convertView.findViewById(R.id.tv_tagName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final int pos = position + mIndex * mPagerSize;
        holder.tvTagName.setText(listData.get(pos).getTypename());
        Glide.with(context).load(listData.get(pos).getLogo()).into(holder.ivTagPic);
        // A new listener replaces the old one on every call, so a recycled cell always navigates
        // for the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int dataPosition = position + mIndex * mPagerSize;
                // Type ids are compared as strings, and "7" opens the travel information screen.
                if (listData.get(dataPosition).getTypeid().equals("7")) {
                    Intent intent = new Intent(context, TravelInformationActivity.class);
                    intent.putExtra("shoptype", listData.get(dataPosition).getTypeid());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else if (listData.get(dataPosition).getTypeid().equals("12")) {//跳转到生活服务主界面
                    Intent intent = new Intent(context, LifeServiceActivity.class);
                    intent.putExtra("shoptype", listData.get(dataPosition).getTypeid());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else if (listData.get(dataPosition).getTypeid().equals("9")) {//跳转到二手市场界面
                    // This is the only target started without a shoptype extra.
                    Intent intent = new Intent(context, SecondHandActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("shoptype", listData.get(dataPosition).getTypeid());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView ivTagPic;
        private TextView tvTagName;
    }

}
