package com.alvatix.base.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter of a plain layout (e.g. FlowLayout): one view per item, inflated from layoutId and
 * filled in convert. notifyDataChanged makes the layout build its views again.
 */
public abstract class LayoutAdapter<T> {

    private final List<T> mList;
    private final int layoutId;
    private final DataSetObservable observable = new DataSetObservable();

    public LayoutAdapter(List<T> list, int layoutId) {
        this.mList = list;
        this.layoutId = layoutId;
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public View getView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        convert(view, position, mList.get(position));
        return view;
    }

    public abstract void convert(View view, int position, T data);

    public void notifyDataChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
