package com.alvatix.base.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a repeated click on the same view within 500 ms, so a double tap
 * does not send a request twice.
 */
public abstract class SingleOnClickListener implements View.OnClickListener {

    private static final long INTERVAL = 500;
    private View lastView;
    private long lastTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (v == lastView && now - lastTime < INTERVAL) {
            return;
        }
        lastView = v;
        lastTime = now;
        onClickSub(v);
    }

    public abstract void onClickSub(View v);
}
