/*
 * Base of the RecyclerView adapters in this package. It holds the item list, rebuilds or extends
 * it in reloadListView with a full refresh, and reports a clicked row to one listener with the
 * adapter and the row's current position.
 */
package com.alvatix.base.adapter.recyclerview2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list the caller hands in (and keeps changing through
 * reloadListView), with a row click listener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        // A non-null list is kept rather than copied, so reloadListView also changes the caller's
        // list, and that list must allow clear and addAll.
        this.mList = list != null ? list : new ArrayList<T>();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * clear replaces the rows with list, otherwise list is appended; a null list adds nothing.
     */
    public void reloadListView(List<T> list, boolean clear) {
        // Copying first matters when list is mList itself: reloadListView(mList, true) would
        // otherwise clear the items before adding them back, leaving no rows.
        List<T> added = list != null ? new ArrayList<>(list) : null;
        if (clear) {
            mList.clear();
        }
        if (added != null) {
            mList.addAll(added);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected void bindItemClick(final BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that has moved reports where it is
                // now; NO_POSITION, as for a row being removed or pending an update, is ignored.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnItemClick(BaseAdapter.this, v, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void OnItemClick(BaseAdapter adapter, View view, int position);
    }
}
