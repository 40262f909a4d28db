package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Simple list adapter: every row is the layout from inflate(), filled by the subclass from data.
 * A tap on a row reports its position to the listener set with setClickLietener.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<MyViewHolder> {
    protected List<T> data;
    protected Context context;
    private MyViewHolder.OnItemClickListener clickListener;

    public BaseRecyclerViewAdapter(List<T> data, Context context) {
        this.data = data;
        this.context = context;
    }

    protected abstract int inflate();

    public void setClickLietener(MyViewHolder.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(inflate(), parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
