package com.alvatix.tangsw;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatix.stubserver.StubServer;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the launcher: one stand-in server for the whole JVM (the app reads its
 * address once, from the system property "tangsw.server"), and waiting for the app's replies.
 */
public final class TestEnv {

    private static StubServer server;
    /** What the stand-in server printed: its SMS gateway writes the codes there. */
    private static final StringBuffer console = new StringBuffer();
    /** The last number freshPhone handed out. */
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private TestEnv() {
    }

    /**
     * Starts the stand-in server on a free port, once, and points the app at it. Every test calls
     * it first, so it also turns ButterKnife's click guard back on: that static flag is set back by
     * a posted task, which a test that ended before it ran leaves pending.
     */
    public static synchronized StubServer server() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    console.append((char) b);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    console.append(new String(b, off, len, StandardCharsets.UTF_8));
                }
            }, true));
            server = StubServer.start(0);
            System.setProperty("tangsw.server", server.baseUrl());
        }
        return server;
    }

    /** The last code the server's SMS gateway sent to this phone. */
    public static String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\w+)").matcher(console);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        if (code == null) {
            throw new AssertionError("no SMS sent to " + phone);
        }
        return code;
    }

    /** Stores the demo user's id as a successful login does (phone 13800000000, password 123456). */
    public static void loginDemo() {
        server();
        login(DEMO_USER);
    }

    public static final String DEMO_USER = "1000";

    /** Stores this user's id as a successful login does. */
    public static void login(String userid) {
        MySharedPreference.save("userid", userid, app());
    }

    /** The app under test. */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- the server, called directly to set up or check state ----

    /** Posts one call to the stand-in server, as the app does (form kv: name, value, ...), and returns its reply. */
    public static JSONObject post(String name, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            throw new AssertionError(name, e);
        }
    }

    /** Like post, and asserts the call succeeded (status 0). */
    public static JSONObject call(String name, String... kv) {
        JSONObject reply = post(name, kv);
        assertEquals(name + ": " + reply, 0, reply.optInt("status", -1));
        return reply;
    }

    /** The demo user's wallet balance on the server. */
    public static double balance() {
        try {
            return call("GetUserInfo", "userid", DEMO_USER).getJSONObject("result").getDouble("balance");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no account has yet. */
    public static String freshPhone() {
        return String.format("1590%07d", phones.incrementAndGet() % 10000000);
    }

    /** Registers a fresh phone through the server's calls (SMS code from its console); returns the phone. */
    public static String register(String password) {
        String phone = freshPhone();
        call("SendRegisterVerifyCode", "phone", phone);
        call("Register", "phone", phone, "code", smsCode(phone), "loginpasswd", password);
        return phone;
    }

    /** The userid the server's login answers for this account. */
    public static String userid(String phone, String password) {
        try {
            return call("Login", "phone", phone, "loginpasswd", password).getJSONObject("result").getString("userid");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user (password 123456) registered through the server; returns its userid. */
    public static String newUser() {
        return userid(register("123456"), "123456");
    }

    /** A new user the app is logged in as; returns its userid. */
    public static String loginNewUser() {
        String id = newUser();
        login(id);
        return id;
    }

    /** The bytes the server answers at this address. */
    public static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    // ---- screens ----

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for 15 s at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity started another one, and returns that intent. */
    public static Intent nextStarted(Activity from) {
        waitFor("an activity to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates, starts and resumes this activity with the intent's extras. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup().get();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one click per frame). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the view with this id (see tap). */
    public static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Types into the edit box with this id. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the view with this id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The resource the image view was made from. */
    public static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Lays the view out 1080 px wide and this tall, so its list rows exist as views. */
    public static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /** The view, or the nearest of its parents, that listens for taps. */
    public static View tappable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list row (direct child of a RecyclerView) under root that shows this text. */
    public static View rowOf(View root, String text) {
        View v = findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits until the screen shows this text, and returns its view. */
    public static View waitText(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> findText(root, text) != null);
        return findText(root, text);
    }

    /** Waits for a pop-up window and returns the content of the latest one. */
    public static View popup() {
        waitFor("a pop-up", () -> shadowOf(app()).getLatestPopupWindow() != null);
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /**
     * Waits until the replies to the requests sent so far, and to the ones those replies send in
     * turn, have run. Requests go out one at a time, so a marker request's reply comes after them.
     */
    public static void settle() {
        for (int round = 0; round < 3; round++) {
            AtomicBoolean done = new AtomicBoolean();
            Requrst.Requset(AppHttpUrl.GetAppConfig, new HashMap<>(), new Requrst.CallBack() {
                @Override
                public void onSuccess(String result) {
                    done.set(true);
                }

                @Override
                public void onError(Exception e) {
                    done.set(true);
                }
            });
            waitFor("the replies", done::get);
        }
    }

    /** Waits until no progress dialog shows (the pending replies are in). */
    public static void quiet() {
        waitFor("the replies", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    /** Waits until a toast with this text shows. */
    public static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the latest dialog and returns it. */
    public static Dialog latestDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the latest dialog shows this text, and returns the view that shows it. */
    public static View dialogText(String text) {
        waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The first shown view under root whose text is this one, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All texts shown under root, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
