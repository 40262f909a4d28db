/*
 * Shows a short toast with the given message, using the context that ContextKeep supplies.
 */
package com.alvatix.base.utils.text;

import android.widget.Toast;

import com.alvatix.base.utils.ContextKeep;

public class Tip {

    public static void showShort(String msg) {
        Toast.makeText(ContextKeep.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
