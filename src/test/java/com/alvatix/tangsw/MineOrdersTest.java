package com.alvatix.tangsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvatix.tangsw.activity.mine.address.MineAddressActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressAddActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressXQActivity;
import com.alvatix.tangsw.activity.mine.money.MineMoneyActivity;
import com.alvatix.tangsw.utils.MySharedPreference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My addresses, wallet and orders: the "Mine" rows a user opens from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineOrdersTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    /** Job 1: list, add (area from the wheel picker), edit, delete one, delete all; a missing phone is refused. */
    @Test
    public void manageAddresses() throws Exception {
        String user = newUser();
        addAddress(user, "李四", "北京市");
        ActivityController<MineAddressActivity> list = Robolectric.buildActivity(MineAddressActivity.class,
                new Intent(app(), MineAddressActivity.class).putExtra("type", 1)).setup();
        MineAddressActivity screen = list.get();
        waitText(screen, "李四");

        click(screen, R.id.rl_add_address);
        MineAddressAddActivity add = TestEnv.open(TestEnv.nextStarted(screen));
        type(add, R.id.ed_name, "张三");
        click(add, R.id.tv_baocun);
        TestEnv.waitToast("请输入手机号码");
        type(add, R.id.ed_phone, "13912345678");
        click(add, R.id.ll_city);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = pop.getContentView();
        ((WheelView) picker.findViewById(com.alvatix.selectarealib.R.id.wheel1)).setCurrentItem(2);
        ((WheelView) picker.findViewById(com.alvatix.selectarealib.R.id.wheel2)).setCurrentItem(1);
        ((WheelView) picker.findViewById(com.alvatix.selectarealib.R.id.wheel3)).setCurrentItem(3);
        picker.findViewById(com.alvatix.selectarealib.R.id.yes).performClick();
        assertEquals("江苏省苏州市姑苏区", text(add, R.id.tv_city));
        type(add, R.id.ed_address, "平江路1号");
        click(add, R.id.tv_baocun);
        TestEnv.waitToast("保存成功！");
        assertTrue(add.isFinishing());

        list.pause().resume();
        waitText(screen, "江苏省苏州市姑苏区平江路1号");
        row(screen, R.id.rv, "张三").performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("苏州市", detail.getStringExtra("cityname"));
        MineAddressXQActivity xq = TestEnv.open(detail);
        click(xq, R.id.iv_r);
        assertEquals("修改地址", text(xq, R.id.tv_title));
        type(xq, R.id.ed_name, "张三丰");
        click(xq, R.id.tv_baocun);
        TestEnv.waitToast("修改成功！");
        assertEquals("地址详情", text(xq, R.id.tv_title));
        assertTrue(addresses(user).toString().contains("张三丰"));
        click(xq, R.id.tv_dele);
        TestEnv.waitFor("the address to go", xq::isFinishing);
        assertEquals(1, addresses(user).length());

        addAddress(user, "王五", "上海市");
        list.pause().resume();
        waitText(screen, "王五");
        click(screen, R.id.tv_r);
        click(screen, R.id.ll_click_all);
        click(screen, R.id.tv_dele);
        TestEnv.waitFor("every address to go", () -> TestEnv.findText(screen.findViewById(R.id.rv), "王五") == null);
        assertEquals(0, addresses(user).length());
    }

    /** Job 2: a checkout opens the list to pick an address; the tapped one goes back to it. */
    @Test
    public void pickAddressForCheckout() throws Exception {
        String user = newUser();
        addAddress(user, "赵六", "北京市");
        addAddress(user, "钱七", "上海市");
        MineAddressActivity screen = TestEnv.open(new Intent(app(), MineAddressActivity.class).putExtra("type", 2));
        waitText(screen, "钱七");
        row(screen, R.id.rv, "钱七").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1000, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("钱七", picked.getStringExtra("linkman"));
        assertEquals(addresses(user).getJSONObject(1).getString("addressid"), picked.getStringExtra("addressid"));
    }

    /** Job 3: the wallet shows the balance; online top-up answers unpaid; the history lists the changes. */
    @Test
    public void walletTopUpAndHistory() throws Exception {
        TestEnv.loginDemo();
        String balance = call("GetUserInfo", "userid", TestEnv.DEMO_USER).getJSONObject("result").getString("balance");
        MineMoneyActivity wallet = TestEnv.open(new Intent(app(), MineMoneyActivity.class));
        TestEnv.waitFor("the balance", () -> balance.equals(text(wallet, R.id.tv_balance)));

        click(wallet, R.id.tv_chongzhi);
        Activity topUp = TestEnv.open(TestEnv.nextStarted(wallet));
        assertEquals(balance, text(topUp, R.id.tv_balance));
        waitText(topUp, "赠送30元");
        row(topUp, R.id.rv_remit, "500").performClick();
        click(topUp, R.id.checkbox2);
        click(topUp, R.id.tv_ok);
        TestEnv.waitToast("充值失败");
        click(topUp, R.id.checkbox1);
        click(topUp, R.id.tv_ok);
        TestEnv.waitToast("支付跳转中");
        assertEquals(balance, call("GetUserInfo", "userid", TestEnv.DEMO_USER).getJSONObject("result").getString("balance"));

        click(wallet, R.id.tv_r);
        Activity history = TestEnv.open(TestEnv.nextStarted(wallet));
        JSONObject first = call("GetUserBalanceList", "userid", TestEnv.DEMO_USER, "page", "1").getJSONArray("result").getJSONObject(0);
        waitText(history, first.getString("title"));
        assertNotNull(TestEnv.findText(history.findViewById(R.id.rv), first.getString("balance")));
    }

    // ---- helpers ----

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers a fresh user through the server (SMS code from its console) and logs the app in as it. */
    private static String newUser() throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000L);
        call("SendRegisterVerifyCode", "phone", phone);
        call("Register", "phone", phone, "code", TestEnv.smsCode(phone), "loginpasswd", "123456");
        String id = call("Login", "phone", phone, "loginpasswd", "123456").getJSONObject("result").getString("userid");
        MySharedPreference.save("userid", id, RuntimeEnvironment.getApplication());
        return id;
    }

    private static void addAddress(String user, String name, String province) throws Exception {
        call("AddUserAddress", "userid", user, "linkman", name, "linkmanphone", "13900000000",
                "provincename", province, "cityname", province, "regionname", "中心区", "address", "一号", "isdefault", "0");
    }

    private static JSONArray addresses(String user) throws Exception {
        return call("GetUserAddress", "userid", user, "page", "1").getJSONArray("result");
    }

    /** Posts one call to the stand-in server, as the app does, and returns its reply (status 0 expected). */
    static JSONObject call(String name, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(TestEnv.server().baseUrl() + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject reply = new JSONObject(s.next());
            assertEquals(name + ": " + reply, 0, reply.getInt("status"));
            return reply;
        }
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows this text. */
    private static View row(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestEnv.findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void waitText(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        TestEnv.waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> TestEnv.findText(root, text) != null);
    }
}
