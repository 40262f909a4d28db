/*
 * Second-hand market screen with a two-tab SegmentTabLayout over a ViewPager that holds a sale
 * list and a wanted list, kept in step in both directions. The add button shows a drop-down popup
 * with two entries, which open ChuIfmtionActivity or GouIfmtionActivity. Each entry first sends
 * users without a stored userid to LoginActivity. It then asks for camera and storage permissions
 * and opens its form only once they are granted.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.common.RequestPer;
import com.alvatix.tangsw.fragment.secondhand.SellFragment;
import com.alvatix.tangsw.fragment.secondhand.WantBuyFragment;
import com.alvatix.tangsw.utils.CommonViewPAdapter;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;

import java.util.ArrayList;

import butterknife.BindView;

public class SecondHandActivity extends AActivity {


    @BindView(R.id.tl_4)
    SegmentTabLayout tl4;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.activity_mine_shou_c)
    LinearLayout activityMineShouC;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles are in the same order as the fragments in list, so a tab position equals its page
     * position.
     */
    private String[] mTitles = {"二手出售", "二手求购"};
    SellFragment fragment1;
    WantBuyFragment fragment2;
    ArrayList<Fragment> list;
    CommonViewPAdapter viewPAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        fragment1 = new SellFragment();
        fragment2 = new WantBuyFragment();
        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        vpager();
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused afterwards. Offsets of -25dp and
                // -10dp shift it left and up from the button.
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
        viewPAdapter = new CommonViewPAdapter(getSupportFragmentManager(), list, mTitles);
        viewpager.setAdapter(viewPAdapter);
        tl4.setTabData(mTitles);
        // Tab selection moves the pager and page changes move the tab, so taps and swipes stay in
        // sync.
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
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
        // Opens on the sale page, position 0.
        viewpager.setCurrentItem(0);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_second_hand;
    }

    /**
     * popwindow
     */
    PopupWindow popWindow;

    /**
     * 初始化popwindow
     */
    private void initpopw() {
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_2_ifmtion, null);
        popWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable and giving it a background drawable lets it take focus and
        // close on an outside touch or a back press.
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvshou = (TextView) v.findViewById(R.id.tv_shou);
        TextView tvgou = (TextView) v.findViewById(R.id.tv_gou);
        tvshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored userid the user goes to LoginActivity, and no permission is
                // requested.
                if(MySharedPreference.get("userid", "",getApplicationContext()).equals("")){
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                String[] permisstion = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};//拍照，相册权限
                // Registers the callback, then makes the request. On grant, the sale form opens
                // with type "1" and the popup closes; on refusal nothing happens and the popup
                // stays open.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean connect) {
                        if (connect) {
                            Intent intent = new Intent(getApplicationContext(), ChuIfmtionActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                            popWindow.dismiss();
                        }
                    }
                });
                RequestPermission(permisstion);
            }
        });
        tvgou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MySharedPreference.get("userid", "",getApplicationContext()).equals("")){
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                String[] permisstion = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};//拍照，相册权限
                // Follows the same flow for the wanted form. That form sets its own title, so no
                // type extra is passed, and it asks for camera and storage access as the sale
                // entry does.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean connect) {
                        if (connect) {
                            Intent intent = new Intent(getApplicationContext(), GouIfmtionActivity.class);
                            startActivity(intent);
                            popWindow.dismiss();
                        }
                    }
                });
                RequestPermission(permisstion);
            }
        });
    }
}
