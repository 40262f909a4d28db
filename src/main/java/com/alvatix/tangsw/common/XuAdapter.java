/*
 * Forwards every adapter call to the XuAdapterListener: getItemCount asks it for the count,
 * binding passes it the position and the row view's tag, and taps report the row's position.
 */
package com.alvatix.tangsw.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter whose rows are counted, filled and clicked through a XuAdapterListener.
 * Subclasses only build the row view (with its holder object as the view's tag).
 */
public abstract class XuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected XuAdapterListener adapterListener;

    public XuAdapter(Context context, XuAdapterListener adapterListener) {
        this.context = context;
        this.adapterListener = adapterListener;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public abstract View onCreateView(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view that
        // onCreateView built.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(onCreateView(parent)) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at creation, so a recycled
                // or moved row reports its current place; NO_POSITION, seen during removal or a
                // pending layout, makes the tap do nothing.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapterListener.onClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateView must have set the view's tag; otherwise onShow receives null.
        adapterListener.onShow(position, holder.itemView.getTag());
    }

    @Override
    public int getItemCount() {
        return adapterListener.getNumber();
    }
}
