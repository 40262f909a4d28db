package com.alvatix.tangsw.second.listener;

import android.support.design.widget.TabLayout;

/**
 * Tab listener where only a newly selected tab matters; leaving or re-tapping a tab does nothing
 * unless a subclass says so.
 */
public abstract class OnTabConfirmListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
