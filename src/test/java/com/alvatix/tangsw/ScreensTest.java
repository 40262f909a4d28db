/*
 * Opens every activity declared in the app's manifest as the logged-in demo user and collects
 * those that fail while inflating or binding their views. Each screen gets an intent with no
 * extras and runs through Robolectric's setup. Failures are sorted by walking their cause chain.
 */
package com.alvatix.tangsw;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Every screen of the manifest opens with its layout inflated and its views bound. Screens that
 * need their caller's extras may stop on those; a missing resource, view or wrong view type fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String PACKAGE = "com.alvatix.tangsw";

    @Test
    public void everyScreenInflatesAndBinds() throws Exception {
        TestEnv.loginDemo();
        // The activity list comes from the package manager, under the same package name that the
        // intents use.
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(PACKAGE, PackageManager.GET_ACTIVITIES).activities;
        StringBuilder broken = new StringBuilder();
        for (ActivityInfo screen : screens) {
            try {
                Intent intent = new Intent().setClassName(PACKAGE, screen.name);
                Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent).setup();
            } catch (Throwable e) {
                // Only inflation, missing-resource, class-cast and "Required view" causes count,
                // so a failure such as absent extras is ignored. The walk stops at the first
                // matching cause, so each screen is reported at most once.
                for (Throwable t = e; t != null; t = t.getCause()) {
                    if (t instanceof InflateException || t instanceof Resources.NotFoundException
                            || t instanceof ClassCastException
                            || String.valueOf(t.getMessage()).startsWith("Required view")) {
                        broken.append(screen.name).append(": ").append(t).append('\n');
                        break;
                    }
                }
            }
        }
        // Comparing against an empty string makes a failure print every broken screen and its
        // cause at once.
        assertEquals("", broken.toString());
    }

}
