/*
 * Shows the user's forum posts as two MineTieZFragment pages: type 1 for own posts and type 2 for
 * favourited posts. The pages are in a ViewPager linked both ways to a segmented tab bar. onCreate
 * builds the fragments and calls vpager, which sets the adapter, connects the tab and page
 * listeners and opens the first page. init makes tv_r open LuntanFatieActivity for writing a new
 * post.
 */
package com.alvatix.tangsw.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.LuntanFatieActivity;
import com.alvatix.tangsw.fragment.mine.MineTieZFragment;
import com.alvatix.tangsw.utils.CommonViewPAdapter;

import java.util.ArrayList;

public class MineTieZActivity extends AActivity {



    SegmentTabLayout tl4;
    ViewPager viewpager;

    /**
     * Index order must match list: the adapter and the tab bar both treat 0 as own posts and 1 as
     * favourites.
     */
    private String[] mTitles_2 = {"我的帖子", "帖子收藏"};

    ArrayList<Fragment> list;

    CommonViewPAdapter viewPAdapter;

    MineTieZFragment fragment1;
    MineTieZFragment fragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment1 = new MineTieZFragment();
        fragment1.setType(1);
        fragment2 = new MineTieZFragment();
        fragment2.setType(2);
        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        // vpager passes list to the adapter, so both fragments must be added before this call.
        vpager();
    }

    private void vpager() {
        viewPAdapter = new CommonViewPAdapter(getSupportFragmentManager(), list, mTitles_2);
        viewpager.setAdapter(viewPAdapter);

        tl4.setTabData(mTitles_2);
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap only moves the pager. Unlike the favourites screen, no EventBus
                // message is posted here.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Updates the tab bar when the user changes page by swiping.
                tl4.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // Always opens on own posts, because no intent extra is read.
        viewpager.setCurrentItem(0);

    }


    @Override
    public int setlayout() {
        return R.layout.activity_mine_tie_z;
    }

    @Override
    public void init() {
        // 发帖: a new forum post starts from the user's own posts
        findViewById(R.id.tv_r).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, LuntanFatieActivity.class));
            }
        });
    }
}
