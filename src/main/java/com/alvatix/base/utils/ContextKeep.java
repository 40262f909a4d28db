package com.alvatix.base.utils;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand (toasts, sizes, preferences).
 * Set by the base activities when they are created.
 */
public class ContextKeep {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
