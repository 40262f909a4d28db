package com.alvatix.tangsw;

import android.app.Application;

import com.alvatix.base.utils.ContextKeep;

/**
 * The application. Code that has no context at hand reaches it through getInstance()
 * (or the base library's ContextKeep, set here as well).
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextKeep.init(this);
    }
}
