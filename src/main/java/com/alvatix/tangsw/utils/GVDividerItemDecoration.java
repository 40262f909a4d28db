/*
 * Draws grid lines of a fixed pixel size and colour for a RecyclerView laid out by a
 * GridLayoutManager. getItemOffsets() reserves the space, and onDraw() paints into it, both using
 * decorated() to skip the first headerCount adapter positions and lastColumn() to leave out the
 * right-hand line.
 */
package com.alvatix.tangsw.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the cells of a GridLayoutManager list: right of each cell that is not in the
 * last column and below each cell. The first headerCount items are left undecorated.
 */
public class GVDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final int headerCount;
    private final Paint paint;

    public GVDividerItemDecoration(int size, int color, int headerCount) {
        this.size = size;
        this.headerCount = headerCount;
        paint = new Paint();
        paint.setColor(color);
    }

    /**
     * getChildAdapterPosition returns -1 (NO_POSITION) for a view that is being removed, so such a
     * view counts as undecorated whenever headerCount is zero or more.
     */
    private boolean decorated(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) >= headerCount;
    }

    private boolean lastColumn(View view, RecyclerView parent) {
        // The cast requires the list to use a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // With spanCount 3, a cell at span index 2 and span size 1 gives 3 >= 3, so it is in the
        // last column.
        return lp.getSpanIndex() + lp.getSpanSize() >= spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!decorated(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Every decorated cell reserves space below it; only cells outside the last column reserve
        // space on the right.
        outRect.set(0, 0, lastColumn(view, parent) ? 0 : size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!decorated(child, parent)) {
                continue;
            }
            // The bottom line runs size pixels past the cell's right edge to fill the corner where
            // it meets the neighbour's vertical line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            if (!lastColumn(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
