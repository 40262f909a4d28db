/*
 * Shows the favourites screen as two MineShouCFragment pages: type 1 for goods and type 2 for
 * shops. The pages sit in a ViewPager that is kept in step with a segmented tab bar. init builds
 * the fragment list, then vpager sets up the adapter and both listeners and picks the start page
 * from the "outtype" extra. The label of tvBianji is the only edit-mode state: onClick posts true
 * or false on the default EventBus and flips the label, and tapping a tab posts false and resets
 * it.
 */
package com.alvatix.tangsw.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.fragment.mine.MineShouCFragment;
import com.alvatix.tangsw.utils.CommonViewPAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 功能：个人中心-我的收藏
 */

public class MineShouCActivity extends AActivity {


    TextView tvBianji;
    SegmentTabLayout tl4;
    ViewPager viewpager;


    /**
     * Order must match the fragment order in list, because the adapter and the tab bar both treat
     * index 0 as goods and index 1 as shops.
     */
    private String[] mTitles_2 = {"商品收藏", "商铺收藏"};


    CommonViewPAdapter viewPAdapter;
    MineShouCFragment fragment1;
    MineShouCFragment fragment2;

    ArrayList<Fragment> list;
    /**
     * Chooses the start page: "shangpin" opens goods, and any other value opens shops.
     */
    String outtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        outtype = getIntent().getStringExtra("outtype");
        fragment1 = new MineShouCFragment();
        fragment1.setType(1);
        fragment2 = new MineShouCFragment();
        fragment2.setType(2);
        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);

        // vpager hands list to the adapter, so it must run after both fragments are added.
        vpager();
    }

    private void vpager() {
        viewPAdapter = new CommonViewPAdapter(getSupportFragmentManager(), list, mTitles_2);
        viewpager.setAdapter(viewPAdapter);

        tl4.setTabData(mTitles_2);
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
                // Ends edit mode when the user switches tabs, so the new page never opens still in
                // edit state.
                EventBus.getDefault().post(false);
                tvBianji.setText("编辑");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Updates the tab bar when the user swipes instead of tapping.
                tl4.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // For example, outtype "shangpin" selects page 0, and any other string selects page 1.
        if (outtype.equals("shangpin")) {
            viewpager.setCurrentItem(0);
        } else {
            viewpager.setCurrentItem(1);
        }
    }


    /**
     * Reads the label as state: 编辑 posts true and shows 取消, 取消 posts false and shows 编辑, and any
     * other text does nothing.
     */
    public void onClick() {
        if (tvBianji.getText().toString().equals("编辑")) {
            EventBus.getDefault().post(true);
            tvBianji.setText("取消");
        } else if (tvBianji.getText().toString().equals("取消")) {
            EventBus.getDefault().post(false);
            tvBianji.setText("编辑");
        }
    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_shou_c;
    }
}
