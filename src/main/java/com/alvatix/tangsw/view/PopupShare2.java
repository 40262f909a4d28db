package com.alvatix.tangsw.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alvatix.tangsw.R;

/**
 * The share sheet of a group buy: the same targets as PopupShare (0 WeChat friend, 1 Moments,
 * 2 QQ, 3 Weibo), headed as an invitation to join the group.
 */
public class PopupShare2 extends PopupShare {

    public PopupShare2(Activity activity, Handler handler, View anchor) {
        super(activity, handler, anchor);
        ((TextView) getContentView().findViewById(R.id.app_share_title)).setText("邀请好友参团");
    }
}
