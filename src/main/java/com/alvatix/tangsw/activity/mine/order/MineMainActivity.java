/*
 * Hosts four order-list tabs on one screen, each backed by its own fragment placed in R.id.frame.
 * A click on one of the four rl_ rows maps to an index from 0 to 3 and goes through
 * setTabSelection. That method clears every tab marker, hides every fragment created so far, then
 * marks the chosen tab and sets its title. It then adds that tab's fragment on first use or shows
 * the existing one, all in one committed transaction. fragmentManager is assigned in init before
 * the first setTabSelection call, and every later call reads it.
 */
package com.alvatix.tangsw.activity.mine.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.fragment.mine.order.OrderJFFragment;
import com.alvatix.tangsw.fragment.mine.order.OrderSHFragment;
import com.alvatix.tangsw.fragment.mine.order.OrderWMFragment;
import com.alvatix.tangsw.fragment.mine.order.OrderZTFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class MineMainActivity extends AActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.view_4)
    View view4;


    /**所有子页面*/
    OrderZTFragment ztFragment;//自提
    /**
     * Like ztFragment above, each fragment field stays null until its tab is first chosen; a
     * non-null value means it was already added, which is how setTabSelection picks add or show.
     */
    OrderWMFragment wmFragment;//外卖
    OrderSHFragment shFragment;//送货
    OrderJFFragment jfFragment;//积分

    /**FragmentManager*/
    FragmentManager fragmentManager;
    /**事务*/
    FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int setlayout() {
        return R.layout.activity_mine_main;
    }

    @Override
    public void init() {

        tvTitle.setText("自提订单");

        /**FragmentManager*/
        fragmentManager = getSupportFragmentManager();
        // Opens the first tab; since no fragment exists yet, this adds OrderZTFragment.
        setTabSelection(0);
    }


    /**
     * Unmarks all four tabs so that only the branch taken in setTabSelection marks one again.
     */
    public void init_view(){

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);

        tv01.setSelected(false);
        tv02.setSelected(false);
        tv03.setSelected(false);
        tv04.setSelected(false);

    }

    /**
     * 根据传入的index参数来设置选中的tab页
     * @param index 每个tab页对应的下标
     */
    private void setTabSelection(int index) {

        init_view();

        // Each call needs a new transaction, since a FragmentTransaction can be committed only
        // once; the field just holds the latest one.
        transaction = fragmentManager.beginTransaction();

        // 先隐藏
        hideFragments(transaction);
        // Example: tab 0, then 1, then 0 adds ztFragment, then hides it and adds wmFragment, then
        // hides both and shows ztFragment again. Choosing the current tab again hides and shows
        // the same fragment in one transaction, so it stays visible.
        switch (index) {
            case 3:
                view4.setVisibility(View.VISIBLE);
                tv04.setSelected(true);
                tvTitle.setText("积分订单");
                if (jfFragment == null) {
                    jfFragment = new OrderJFFragment();
                    transaction.add(R.id.frame, jfFragment);
                } else {
                    transaction.show(jfFragment);
                }
                break;
            case 2:
                view3.setVisibility(View.VISIBLE);
                tv03.setSelected(true);
                tvTitle.setText("送货订单");
                if (shFragment == null) {
                    shFragment = new OrderSHFragment();
                    transaction.add(R.id.frame, shFragment);
                } else {
                    transaction.show(shFragment);
                }
                break;
            case 1:

                view2.setVisibility(View.VISIBLE);
                tv02.setSelected(true);
                tvTitle.setText("外卖订单");
                if (wmFragment == null) {
                    wmFragment = new OrderWMFragment();
                    transaction.add(R.id.frame, wmFragment);
                } else {
                    transaction.show(wmFragment);
                }
                break;
            case 0:

                view1.setVisibility(View.VISIBLE);
                tv01.setSelected(true);
                tvTitle.setText("自提订单");
                if (ztFragment == null) {
                    ztFragment = new OrderZTFragment();
                    transaction.add(R.id.frame, ztFragment);
                } else {
                    transaction.show(ztFragment);
                }
                break;
            // An index outside 0–3 leaves every tab unmarked and every created fragment hidden,
            // and the title keeps its last text.
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 将所有的 Fragment 都置为隐藏状态
     * @param transaction 用于对 Fragment 执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments created so far are hidden; a null one was never added.
        if (ztFragment != null) {
            transaction.hide(ztFragment);
        }
        if (wmFragment != null) {
            transaction.hide(wmFragment);
        }

        if (shFragment != null) {
            transaction.hide(shFragment);
        }
        if (jfFragment != null) {
            transaction.hide(jfFragment);
        }
    }
    /**
     * rl_01 to rl_04 map to tab indices 0 to 3.
     */
    @OnClick({R.id.rl_01, R.id.rl_02, R.id.rl_03, R.id.rl_04})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_01:
                setTabSelection(0);
                break;
            case R.id.rl_02:
                setTabSelection(1);
                break;
            case R.id.rl_03:
                setTabSelection(2);
                break;
            case R.id.rl_04:
                setTabSelection(3);
                break;
        }
    }
}
