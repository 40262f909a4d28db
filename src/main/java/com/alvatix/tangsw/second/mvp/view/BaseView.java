/*
 * Contract for MVP views that expose their hosting FragmentActivity.
 */
package com.alvatix.tangsw.second.mvp.view;

import android.support.v4.app.FragmentActivity;

public interface BaseView {
    FragmentActivity getAct();
}
