package com.alvatix.tangsw.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager that holds the tab fragments of a screen (paired with a TabLayout).
 */
public class FragmentVPager extends ViewPager {

    public FragmentVPager(Context context) {
        super(context);
    }

    public FragmentVPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
