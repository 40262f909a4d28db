/*
 * Caches a page's child views by id, so repeated lookups while a page is filled call findViewById
 * once; unlike the ListView holder it does not set itself as the view's tag.
 */
package com.alvatix.base.adapter.pager;

import android.util.SparseArray;
import android.view.View;

/**
 * Holder of one ViewPager page.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View pageView;

    ViewHolder(View pageView) {
        this.pageView = pageView;
    }

    View getPageView() {
        return pageView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = pageView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
