/*
 * Builds ViewPager pages from a list. Each page is inflated fresh, filled by convert through a
 * short-lived ViewHolder, added to the container and returned as the page's key.
 */
package com.alvatix.base.adapter.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager adapter: one page per item, each inflated from the same layout and filled in convert.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected Context mContext;
    protected List<T> mList;
    private final int layoutId;

    public BasePagerAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The holder is local and is not tagged onto the page, so nothing here keeps its view
        // cache once instantiateItem returns.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, container, false));
        convert(holder, mList.get(position), position);
        container.addView(holder.getPageView());
        // The view itself is the key, which is why isViewFromObject compares by identity and
        // destroyItem casts the key back to View.
        return holder.getPageView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
