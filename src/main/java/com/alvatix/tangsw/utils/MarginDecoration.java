/*
 * Reserves the same margin on all four sides of every item, read once from a dimension resource.
 */
package com.alvatix.tangsw.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvatix.tangsw.R;

/**
 * Equal space around every item of a list.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.app_item_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbouring items each add their margin, so the gap between them is twice that at
        // the list's outer edges.
        outRect.set(margin, margin, margin, margin);
    }
}
