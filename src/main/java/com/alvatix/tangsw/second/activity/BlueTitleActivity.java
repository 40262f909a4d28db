/*
 * Restyles the title bar provided by the base activity after its own setup runs. The bar and
 * status bar take the title colour, the title text turns white, and the back icon is replaced and
 * padded 15dp left and right. The divider is also hidden.
 */
package com.alvatix.tangsw.second.activity;

import android.graphics.Color;
import android.util.TypedValue;

import com.alvatix.base.base.TitleActivity;
import com.alvatix.base.utils.DisplayUtils;
import com.alvatix.tangsw.R;

public abstract class BlueTitleActivity extends TitleActivity {
    @Override
    protected void onCreateSub() {
        super.onCreateSub();
        mTitle.setBackgroundColor(getResources().getColor(R.color.bg_title));
        mTitle.setStatusBarBackgroundColor(getResources().getColor(R.color.bg_title));
        mTitle.getTvTitle().setTextColor(Color.WHITE);
        mTitle.getIvBack().setImageResource(R.mipmap.fanhui);
        int pxValue = DisplayUtils.size2px(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTitle.getIvBack().setPadding(pxValue, 0, pxValue, 0);
        hideDivider();
    }
}
