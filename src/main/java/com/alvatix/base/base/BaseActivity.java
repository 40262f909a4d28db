package com.alvatix.base.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.alvatix.base.utils.ContextKeep;

/**
 * Base activity: sets the layout of getLayoutId(), makes the status bar translucent where the
 * system allows it, then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected FragmentActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ContextKeep.init(getApplicationContext());
        if (checkTransStatus()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getLayoutId());
        init();
    }

    /**
     * Whether the window draws under a translucent status bar (Android 4.4 and later), so the
     * title must leave room for it.
     */
    protected boolean checkTransStatus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
