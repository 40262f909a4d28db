package com.alvatix.base.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Tells the callback when a RecyclerView is scrolled down to its end, to load the next page.
 * It may tell it more than once for one end, so the callback checks whether a load is running.
 */
public class OnScrollListenerTag extends RecyclerView.OnScrollListener {

    private final ScrollCallback callback;

    public OnScrollListenerTag(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && isAtEnd(recyclerView)) {
            callback.scrollEnd();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isAtEnd(recyclerView)) {
            callback.scrollEnd();
        }
    }

    private boolean isAtEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
        }
        return !recyclerView.canScrollVertically(1);
    }
}
