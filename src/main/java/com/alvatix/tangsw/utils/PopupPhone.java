/*
 * A full-screen, focusable PopupWindow built from app_popup_phone; the constructor wires only the
 * ways to close it, so the caller must fill tv_title, give btn_sure its own listener and then call
 * show(activity).
 */
package com.alvatix.tangsw.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvatix.tangsw.R;

/**
 * The customer-service call box: the number (tv_title), 取消 and 呼叫. The caller sets the number
 * and what 呼叫 does; 取消 or a tap outside closes it.
 */
public class PopupPhone extends PopupWindow {
    public TextView tv_title;
    public TextView btn_sure;

    public PopupPhone(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.app_popup_phone, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View root = getContentView();
        tv_title = (TextView) root.findViewById(R.id.app_tv_title);
        btn_sure = (TextView) root.findViewById(R.id.app_btn_sure);
        // One listener closes the popup for both 取消 and the full-screen root, so a tap that
        // reaches the root dismisses it just as 取消 does.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        root.findViewById(R.id.app_btn_cancel).setOnClickListener(close);
        root.setOnClickListener(close);
        // A transparent background is set because on older Android versions a PopupWindow reacts
        // to outside touches and Back only when it has one.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
