/*
 * Renders BBSCommentBean comments as rows with an avatar, user name, time and text. It uses the
 * inherited layoutInflater and context of BaseRecyclerAdapter and the id lookup of MyViewHolder.
 * onCreateHolder inflates item_comment_in, and onBind fetches the four views by id and fills them.
 * The avatar is loaded through Glide with a circular transform.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.bean.BBSCommentBean;
import com.alvatix.tangsw.utils.GlideCircleTransform;

public class CommentInAdapter extends BaseRecyclerAdapter<BBSCommentBean, MyViewHolder> {

    public CommentInAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_comment_in, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(MyViewHolder viewHolder, int realPosition, BBSCommentBean data) {
        // Views are looked up by id through the holder on each bind rather than kept as holder
        // fields.
        ImageView iv_head = viewHolder.getView(R.id.iv_head);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_time = viewHolder.getView(R.id.tv_time);
        TextView tv_content = viewHolder.getView(R.id.tv_content);
        // 加载头像
        Glide.with(context).load(data.getLogo()).transform(new GlideCircleTransform(context)).into(iv_head);
        // 名字
        tv_name.setText(data.getUsername());
        // 时间
        tv_time.setText(data.getCreatetime());
        // 内容
        tv_content.setText(data.getContent());
    }

    @Override
    public MyViewHolder onCreateHead(View headView) {
        return new MyViewHolder(headView);
    }

}
