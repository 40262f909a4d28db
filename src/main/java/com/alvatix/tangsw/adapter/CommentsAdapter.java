/*
 * Renders BBBean posts as rows showing an avatar, name, time, title, a line of read, like and
 * favourite counts, and an optional post image. onCreateHolder inflates item_comment, and onBind
 * fetches each view by id from MyViewHolder and fills it from the bean. Both images load through
 * Glide, and each branch either sets or clears its view, so a recycled row keeps nothing from an
 * earlier post.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.BBBean;
import com.alvatix.tangsw.utils.GlideCircleTransform;

public class CommentsAdapter extends BaseRecyclerAdapter<BBBean, MyViewHolder> {

    public CommentsAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_comment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(MyViewHolder viewHolder, int realPosition, BBBean data) {
        ImageView iv_photo = viewHolder.getView(R.id.iv_photo);
        ImageView iv_head = viewHolder.getView(R.id.iv_head);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_time = viewHolder.getView(R.id.tv_time);
        TextView tv_content = viewHolder.getView(R.id.tv_content);
        TextView tv_lick = viewHolder.getView(R.id.tv_lick);
        // 加载头像
        if (!TextUtils.isEmpty(data.getUserlogo())) {
            // With an empty logo, the else branch clears iv_head.
            Glide.with(context).load(data.getUserlogo()).transform(new GlideCircleTransform(context)).into(iv_head);
        } else {
            // Holders are recycled, so without this a row with no logo would keep the avatar of
            // the post it showed before.
            Glide.with(context).load((String) null).into(iv_head);
        }
        // 名字
        tv_name.setText(data.getUsername());
        // 时间
        tv_time.setText(data.getCreatetime());
        // 内容
        tv_content.setText(data.getTitle());
        // 阅读 点赞 收藏
        tv_lick.setText("阅读 " + data.getClickcount() + "·点赞 " + data.getGoodcount() + "·收藏 " + data.getFavoritecount());
        // 加载图片（判断是否有图片）
        if (TextUtils.isEmpty(mDatas.get(realPosition).getBbslogo())) {
            // 隐藏
            iv_photo.setVisibility(View.GONE);
        } else {
            // 显示图片
            iv_photo.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getBbslogo()).into(iv_photo);
        }
    }

    @Override
    public MyViewHolder onCreateHead(View headView) {
        return new MyViewHolder(headView);
    }
}
