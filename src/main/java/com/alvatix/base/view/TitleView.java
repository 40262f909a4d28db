package com.alvatix.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatix.tangsw.R;

/**
 * Title bar: back image on the left, title in the middle, a container for views on the right.
 * Above it sits a status bar strip that shows when the window's status bar is translucent.
 */
public class TitleView extends LinearLayout {

    private final View vStatusBar;
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final LinearLayout layoutRight;
    private BackClickListener backClickListener;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        inflate(context, R.layout.base_title_view, this);
        vStatusBar = findViewById(R.id.base_status_bar);
        ivBack = findViewById(R.id.base_iv_back);
        tvTitle = findViewById(R.id.base_tv_title);
        layoutRight = findViewById(R.id.base_layout_right);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) {
                    backClickListener.onBackClick(v);
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public LinearLayout getLayoutRight() {
        return layoutRight;
    }

    public void setBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * true when the window draws under a translucent status bar: the strip above the bar takes
     * the status bar's height so the title is not covered.
     */
    public void setTranslucentStatus(boolean translucent) {
        if (translucent) {
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            vStatusBar.getLayoutParams().height = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
            vStatusBar.setVisibility(VISIBLE);
        } else {
            vStatusBar.setVisibility(GONE);
        }
        vStatusBar.requestLayout();
    }

    public void setStatusBarBackgroundColor(int color) {
        vStatusBar.setBackgroundColor(color);
    }

    public interface BackClickListener {
        void onBackClick(View v);
    }
}
