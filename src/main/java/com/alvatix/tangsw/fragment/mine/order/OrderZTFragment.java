/*
 * Holds a TabLayout over a ViewPager of five OrderType1 pages. Each page gets a status type from 1
 * to 5 and is titled by the mTitles entry at the same position.
 */
package com.alvatix.tangsw.fragment.mine.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.fragment.BaseFragment;
import com.alvatix.tangsw.utils.CommonViewPAdapter;
import com.alvatix.tangsw.utils.FragmentVPager;

import java.util.ArrayList;

import butterknife.BindView;

public class OrderZTFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    FragmentVPager vp;
    /**
     * One title per page, matched by position: entry i labels the page given setType(i + 1), so
     * adding or reordering pages must keep both in step.
     */
    private final String[] mTitles = {
            "全部", "待付款", "待消费"
            , "待评价", "已完成"
    };
    ArrayList<Fragment> list;
    CommonViewPAdapter adapter;
    OrderType1 type1_1,type1_2,type1_3,type1_4,type1_5;

    @Override
    protected int getLayoutId() {
        return R.layout.order_zt_fragment;
    }

    @Override
    protected void configViews() {
        list = new ArrayList<>();
        type1_1=new OrderType1();
        type1_1.setType(1);
        list.add(type1_1);
        type1_2=new OrderType1();
        type1_2.setType(2);
        list.add(type1_2);
        type1_3=new OrderType1();
        type1_3.setType(3);
        list.add(type1_3);
        type1_4=new OrderType1();
        type1_4.setType(4);
        list.add(type1_4);
        type1_5=new OrderType1();
        type1_5.setType(5);
        list.add(type1_5);

        // The child fragment manager is used because the pages live inside this fragment;
        // setupWithViewPager then builds one tab per adapter page and takes the labels from the
        // adapter.
        adapter = new CommonViewPAdapter(getChildFragmentManager(), list, mTitles);
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
    }
}
