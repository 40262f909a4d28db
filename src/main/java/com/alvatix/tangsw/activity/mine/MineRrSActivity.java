/*
 * Hosts the user's own second-hand posts on two pages, selling and want-to-buy. Each page is a
 * MineErSFragment that is given its type, 1 or 2, before it is added. A SegmentTabLayout and a
 * ViewPager are kept in step by listeners running in both directions. The add icon opens a popup,
 * built on first use, whose two entries send a logged-out user to LoginActivity. For a logged-in
 * user they request camera and storage permission, and once it is granted they open the matching
 * post form and close the popup.
 */
package com.alvatix.tangsw.activity.mine;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvatix.tangsw.MyApplication;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.home.secondhand.ChuIfmtionActivity;
import com.alvatix.tangsw.activity.home.secondhand.GouIfmtionActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.fragment.mine.MineErSFragment;
import com.alvatix.tangsw.utils.CommonViewPAdapter;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.ArrayList;

public class MineRrSActivity extends AActivity {

    /**
     * Tab titles, in the same order as the fragments in list, so a tab's position always equals
     * its pager position.
     */
    private String[] mTitles_2 = {"我的出售", "我的求购"};
    SegmentTabLayout tl4;
    ViewPager viewpager;
    ImageView ivAdd;
    PopupWindow popWindow;

    MineErSFragment fragment1;
    MineErSFragment fragment2;
    ArrayList<Fragment> list;
    CommonViewPAdapter viewPAdapter;

    @Override
    public int setlayout() {
        return R.layout.activity_mine_rr_s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The add icon is switched on explicitly for this screen.
        ivAdd.setVisibility(View.VISIBLE);
        fragment1 = new MineErSFragment();//二手资讯
        // Type 1 goes with the first tab and type 2 with the second, matching the "1" and "2"
        // extras the popup passes to its forms.
        fragment1.setType(1);
        fragment2 = new MineErSFragment();//二手资讯
        fragment2.setType(2);
        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);

        vpager();

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused afterwards. Both branches show it
                // at the same offset of -25dp and -10dp, converted to pixels with Tools.dp2px.
                if (popWindow == null) {
                    initpopw();
                    popWindow.showAsDropDown(v, Tools.dp2px(getApplicationContext(), -25), Tools.dp2px(getApplicationContext(), -10));
                } else {
                    popWindow.showAsDropDown(v, Tools.dp2px(getApplicationContext(), -25), Tools.dp2px(getApplicationContext(), -10));
                }
            }
        });
    }

    private void vpager() {
        // The adapter receives the same fragment list and titles, so pages are indexed exactly
        // like the tabs.
        viewPAdapter = new CommonViewPAdapter(getSupportFragmentManager(), list, mTitles_2);
        viewpager.setAdapter(viewPAdapter);
        tl4.setTabData(mTitles_2);
        // A tab tap moves the pager, and reselecting the current tab does nothing.
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A swipe updates the selected tab, which completes the two-way link between tabs and
        // pages.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tl4.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The screen always opens on the first page.
        viewpager.setCurrentItem(0);
    }

    private void initpopw() {
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_2_ifmtion, null);
        popWindow = new PopupWindow(inflate, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Focusable, with a non-null background drawable, so the popup closes on an outside touch
        // or Back.
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_shou = (TextView) inflate.findViewById(R.id.tv_shou);
        TextView tv_gou = (TextView) inflate.findViewById(R.id.tv_gou);
        tv_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored user id counts as logged out, and login opens without closing
                // the popup.
                String userid = MySharedPreference.get("userid", "", MyApplication.getInstance());
                if (userid.equals("")) {
                    Intent it = new Intent(activity, LoginActivity.class);
                    startActivity(it);
                } else {
                    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                    // The result callback is registered before RequestPermission runs, so the
                    // permission outcome has a listener to reach.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean bool) {
                            // The form opens and the popup closes only on a grant. A denial leaves
                            // the popup as it is.
                            if (bool) {
                                Intent it = new Intent(activity, ChuIfmtionActivity.class);
                                // Type "1" tells the form that this post is a sale.
                                it.putExtra("type", "1");
                                startActivity(it);
                                popWindow.dismiss();
                            }
                        }
                    });
                    RequestPermission(permissions);
                }
            }
        });
        tv_gou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userid = MySharedPreference.get("userid", "", MyApplication.getInstance());
                if (userid.equals("")) {
                    Intent it = new Intent(activity, LoginActivity.class);
                    startActivity(it);
                } else {
                    // Same flow as the selling button, but opens the want-to-buy form.
                    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean bool) {
                            if (bool) {
                                Intent it = new Intent(activity, GouIfmtionActivity.class);
                                // Type "2" marks the post as a want-to-buy request.
                                it.putExtra("type", "2");
                                startActivity(it);
                                popWindow.dismiss();
                            }
                        }
                    });
                    RequestPermission(permissions);
                }
            }
        });
    }
}
