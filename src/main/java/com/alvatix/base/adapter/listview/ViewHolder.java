/*
 * Caches a row's child views by id, so findViewById runs once per id per row. The holder sets
 * itself as the row's tag so CommonAdapter can get it back for recycled rows.
 */
package com.alvatix.base.adapter.listview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of one ListView row, kept as the row view's tag.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The id must name a TextView or the cast throws; returning the holder lets calls chain.
     */
    public ViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
