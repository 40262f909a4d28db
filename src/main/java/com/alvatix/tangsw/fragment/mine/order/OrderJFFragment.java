/*
 * Hosts five OrderType4 pages in a tabbed pager, one per order filter from 0 to 4. The titles
 * array gives each tab its label by index.
 */
package com.alvatix.tangsw.fragment.mine.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.CommonViewPAdapter;
import com.alvatix.tangsw.utils.FragmentVPager;

import java.util.ArrayList;

public class OrderJFFragment extends BaseFragment {

    TabLayout tabLayout;
    FragmentVPager vp;
    CommonViewPAdapter adapter;
    OrderType4 type1_1, type1_2, type1_3, type1_4, type1_5;
    ArrayList<Fragment> list;
    /**
     * Labels are matched by position to the pages below: all, unpaid, paid, awaiting receipt,
     * received, for types 0 to 4.
     */
    private final String[] mTitles = {
            "全部", "未付款", "已付款", "待收货", "已收货"
    };

    @Override
    protected void configViews() {
        list = new ArrayList<>();
        type1_1 = new OrderType4();
        type1_1.setType(0);
        list.add(type1_1);
        type1_2 = new OrderType4();
        type1_2.setType(1);
        list.add(type1_2);
        type1_3 = new OrderType4();
        type1_3.setType(2);
        list.add(type1_3);
        type1_4 = new OrderType4();
        type1_4.setType(3);
        list.add(type1_4);
        type1_5 = new OrderType4();
        type1_5.setType(4);
        list.add(type1_5);
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        adapter = new CommonViewPAdapter(getChildFragmentManager(), list, mTitles);
        vp.setAdapter(adapter);
        // Called after setAdapter so the tabs take their labels from the adapter's titles.
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_jf_fragment;
    }
}
