/*
 * Robolectric tests that drive the app's own screens with real clicks against the server set up by
 * TestEnv, covering start-up, the main tabs, login, registration, password reset, the profile tab,
 * settings, feedback, the about page and changes to or removal of an account. A test builds or
 * opens an activity, taps views through tap(), which also lets queued work run, and then follows
 * each started intent with TestEnv.nextStarted and TestEnv.open to reach the next screen. Results
 * are checked against the app's SharedPreferences, read through pref(), and against direct server
 * calls made with post().
 */
package com.alvatix.tangsw;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvatix.tangsw.activity.StartActivity;
import com.alvatix.tangsw.activity.WebActivity;
import com.alvatix.tangsw.activity.guide.GuideActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.login.RegisterActivity;
import com.alvatix.tangsw.activity.login.SetPassActivity;
import com.alvatix.tangsw.activity.mine.person.MineChangeMMActivity;
import com.alvatix.tangsw.activity.mine.person.MineChangeNActivity;
import com.alvatix.tangsw.activity.mine.person.MineChangeP2Activity;
import com.alvatix.tangsw.activity.mine.person.MineChangePActivity;
import com.alvatix.tangsw.activity.mine.person.MinePersonMActivity;
import com.alvatix.tangsw.activity.mine.setting.Setting1Activity;
import com.alvatix.tangsw.activity.mine.setting.Setting2Activity;
import com.alvatix.tangsw.activity.mine.setting.Setting3Activity;
import com.alvatix.tangsw.activity.mine.setting.Setting4Activity;
import com.alvatix.tangsw.activity.mine.setting.Setting5Activity;
import com.alvatix.tangsw.activity.mine.setting.Setting6Activity;
import com.alvatix.tangsw.fragment.FourFragment;
import com.alvatix.tangsw.fragment.LifeServiceFragment;
import com.alvatix.tangsw.fragment.OneFragment;
import com.alvatix.tangsw.fragment.ThreeFragment;
import com.alvatix.tangsw.fragment.TwoFragment;
import com.alvatix.tangsw.second.activity.TempTextActivity;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.tencent.bugly.beta.Beta;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.alvatix.tangsw.TestEnv.app;
import static com.alvatix.tangsw.TestEnv.freshPhone;
import static com.alvatix.tangsw.TestEnv.post;
import static com.alvatix.tangsw.TestEnv.register;
import static com.alvatix.tangsw.TestEnv.type;
import static com.alvatix.tangsw.TestEnv.userid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, main tabs and the account: one test per job. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest {

    // start

    @Test
    public void startShowsPrivacyThenGuideOrMainAndStoresLocation() {
        TestEnv.server();
        // The upgrade flag works as a marker here: after declining privacy it must still be true,
        // and after accepting it must have become false.
        Beta.autoCheckUpgrade = true;
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Declining the privacy dialog must finish the start screen without going further.
        tap(dialogButton("取消"));
        assertTrue(first.isFinishing());
        assertTrue("nothing started", Beta.autoCheckUpgrade);

        // Because the first launch was declined, a second launch shows the privacy dialog again.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = TestEnv.latestDialog();
        assertNotNull(TestEnv.findText(privacy.getWindow().getDecorView(), "欢迎使用道合唐僧网!"));
        tap(dialogButton("确定"));
        assertFalse("SDKs started", Beta.autoCheckUpgrade);
        // The start screen moves on only after a delay, so the main looper is run five seconds
        // ahead.
        splash();
        // With no first-run flag stored yet, the start screen opens the guide rather than the main
        // screen.
        Activity guide = TestEnv.open(TestEnv.nextStarted(again));
        assertTrue(guide instanceof GuideActivity);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // The start button is used from the guide's last page, so the pager jumps straight there.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        tap(guide.findViewById(R.id.btn_start));
        assertEquals(MainActivity.class.getName(), TestEnv.nextStarted(guide).getComponent().getClassName());

        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the one from the second launch, which proves that once
        // privacy was accepted a later launch shows no new dialog.
        assertSame("no second privacy dialog", privacy, ShadowDialog.getLatestDialog());
        splash();
        Intent home = TestEnv.nextStarted(later);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.63);
        here.setLongitude(119.68);
        here.setTime(System.currentTimeMillis());
        // A GPS fix at 30.63, 119.68 is fed to the shadow LocationManager, so it is available once
        // the permission is granted.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MainActivity main = TestEnv.open(home);
        allowLocation(main, false);
        // While location is denied, the stored longitude is 120.155018 rather than the simulated
        // fix.
        assertEquals("120.155018", pref("longitude"));
        allowLocation(main, true);
        // After the grant, the simulated fix reaches the preferences only asynchronously, so the
        // test polls for it.
        TestEnv.waitFor("the location", () -> "119.68".equals(pref("longitude")));
        assertEquals("30.63", pref("latitude"));
        TestEnv.settle();
    }

    // main tabs

    @Test
    public void mainTabsSwitchAndConfigIsStored() throws Exception {
        MainActivity main = main(false);
        // The configuration is fetched straight from the server, and each listed key must match
        // what the app stored in its preferences.
        JSONObject config = post("GetAppConfig", "terminal", "2").getJSONObject("result");
        for (String key : new String[]{"about", "userrule", "usehelp", "servertel", "newversions", "appupdateurl",
                "topuprate", "uservipruleurl"}) {
            assertEquals(key, config.getString(key), pref(key));
        }
        // Clearing earlier starts makes each nextStarted below return only the intent caused by
        // that tab tap.
        shadowOf(main).clearNextStartedActivities();
        assertShown(main, R.id.tv_two, TwoFragment.class);
        assertShown(main, R.id.tv_life_service, LifeServiceFragment.class);
        // Logged out, the third and fourth tabs start the login screen instead of switching, and
        // the life service tab stays selected.
        for (int tab : new int[]{R.id.tv_three, R.id.tv_four}) {
            tap(main.findViewById(tab));
            assertEquals(LoginActivity.class.getName(), TestEnv.nextStarted(main).getComponent().getClassName());
            assertTrue(main.findViewById(R.id.tv_life_service).isSelected());
        }
        // After the demo login, the same two tabs show their fragments.
        TestEnv.loginDemo();
        assertShown(main, R.id.tv_three, ThreeFragment.class);
        assertShown(main, R.id.tv_four, FourFragment.class);
        assertShown(main, R.id.tv_one, OneFragment.class);
    }

    @Test
    public void mainTabKeptWhenRecreated() {
        TestEnv.server();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        assertShown(screen.get(), R.id.tv_two, TwoFragment.class);
        TestEnv.settle();
        // After recreation the selected tab must survive, and the fragments must be restored
        // rather than added again: counting TwoFragment instances must give exactly one.
        MainActivity again = screen.recreate().get();
        assertTrue(again.findViewById(R.id.tv_two).isSelected());
        assertShown(again, R.id.tv_one, OneFragment.class);
        assertShown(again, R.id.tv_two, TwoFragment.class);
        int twos = 0;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            twos += f instanceof TwoFragment ? 1 : 0;
        }
        assertEquals(1, twos);
        TestEnv.settle();
    }

    // login

    @Test
    public void loginWithPhoneAndPassword() {
        String phone = register("abc123");
        LoginActivity login = screen(LoginActivity.class);
        // With an empty phone field, the toast appears as soon as the tap has been idled, without
        // waiting for the server.
        tap(login.findViewById(R.id.bt_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_pass, "wrong1");
        tap(login.findViewById(R.id.iv_privacy_user));
        tap(login.findViewById(R.id.bt_login));
        TestEnv.waitToast("手机号或密码错误");
        // A failed login leaves no user id stored, and pref returns "" for it.
        assertEquals("", pref("userid"));
        type(login, R.id.ed_pass, "abc123");
        tap(login.findViewById(R.id.bt_login));
        TestEnv.waitFor("login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The stored id must equal the one TestEnv derives from this phone and password.
        assertEquals(userid(phone, "abc123"), pref("userid"));
        assertEquals(phone, pref("phone"));
    }

    // register

    @Test
    public void registerWithSmsCodeAndPassword() throws Exception {
        MainActivity main = main(false);
        // The first screen the logged-out main screen starts is taken to be the login screen.
        LoginActivity login = TestEnv.open(TestEnv.nextStarted(main));
        String phone = freshPhone();
        RegisterActivity register = openFrom(login, R.id.tv_rg);
        type(register, R.id.et_phone, phone);
        tap(register.findViewById(R.id.bt_code));
        TestEnv.waitToast("验证码已发送，请注意查收");
        tap(register.findViewById(R.id.tv_xieyi));
        Intent rule = TestEnv.nextStarted(register);
        assertEquals(WebActivity.class.getName(), rule.getComponent().getClassName());
        // The agreement link opens a web screen that loads the userrule URL stored from the app
        // configuration.
        assertTrue(pref("userrule").startsWith("http"));
        assertEquals(pref("userrule"), loaded(TestEnv.open(rule)));

        String code = TestEnv.smsCode(phone);
        // A code sure to be wrong is chosen: if the real code were 000000 the test would send
        // 111111, otherwise it sends 000000.
        SetPassActivity wrong = setPass(register, "000000".equals(code) ? "111111" : "000000", "pass88");
        TestEnv.waitToast("验证码错误");
        assertFalse(wrong.isFinishing());
        // The failed attempt is closed, and registration restarts from the login screen with the
        // real code.
        wrong.finish();

        register = openFrom(login, R.id.tv_rg);
        type(register, R.id.et_phone, phone);
        SetPassActivity right = setPass(register, code, "pass88");
        TestEnv.waitFor("registration", right::isFinishing);
        // A direct Login call with status 0 confirms that the account now exists with the new
        // password.
        assertEquals(0, post("Login", "phone", phone, "loginpasswd", "pass88").getInt("status"));
    }

    // forgotten password

    @Test
    public void resetForgottenPasswordThenLogin() {
        String phone = register("old111");
        LoginActivity login = screen(LoginActivity.class);
        Activity find = openFrom(login, R.id.tv_forget);
        type(find, R.id.et_phone, phone);
        tap(find.findViewById(R.id.bt_code));
        TestEnv.waitToast("验证码已发送，请注意查收");
        type(find, R.id.et_code, TestEnv.smsCode(phone));
        tap(find.findViewById(R.id.tv_r));
        SetPassActivity set = TestEnv.open(TestEnv.nextStarted(find));
        // The password screen is told its flow by the type extra: 2 here for a reset, 1 in setPass
        // for registration.
        assertEquals(2, set.getIntent().getIntExtra("type", 0));
        type(set, R.id.et_pass1, "new222");
        type(set, R.id.et_pass2, "new333");
        tap(set.findViewById(R.id.bt_next));
        // A mismatch between the two passwords is reported at once after the tap, with no wait for
        // a reply.
        assertEquals("输入两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pass2, "new222");
        tap(set.findViewById(R.id.bt_next));
        TestEnv.waitFor("the new password", set::isFinishing);

        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_pass, "new222");
        tap(login.findViewById(R.id.iv_privacy_user));
        tap(login.findViewById(R.id.bt_login));
        TestEnv.waitFor("login", login::isFinishing);
        assertFalse(pref("userid").isEmpty());
    }

    // profile tab

    @Test
    public void profileTabShowsUserAndOpensMenus() throws Exception {
        MainActivity main = main(true);
        View four = profileTab(main);
        // The profile fields must match the demo user's data as returned by the server.
        JSONObject info = post("GetUserInfo", "userid", TestEnv.DEMO_USER).getJSONObject("result");
        assertEquals(info.getString("username"), ((TextView) four.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(info.getString("productfavoritescount"),
                ((TextView) four.findViewById(R.id.tv_productfavoritescount)).getText().toString());
        for (String key : new String[]{"phone", "balance", "score"}) {
            assertEquals(key, info.getString(key), pref(key));
        }
        // Each row pairs a view id name with the simple class name of the screen it must start;
        // both the shop and product favourite rows lead to MineShouCActivity.
        String[][] rows = {{"iv_head", "MinePersonMActivity"}, {"ll_team", "MineTeamActivity"},
                {"ll_apply", "ApplyActivity"}, {"ll_order", "MineMainActivity"}, {"ll_address", "MineAddressActivity"},
                {"ll_group", "MyGroupActivity"}, {"ll_shangpu", "MineShouCActivity"}, {"ll_shangpin", "MineShouCActivity"},
                {"ll_jifeng", "MineJiFActivity"}, {"ll_luntan", "MineTieZActivity"}, {"ll_more", "Setting1Activity"},
                {"ll_vip", "BuyVipActivity"}, {"ll_wallet", "MineMoneyActivity"}, {"ll_ershou", "MineRrSActivity"},
                {"ll_shops_wallet", "ShopsBalanceListActivity"}, {"tv_code", "PersonalCodeActivity"},
                {"tv_store_order", "StoreOrderListActivity"}};
        for (String[] row : rows) {
            // Ids are looked up by name at run time, so one table can drive every row.
            tap(four.findViewById(main.getResources().getIdentifier(row[0], "id", main.getPackageName())));
            // Matching on "." plus the name checks the full simple class name, so a class that
            // merely ends in the same letters does not pass.
            assertTrue(row[0], TestEnv.nextStarted(main).getComponent().getClassName().endsWith("." + row[1]));
        }
    }

    // settings hub

    @Test
    public void settingsHubAndItsPages() {
        TestEnv.loginDemo();
        // Marking the first run as done makes the start screen skip the guide and go straight to
        // the main screen.
        app().getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        splash();
        MainActivity main = main(TestEnv.nextStarted(start));
        tap(profileTab(main).findViewById(R.id.ll_more));
        Setting1Activity hub = TestEnv.open(TestEnv.nextStarted(main));
        tap(hub.findViewById(R.id.rl_4));
        // Tapping the version row shows the up-to-date toast.
        assertEquals("你已经是最新版了", ShadowToast.getTextOfLatestToast());
        Setting3Activity about = openFrom(hub, R.id.rl_2);
        assertEquals("平台介绍", title(about));
        assertEquals(pref("about"), loaded(about));

        // The login screen is opened directly because its agreement line holds the links to the
        // user agreement and the privacy statement.
        LoginActivity login = TestEnv.open(new Intent(main, LoginActivity.class));
        Setting5Activity rule = TestEnv.open(link(login, "用户协议"));
        assertEquals(pref("userrule"), loaded(rule));
        Setting6Activity privacy = TestEnv.open(link(login, "隐私声明"));
        assertEquals("隐私声明", title(privacy));
        // The privacy page must show more than 100 characters of text inside its frame.
        assertTrue(TestEnv.texts(privacy.findViewById(R.id.frameLayout)).length() > 100);
    }

    // feedback

    @Test
    public void feedbackIsStoredByTheServer() {
        String phone = register("abc123");
        login(phone, "abc123");
        Setting1Activity hub = screen(Setting1Activity.class);
        Setting2Activity feedback = openFrom(hub, R.id.rl_1);
        // Submitting an empty form gives a toast and sends nothing.
        tap(feedback.findViewById(R.id.rl_r));
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        // Adding the phone number makes the text unique to this run, so the server check below
        // finds this test's entry and no earlier one.
        String text = "希望增加夜间模式 " + phone;
        type(feedback, R.id.et_yijian, text);
        tap(feedback.findViewById(R.id.rl_r));
        TestEnv.waitToast("提交成功");
        assertTrue(feedback.isFinishing());
        assertTrue(TestEnv.server().feedback(pref("userid")).contains(text));
    }

    // about

    @Test
    public void aboutCallsSupportAndShowsPolicies() {
        main(true);
        Setting4Activity about = screen(Setting4Activity.class);
        tap(about.findViewById(R.id.rl_1));
        PopupWindow phone = shadowOf(app()).getLatestPopupWindow();
        assertNotNull(TestEnv.findText(phone.getContentView(), pref("servertel")));
        // Confirming the popup starts a dial intent for the stored service number, for example
        // tel: followed by the servertel value.
        tap(phone.getContentView().findViewById(R.id.app_btn_sure));
        Intent dial = TestEnv.nextStarted(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + pref("servertel"), dial.getDataString());

        TempTextActivity privacy = openFrom(about, R.id.rl_3);
        assertNotNull(TestEnv.findText(privacy.getWindow().getDecorView(), "隐私声明"));
        assertTrue(TestEnv.texts(privacy.getWindow().getDecorView()).contains("本应用尊重并保护所有使用服务用户的个人隐私权"));
        Setting5Activity rule = openFrom(about, R.id.rl_2);
        assertEquals("用户协议", title(rule));
        assertEquals(pref("userrule"), loaded(rule));
    }

    // nickname, password, phone

    @Test
    public void changeNicknamePasswordAndPhone() throws Exception {
        String phone = register("abc123");
        String id = login(phone, "abc123");
        MinePersonMActivity person = screen(MinePersonMActivity.class);
        MineChangeNActivity name = openFrom(person, R.id.rl_name);
        // A two-character name is rejected on the device, below the three-character minimum given
        // in the toast.
        type(name, R.id.et_name, "ab");
        tap(name.findViewById(R.id.tv_r));
        assertEquals("昵称不符合规范，3-16个中英文字符、数字", ShadowToast.getTextOfLatestToast());
        // The name gets the phone's digits from index 7 onward, so it stays unique per run and
        // stays within the allowed length.
        type(name, R.id.et_name, "新昵称" + phone.substring(7));
        tap(name.findViewById(R.id.tv_r));
        TestEnv.waitFor("the new name", name::isFinishing);
        assertEquals("新昵称" + phone.substring(7), post("GetUserInfo", "userid", id).getJSONObject("result").getString("username"));

        MineChangeMMActivity pass = openFrom(person, R.id.rl_password);
        // The wrong original password is rejected only after a server reply, so the test waits for
        // the toast.
        type(pass, R.id.et_mima1, "bad999");
        type(pass, R.id.et_mima2, "new456");
        type(pass, R.id.et_mima3, "new456");
        tap(pass.findViewById(R.id.tv_r));
        TestEnv.waitToast("原密码错误");
        type(pass, R.id.et_mima1, "abc123");
        tap(pass.findViewById(R.id.tv_r));
        TestEnv.waitFor("the new password", pass::isFinishing);
        assertEquals(0, post("Login", "phone", phone, "loginpasswd", "new456").getInt("status"));

        // A phone change takes two steps: the old number is confirmed with an SMS code, then a new
        // number is bound with its own code.
        MineChangePActivity old = openFrom(person, R.id.rl_phone);
        assertEquals("更换手机号", title(old));
        tap(old.findViewById(R.id.tv_yzm));
        waitCodeSent(phone);
        type(old, R.id.et_code, TestEnv.smsCode(phone));
        tap(old.findViewById(R.id.tv_r));
        TestEnv.waitFor("the old phone verified", old::isFinishing);
        MineChangeP2Activity bind = TestEnv.open(TestEnv.nextStarted(old));
        String newPhone = freshPhone();
        type(bind, R.id.et_newphone, newPhone);
        tap(bind.findViewById(R.id.tv_yzm));
        waitCodeSent(newPhone);
        type(bind, R.id.et_yzm, TestEnv.smsCode(newPhone));
        tap(bind.findViewById(R.id.tv_r));
        TestEnv.waitFor("the new phone", bind::isFinishing);
        assertEquals(newPhone, pref("phone"));
        assertEquals(newPhone, post("GetUserInfo", "userid", id).getJSONObject("result").getString("phone"));
        // Logging in with the new number and the changed password shows that both updates reached
        // the server.
        assertEquals(0, post("Login", "phone", newPhone, "loginpasswd", "new456").getInt("status"));
    }

    // deregister

    @Test
    public void deregisterAfterSmsCheck() throws Exception {
        String phone = register("abc123");
        login(phone, "abc123");
        MinePersonMActivity person = screen(MinePersonMActivity.class);
        // Deregistration opens the same activity class as the phone change, and here it shows the
        // bound number.
        MineChangePActivity cancel = openFrom(person, R.id.rl_cancel);
        assertEquals("已绑定的手机号码：" + phone, ((TextView) cancel.findViewById(R.id.tv_phone)).getText().toString());
        tap(cancel.findViewById(R.id.tv_r));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        tap(cancel.findViewById(R.id.tv_yzm));
        waitCodeSent(phone);
        type(cancel, R.id.et_code, TestEnv.smsCode(phone));
        tap(cancel.findViewById(R.id.tv_r));
        // Two confirmation dialogs follow, each accepted with its 确定 button.
        tap(dialogButton("确定"));
        tap(dialogButton("确定"));
        TestEnv.waitToast("你已成功注销");
        assertEquals("", pref("userid"));
        // After deregistration the id is cleared and the app returns to the main screen.
        assertEquals(MainActivity.class.getName(), TestEnv.nextStarted(cancel).getComponent().getClassName());
        JSONObject again = post("Login", "phone", phone, "loginpasswd", "abc123");
        // The old credentials are then refused with the usual wrong-password message.
        assertEquals("手机号或密码错误", again.getString("result"));
    }

    // ---- helpers ----

    /** Waits for the dialog telling that the SMS code went to this phone, shown masked. */
    private static void waitCodeSent(String phone) {
        // The number is masked by keeping the first three characters and everything from index 7;
        // 13812345678 becomes 138****5678.
        TestEnv.waitFor("the code sent", () -> TestEnv.findText(TestEnv.latestDialog().getWindow().getDecorView(),
                "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7)) != null);
    }

    /** Opens the main screen, logged in or not, and waits for the app configuration. */
    private static MainActivity main(boolean loggedIn) {
        // The server is set up before any login or screen, since both use it.
        TestEnv.server();
        if (loggedIn) {
            TestEnv.loginDemo();
        }
        return main(new Intent(app(), MainActivity.class));
    }

    private static MainActivity main(Intent intent) {
        MainActivity main = TestEnv.open(intent);
        // The service phone number is used as the sign that the configuration request has finished
        // and was stored.
        TestEnv.waitFor("the app configuration", () -> !pref("servertel").isEmpty());
        // Denying location settles the permission request the main screen makes, so later steps
        // are not held up by it.
        allowLocation(main, false);
        return main;
    }

    private static void allowLocation(MainActivity main, boolean granted) {
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // When granting, the shadow application gets the permissions first, so the activity's own
        // permission checks pass as well as the callback.
        if (granted) {
            shadowOf(main.getApplication()).grantPermissions(location);
        }
        // The permission callback is called directly with the same result for both location
        // permissions, in place of a system dialog.
        main.onRequestPermissionsResult(10086, location, new int[]{result, result});
    }

    /** Shows the profile tab and waits for its user's name. */
    private static View profileTab(MainActivity main) {
        tap(main.findViewById(R.id.tv_four));
        // Fragments are tagged with their class's canonical name, and assertShown looks them up
        // the same way.
        Fragment four = main.getSupportFragmentManager().findFragmentByTag(FourFragment.class.getCanonicalName());
        // The user's name is filled in only after the profile request returns, so a non-empty name
        // shows the tab has loaded.
        TestEnv.waitFor("the profile", () -> ((TextView) four.getView().findViewById(R.id.tv_name)).length() > 0);
        return four.getView();
    }

    /**
     * Taps a tab and checks that its fragment exists, is visible and has its tab selected, while
     * every other fragment in the manager is hidden.
     */
    private static void assertShown(FragmentActivity main, int tab, Class<? extends Fragment> fragment) {
        tap(main.findViewById(tab));
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(fragment.getCanonicalName());
        assertNotNull(fragment.getSimpleName(), shown);
        assertTrue(fragment.getSimpleName(), shown.isVisible());
        assertTrue(main.findViewById(tab).isSelected());
        for (Fragment other : main.getSupportFragmentManager().getFragments()) {
            if (other != shown) {
                assertFalse(other.getClass().getSimpleName(), other.isVisible());
            }
        }
    }

    /**
     * Enters the SMS code on the register screen, follows it to the password screen, checks that
     * it was opened for registration, and submits the same password twice. It returns the password
     * screen so callers can wait for it to finish or check its toast.
     */
    private static SetPassActivity setPass(RegisterActivity register, String code, String pass) {
        type(register, R.id.et_code, code);
        tap(register.findViewById(R.id.bt_next));
        SetPassActivity set = TestEnv.open(TestEnv.nextStarted(register));
        assertEquals(1, set.getIntent().getIntExtra("type", 0));
        type(set, R.id.et_pass1, pass);
        type(set, R.id.et_pass2, pass);
        tap(set.findViewById(R.id.bt_next));
        return set;
    }

    /** Taps the view and opens the screen it starts. */
    private static <T extends Activity> T openFrom(Activity from, int id) {
        tap(from.findViewById(id));
        return TestEnv.open(TestEnv.nextStarted(from));
    }

    /** Taps a link in the login screen's agreement line and returns what it starts. */
    private static Intent link(LoginActivity login, String text) {
        TextView line = login.findViewById(R.id.tv_privacy_user);
        Spanned spanned = (Spanned) line.getText();
        // Every clickable span whose covered text equals the wanted text is clicked; the started
        // intent is then read from the login screen.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
                span.onClick(line);
            }
        }
        return TestEnv.nextStarted(login);
    }

    private static View dialogButton(String text) {
        View button = TestEnv.findText(TestEnv.latestDialog().getWindow().getDecorView(), text);
        // A missing button fails the test with the button's text as the message.
        assertNotNull(text, button);
        return button;
    }

    private static String loaded(Activity screen) {
        // Reads the last URL the screen's web_view was asked to load, as recorded by its shadow.
        return shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void tap(View view) {
        // Before each click the wall clock is set one second ahead of uptime.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails the test.
        assertTrue(view.performClick());
        // Idling afterwards lets the work and screen starts queued by the click run before the
        // next check.
        TestEnv.idle();
    }

    private static <T extends Activity> T screen(Class<T> cls) {
        return TestEnv.open(new Intent(app(), cls));
    }

    private static void splash() {
        // Five seconds of main-looper time covers the start screen's delayed move to the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static String pref(String key) {
        // Missing keys read as "", which the tests rely on when they check that no user id is
        // stored.
        return MySharedPreference.get(key, "", app());
    }

    /** Stores the user's id as a login does; returns it. */
    private static String login(String phone, String password) {
        String id = userid(phone, password);
        TestEnv.login(id);
        MySharedPreference.save("phone", phone, app());
        return id;
    }
}
