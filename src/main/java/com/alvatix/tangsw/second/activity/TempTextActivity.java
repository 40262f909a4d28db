/*
 * Shows a title and a block of text passed in through the launching intent. start writes both
 * under the two key constants and initView reads them back under the same keys.
 */
package com.alvatix.tangsw.second.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.R;

/**
 *  纯文本显示界面
 */
public class TempTextActivity extends BlueTitleActivity {

    /**
     * Both keys are shared by start and initView, so renaming one in only one place loses that
     * value.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp_text;
    }

    @Override
    protected void init(TitleView mTitle) {
        // The TitleView parameter is ignored; initView sets the title through the inherited mTitle
        // field.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        String content = intent.getStringExtra(CONTENT);

        mTitle.setTitle(title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, TempTextActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }
}
