/*
 * Builds a full-screen popup from app_popup_share, binds each share target to dismiss and post its
 * code to the given Handler, and shows itself from the constructor, so code in a subclass
 * constructor runs only after the popup is already on screen.
 */
package com.alvatix.tangsw.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvatix.tangsw.R;

/**
 * The share sheet. It opens at the bottom as soon as it is created; the chosen target goes to
 * the handler as an empty message: 0 WeChat friend, 1 Moments, 2 QQ, 3 Weibo.
 */
public class PopupShare extends PopupWindow {
    private static final int WECHAT = 0;
    private static final int MOMENTS = 1;
    private static final int QQ = 2;
    private static final int WEIBO = 3;

    public PopupShare(Activity activity, final Handler handler, View anchor) {
        super(LayoutInflater.from(activity).inflate(R.layout.app_popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View root = getContentView();
        bind(root, R.id.app_share_wechat, handler, WECHAT);
        bind(root, R.id.app_share_moments, handler, MOMENTS);
        bind(root, R.id.app_share_qq, handler, QQ);
        bind(root, R.id.app_share_weibo, handler, WEIBO);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        root.findViewById(R.id.app_share_cancel).setOnClickListener(close);
        // Taps that reach the full-screen root count as a cancel and send no message.
        root.setOnClickListener(close);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.dialog_vertical_anim);
        // Only the anchor's window is used; Gravity.BOTTOM places the sheet at the bottom of that
        // window.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void bind(View root, int id, final Handler handler, final int what) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the sheet before the Handler acts on the choice, since
                // the message is handled later on the Handler's own thread.
                dismiss();
                handler.sendEmptyMessage(what);
            }
        });
    }
}
