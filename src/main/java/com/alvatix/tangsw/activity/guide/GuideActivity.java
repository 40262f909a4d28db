/*
 * Shows a pager of colored text pages and, once the last page is selected, a start button that
 * opens MainActivity and closes this screen. Page text and color come from two parallel static
 * arrays indexed by pager position. The adapter builds each page as a plain TextView when the
 * pager asks for it and removes the page when the pager drops it.
 */
package com.alvatix.tangsw.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.tangsw.MainActivity;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;

/**
 * First-run guide: a few pages swiped in turn; the last page's button opens MainActivity.
 */
public class GuideActivity extends AActivity {
    private static final String[] PAGES = {"吃喝玩乐\n一站搞定", "附近好店\n随时发现", "会员积分\n优惠多多"};
    /**
     * Read at the same index as PAGES, so it must hold at least PAGES.length entries, or
     * instantiateItem throws for the missing positions.
     */
    private static final int[] COLORS = {R.color.bg_title, R.color.bg_yellow, R.color.tv_meiHong};

    ViewPager vpGuide;
    TextView btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Swiping sideways turns the pages here, so swipe-back stays off.
        isCanSlideClose = false;
        // isCanSlideClose is set before super.onCreate, so it already holds false while the base
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void init() {
        vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        btnStart = (TextView) findViewById(R.id.btn_start);
        vpGuide.setAdapter(new GuideAdapter());
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, the button shows only at position 2. ViewPager does not report
                // the first page during setup, so until the first swipe the button's visibility is
                // whatever the layout gives it.
                btnStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // finish takes the guide off the back stack, so pressing back in MainActivity does
                // not return to it.
                finish();
            }
        });
    }

    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setTextSize(30);
            page.setTextColor(getResources().getColor(R.color.white));
            page.setBackgroundColor(getResources().getColor(COLORS[position]));
            page.setText(PAGES[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
