/*
 * Shows a fixed screen: init() only sets the title, and the layout supplies everything else.
 */
package com.alvatix.tangsw.activity.mine.setting;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;

import butterknife.BindView;

/**
 * 隐私声明: the layout's frameLayout holds the statement text (string c2_privacy_statement).
 */
public class Setting6Activity extends AActivity {
    /**
     * Assigned by view binding, so tvTitle is null until that has run, and init() relies on it.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setlayout() {
        return R.layout.activity_setting6;
    }

    @Override
    public void init() {
        tvTitle.setText("隐私声明");
    }
}
