package com.dhunt.yb.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class Utils {

    /**
     * Removes every fragment of the activity's support FragmentManager at once, e.g. the ones a
     * recreated activity got back from its saved state.
     */
    public static void clearAllFragments(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.remove(fragment);
            }
        }
        ft.commitNowAllowingStateLoss();
    }
}
