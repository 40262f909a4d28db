package com.alvatix.base.base;

import android.view.View;
import android.view.ViewGroup;

import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.R;

/**
 * Activity with a TitleView above its layout. The back image goes back; createTitleRight may add
 * a view on the title's right.
 */
public abstract class TitleActivity extends BaseActivity {

    protected TitleView mTitle;
    private View vDivider;

    /**
     * Puts the layout under the title bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.base_activity_title);
        mTitle = findViewById(R.id.base_title_view);
        vDivider = findViewById(R.id.base_title_divider);
        ViewGroup content = findViewById(R.id.base_layout_content);
        getLayoutInflater().inflate(layoutResID, content, true);
    }

    @Override
    protected final void init() {
        onCreateSub();
        init(mTitle);
    }

    /**
     * Sets the title bar up; subclasses restyle it after calling super.
     */
    protected void onCreateSub() {
        if (checkTransStatus()) {
            mTitle.setTranslucentStatus(true);
        }
        mTitle.setBackClickListener(new TitleView.BackClickListener() {
            @Override
            public void onBackClick(View v) {
                onBackPressed();
            }
        });
        View right = createTitleRight();
        if (right != null) {
            mTitle.getLayoutRight().addView(right);
        }
    }

    /**
     * A view for the right of the title bar, or null for none.
     */
    protected View createTitleRight() {
        return null;
    }

    protected void hideDivider() {
        vDivider.setVisibility(View.GONE);
    }

    protected abstract void init(TitleView title);
}
