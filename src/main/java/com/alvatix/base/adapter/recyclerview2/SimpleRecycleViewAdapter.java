/*
 * Inflates every row from one layout and ignores viewType. Both bind paths go to BindData.
 */
package com.alvatix.base.adapter.recyclerview2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * One row layout for every item; the subclass fills a row in BindData.
 */
public abstract class SimpleRecycleViewAdapter<T> extends BaseAdapter<T> {

    private final int layoutId;

    public SimpleRecycleViewAdapter(Context context, List<T> list, int layoutId) {
        super(context, list);
        this.layoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        // The click is wired once per holder here rather than on each bind; the listener gets the
        // position only when a click happens.
        bindItemClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        BindData(holder, getItem(position), position, payloads);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // An empty payload list means a full bind, so BindData always gets a non-null list and can
        // treat empty as redraw everything.
        BindData(holder, getItem(position), position, Collections.emptyList());
    }

    public abstract void BindData(BaseViewHolder holder, T item, int position, List<Object> payloads);
}
