/*
 * Lays a list out as an optional header at position 0, one row per item of mDatas, and a load-more
 * footer at the end while hasNextPage is true. getItemViewType decides what each position is, and
 * onCreateViewHolder and onBindViewHolder branch on that. Data rows go to the subclass with the
 * header offset already removed. The owner keeps the paging state: setLoadingMore around each page
 * request, and setHasNextPage(false) after the last page. Until then, each bind of the footer may
 * ask for more.
 */
package com.alvatix.tangsw.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header view and a load-more footer.
 * Subclasses create and fill the rows; realPosition is the index in the data (header excluded).
 * While hasNextPage is set, a "加载中…" row closes the list; when it comes into view and no load
 * is running, the OnLoadMore listener is asked for the next page.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both sentinels sit at the very bottom of the int range, far from the 0 that getItemViewType
     * gives data rows. So, with the types computed here, onCreateHolder only ever receives
     * viewType 0.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    protected Context context;
    protected LayoutInflater layoutInflater;
    /**
     * setDatas replaces this list with a copy, and addDatas appends to it. getDatas returns this
     * same list, so changes made through it send no notification.
     */
    protected List<T> mDatas = new ArrayList<>();

    private View headerView;
    private OnItemClickListener onItemClickListener;
    private OnLoadMore onLoadMore;
    /**
     * Read only by the footer's posted check. This class never changes it, so it keeps whatever
     * value the owner last set.
     */
    private boolean loadingMore;
    private boolean hasNextPage;

    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Called only for rows that are neither header nor footer.
     */
    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    /**
     * realPosition is the adapter position minus one when a header is set. For example, adapter
     * position 3 gives realPosition 2.
     */
    public abstract void onBind(VH viewHolder, int realPosition, T data);

    /**
     * Holder for the header view. The default wraps the view as it is.
     */
    @SuppressWarnings("unchecked")
    public VH onCreateHead(View headView) {
        // The header holder never reaches onBind, because onBindViewHolder returns early for the
        // header position.
        return (VH) new RecyclerView.ViewHolder(headView) {
        };
    }

    public void setDatas(List<T> datas) {
        // Copies the argument, so later edits to the caller's list do not change the rows. A null
        // list throws here.
        mDatas = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        // Appends in place and then refreshes every row, not just the inserted range.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setHeaderView(View headerView) {
        // Setting null removes the header row and moves every data row up one position.
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void setHasNextPage(boolean hasNextPage) {
        // Notifies only on a real change. Toggling this adds or removes the footer row and changes
        // getItemCount by one.
        if (this.hasNextPage != hasNextPage) {
            this.hasNextPage = hasNextPage;
            notifyDataSetChanged();
        }
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // For example, with a header, 10 items and hasNextPage true, this gives 1 + 10 + 1 = 12
        // rows.
        return headerCount() + mDatas.size() + (hasNextPage ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the footer. With a header, no data and hasNextPage true, there are 2
        // rows: the header at 0 and the footer at 1.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // The footer is always the last position: with 12 rows it is position 11.
        if (hasNextPage && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (headerView.getLayoutParams() == null) {
                // a header inflated without a parent spans the list's width
                headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return onCreateHead(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            // The footer inflates a fixed layout and shows no data. Its only job in binding is to
            // start the load check below.
            return new RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.app_item_load_more, parent, false)) {
            };
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            return;
        }
        if (type == TYPE_FOOTER) {
            // The check is posted instead of run during the bind, so a listener that updates the
            // adapter does not do so while RecyclerView is still laying out. The conditions are
            // read again when the Runnable runs, so a setLoadingMore(true) or
            // setHasNextPage(false) made in between stops the request.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (hasNextPage && !loadingMore && onLoadMore != null) {
                        // Passes the number of items already held as the offset, e.g. 20 after two
                        // pages of 10.
                        onLoadMore.onLoadMore(mDatas.size());
                    }
                }
            });
            return;
        }
        // Removes the header offset: with a header, position 1 maps to item 0.
        final int realPosition = position - headerCount();
        final T data = mDatas.get(realPosition);
        if (onItemClickListener != null) {
            // A new click listener is attached on each bind and captures this row's index and item
            // at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the data index, not the adapter position.
                    onItemClickListener.onItemClick(realPosition, data);
                }
            });
        }
        onBind((VH) holder, realPosition, data);
    }

    /**
     * In grids the header and the footer take the whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager must already be set when the adapter is attached, or no span lookup
        // is installed here.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Data rows take one span, and the header and footer take every span. With 3
                    // spans, the header fills a whole row alone.
                    return getItemViewType(position) == 0 ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so each non-data row is made full-span as it is
        // attached.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getItemViewType() != 0) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
