package com.alvatix.tangsw.common;

import android.view.View;

/**
 * Button callbacks of MyDialog. The dialog is already closed when they run.
 */
public interface MyDialogOnClick {
    void sureOnClick(View v);

    void cancleOnClick(View v);
}
