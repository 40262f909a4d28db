/*
 * Draws hairline grid dividers in a given colour for a RecyclerView with a GridLayoutManager. The
 * column count comes from the constructor, and getItemOffsets() and onDraw() use the same two
 * checks: full-span items are skipped entirely, and cells in the last column get no right-hand
 * line.
 */
package com.alvatix.tangsw.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin lines between the cells of a grid with spanCount columns: right of every cell except
 * the last column, and below every cell. Full-width items (a header) get none.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int size;
    private final Paint paint;

    public GridDivider(Context context, int spanCount, int color) {
        this.spanCount = spanCount;
        // Half a dp rounded to pixels, never less than 1: density 3 gives round(1.5) = 2, density
        // 1 gives 1, density 0.75 rounds to 0 and is raised to 1.
        this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
        paint = new Paint();
        paint.setColor(color);
    }

    private boolean fullSpan(View view) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // An item spanning all columns counts as full-width and gets no divider.
        return lp.getSpanSize() >= spanCount;
    }

    private boolean lastColumn(View view) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // The column check uses the spanCount passed to the constructor rather than the layout
        // manager's, so the two must agree for the last column to be found.
        return lp.getSpanIndex() + lp.getSpanSize() >= spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (fullSpan(view)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, lastColumn(view) ? 0 : size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (fullSpan(child)) {
                continue;
            }
            // The bottom line extends size pixels past the right edge to cover the corner where it
            // meets the vertical line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            if (!lastColumn(child)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
