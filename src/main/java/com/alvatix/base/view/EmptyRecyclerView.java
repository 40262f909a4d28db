/*
 * Keeps an optional empty view in step with the adapter's item count. Registering on the current
 * adapter, setting the empty view and changing showEmptyRv each run checkIfEmpty. Data
 * notifications from the adapter also lead to checkIfEmpty through the observer. Nothing is
 * toggled until an empty view has been set.
 */
package com.alvatix.base.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows an empty view while its adapter has no rows. With showEmptyRv the list
 * itself stays visible beside the empty view; otherwise it is hidden then.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;
    private boolean showEmptyRv;

    /**
     * Only the notifications that can change the item count are handled; item changes and moves
     * leave the emptiness as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void setShowEmptyRv(boolean showEmptyRv) {
        this.showEmptyRv = showEmptyRv;
        checkIfEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Detaching the old adapter stops its later changes from toggling visibility here.
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        // A missing adapter counts as empty, so the empty view shows before any adapter is set.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty && !showEmptyRv ? GONE : VISIBLE);
    }
}
