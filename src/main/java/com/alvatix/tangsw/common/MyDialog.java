/*
 * Builds the whole dialog inside the constructor: it inflates one layout, sizes the window, fills
 * the text views and wires both buttons, so nothing needs to be called before show(). Each button
 * first dismisses the dialog and then hands the click to the single MyDialogOnClick given at
 * construction.
 */
package com.alvatix.tangsw.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvatix.tangsw.R;

/**
 * The app's message box: a title, a message, an optional extra view and its buttons.
 * type 1 shows the confirm button only; any other type shows cancel and confirm.
 * Empty title or message lines are hidden.
 */
public class MyDialog extends Dialog {
    private static final int TYPE_SINGLE = 1;

    /**
     * Short form that supplies the fixed confirm and cancel labels and no extra view, then
     * delegates to the full constructor.
     */
    public MyDialog(Activity activity, int type, String title, String message, MyDialogOnClick onClick) {
        this(activity, type, title, message, "确定", "取消", null, onClick);
    }

    public MyDialog(Activity activity, int type, String title, String message, String sureText, String cancelText,
                    View contentView, final MyDialogOnClick onClick) {
        super(activity);
        // The window feature has to be requested before setContentView, so these two steps must
        // stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_dialog_my);
        Window window = getWindow();
        // Color 0 is fully transparent, so only the layout's own drawing shows instead of the
        // default window background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen width, truncated to an int: on a screen 1080 pixels wide
        // the dialog is 864 pixels wide.
        lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setAttributes(lp);

        TextView tvTitle = (TextView) findViewById(R.id.app_dialog_title);
        TextView tvMessage = (TextView) findViewById(R.id.app_dialog_message);
        TextView tvSure = (TextView) findViewById(R.id.app_dialog_sure);
        TextView tvCancel = (TextView) findViewById(R.id.app_dialog_cancel);
        showText(tvTitle, title);
        showText(tvMessage, message);
        if (contentView != null) {
            ((FrameLayout) findViewById(R.id.app_dialog_content)).addView(contentView);
        }
        tvSure.setText(sureText);
        tvCancel.setText(cancelText);
        // With type 1, both the cancel button and the app_dialog_split view are hidden, leaving
        // the confirm button alone.
        if (type == TYPE_SINGLE) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.app_dialog_split).setVisibility(View.GONE);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClick.sureOnClick(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClick.cancleOnClick(v);
            }
        });
    }

    /**
     * Null or empty text hides the view; otherwise the text is set and the view's visibility is
     * left as the layout defined it.
     */
    private static void showText(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(text);
        }
    }
}
