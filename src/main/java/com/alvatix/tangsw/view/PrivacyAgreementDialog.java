/*
 * The setters store the caller's text and listeners in fields that onCreate reads once, when the
 * dialog is first shown, so they must be called before show(); later calls do not update the
 * views. Neither button dismisses the dialog, and Back and outside taps are blocked, so a listener
 * has to close it.
 */
package com.alvatix.tangsw.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvatix.tangsw.R;

/**
 * First-run privacy notice: a title, the fixed notice text (plus an optional message) and two
 * buttons whose words and actions the caller gives. It cannot be dismissed without a choice.
 */
public class PrivacyAgreementDialog extends Dialog {
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public PrivacyAgreementDialog(Context context) {
        super(context);
        // Must come before the content view is set in onCreate, which is why it is in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesStr = text;
        yesListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noStr = text;
        noListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_privacy);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        // 85% of the screen width, e.g. 918px on a 1080px-wide screen.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        // setAttributes applies the changed width; editing lp alone does not resize the window.
        window.setAttributes(lp);

        ((TextView) findViewById(R.id.app_privacy_title)).setText(titleStr);
        TextView message = (TextView) findViewById(R.id.app_privacy_message);
        // With a null or empty message the view keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(messageStr)) {
            message.setText(messageStr);
            message.setVisibility(View.VISIBLE);
        }
        TextView yes = (TextView) findViewById(R.id.app_privacy_yes);
        TextView no = (TextView) findViewById(R.id.app_privacy_no);
        // A null text keeps the button word from the layout.
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing, and since the dialog cannot be cancelled it
                // stays open.
                if (yesListener != null) {
                    yesListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
    }
}
