/*
 * Runs the app once under Robolectric with native graphics on a 360x640dp xxhdpi screen. Each
 * screen is reached by taking the intent the previous one started and opening it through TestEnv,
 * so the steps depend on the exact order in which the app starts its screens. The main looper's
 * clock is advanced by hand where the app waits on delayed work. The output is console text plus a
 * PNG written relative to the working directory.
 */
package com.alvatix.tangsw;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.alvatix.tangsw.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as its users meet it (not a test): the stand-in server starts, the launcher
 * activity opens, the first-run privacy dialog is accepted, the splash hands over to the guide and
 * then the main screen; the demo user logs in when the home tab asks, location is allowed, and the
 * shown screen's texts are printed and saved as target/app-start.png.
 * Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + TestEnv.server().baseUrl());
        // setup() takes the activity through create, start, resume and visible, so its first-run
        // dialog already exists.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestEnv.findText(TestEnv.latestDialog().getWindow().getDecorView(), "确定").performClick();
        // Moves the main looper's clock forward five seconds so delayed work posted by the start
        // screen, such as its hand-over, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Activity guide = TestEnv.open(TestEnv.nextStarted(start));
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        guide.findViewById(R.id.btn_start).performClick();

        Activity main = TestEnv.open(TestEnv.nextStarted(guide));
        // The main screen starts the login screen on its own; that intent is kept so the result
        // can be sent back for it.
        Intent login = TestEnv.nextStarted(main);
        Activity loginScreen = TestEnv.open(login);
        ((EditText) loginScreen.findViewById(R.id.ed_phone)).setText("13800000000");
        ((EditText) loginScreen.findViewById(R.id.ed_pass)).setText("123456");
        loginScreen.findViewById(R.id.iv_privacy_user).performClick();
        loginScreen.findViewById(R.id.bt_login).performClick();
        TestEnv.waitFor("login", loginScreen::isFinishing);
        // Robolectric does not pass the finished login screen's result back by itself, so
        // RESULT_OK is handed to the main screen for the same intent.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);

        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // No system permission dialog runs here, so the permissions are granted on the application
        // and the activity's callback is called directly with both granted.
        shadowOf(main.getApplication()).grantPermissions(location);
        main.onRequestPermissionsResult(10086, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        View root = main.getWindow().getDecorView();
        TestEnv.waitFor("the home tab to fill", () -> TestEnv.texts(root).contains("分"));
        // Waits a fixed three seconds of real time rather than for a condition.
        long imagesLoaded = System.currentTimeMillis() + 3000;
        TestEnv.waitFor("the images to load", () -> System.currentTimeMillis() > imagesLoaded);

        System.out.println("---- " + main.getClass().getSimpleName() + " ----");
        System.out.println(TestEnv.texts(root));
        // The screenshot is drawn at the decor view's current size.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getPath());
    }
}
