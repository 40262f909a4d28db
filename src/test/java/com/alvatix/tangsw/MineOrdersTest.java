/*
 * Drives the app's "Mine" screens (addresses, wallet, order lists and order details) under
 * Robolectric, checking each screen against the server through TestEnv.call. Each test first logs
 * in, either as a fresh user or as the demo user. It then seeds data with the helpers addAddress,
 * order, takeout and pay, and opens screens with TestEnv.open or with an ActivityController it
 * keeps. Screens kept under a controller can be cycled through pause and resume to show server
 * changes. The finders row, firstRow and shownTab locate list rows to tap, and waits on text or
 * toasts sync with the app's asynchronous replies. Login must come before seeding, because order,
 * pay and demoAddress all use TestEnv.DEMO_USER.
 */
package com.alvatix.tangsw;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvatix.tangsw.activity.mine.address.MineAddressActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressAddActivity;
import com.alvatix.tangsw.activity.mine.address.MineAddressXQActivity;
import com.alvatix.tangsw.activity.mine.money.MineMoneyActivity;
import com.alvatix.tangsw.activity.mine.order.MineMainActivity;
import com.alvatix.tangsw.activity.mine.order.OrderPingJActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity1;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity3;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import kankan.wheel.widget.WheelView;

import static com.alvatix.tangsw.TestEnv.app;
import static com.alvatix.tangsw.TestEnv.balance;
import static com.alvatix.tangsw.TestEnv.call;
import static com.alvatix.tangsw.TestEnv.click;
import static com.alvatix.tangsw.TestEnv.text;
import static com.alvatix.tangsw.TestEnv.type;
import static com.alvatix.tangsw.TestEnv.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My addresses, wallet and orders: the "Mine" rows a user opens from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineOrdersTest {

    /**
     * JUnit runs this before every test method, so each test starts only after TestEnv.server()
     * has returned.
     */
    @Before
    public void setUp() {
        TestEnv.server();
    }

    /** List, add (area from the wheel picker), edit, delete one, page, delete all; a missing phone is refused. */
    @Test
    public void manageAddresses() throws Exception {
        // The counts checked later hold only if this user starts with no addresses: one remains
        // after a single delete, and none after delete-all.
        String user = TestEnv.loginNewUser();
        addAddress(user, "李四", "北京市");
        // The list is built with a controller kept in a local so it can be cycled through pause
        // and resume later. With type 1, tapping a row opens its detail screen; the checkout test
        // uses type 2, where a tap returns a result instead.
        ActivityController<MineAddressActivity> list = Robolectric.buildActivity(MineAddressActivity.class,
                new Intent(app(), MineAddressActivity.class).putExtra("type", 1)).setup();
        MineAddressActivity screen = list.get();
        waitText(screen, "李四");

        // Saving with a name but no phone must be refused by a toast before the city and address
        // are filled in.
        click(screen, R.id.rl_add_address);
        MineAddressAddActivity add = TestEnv.open(TestEnv.nextStarted(screen));
        type(add, R.id.ed_name, "张三");
        click(add, R.id.tv_baocun);
        TestEnv.waitToast("请输入手机号码");
        type(add, R.id.ed_phone, "13912345678");
        click(add, R.id.ll_city);
        // The area picker appears as a PopupWindow, so it is found through the shadow
        // application's latest popup rather than through the activity's views.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = pop.getContentView();
        ((WheelView) picker.findViewById(com.alvatix.selectarealib.R.id.wheel1)).setCurrentItem(2);
        ((WheelView) picker.findViewById(com.alvatix.selectarealib.R.id.wheel2)).setCurrentItem(1);
        ((WheelView) picker.findViewById(com.alvatix.selectarealib.R.id.wheel3)).setCurrentItem(3);
        // Wheel positions 2, 1 and 3 give the province, city and district text asserted next once
        // the picker's confirm view is clicked.
        picker.findViewById(com.alvatix.selectarealib.R.id.yes).performClick();
        assertEquals("江苏省苏州市姑苏区", text(add, R.id.tv_city));
        type(add, R.id.ed_address, "平江路1号");
        click(add, R.id.tv_baocun);
        TestEnv.waitToast("保存成功！");
        // A successful save finishes the add screen, which hands control back to the list.
        assertTrue(add.isFinishing());

        // This acts out a return from the add screen: the list goes through onPause and onResume
        // before the new row is awaited.
        list.pause().resume();
        waitText(screen, "江苏省苏州市姑苏区平江路1号");
        // In type-1 mode a row tap starts the detail screen with the address fields as extras,
        // such as cityname.
        row(screen, R.id.rv, "张三").performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("苏州市", detail.getStringExtra("cityname"));
        MineAddressXQActivity xq = TestEnv.open(detail);
        // The right icon switches the detail into edit mode; the title changes, and a successful
        // save switches it back.
        click(xq, R.id.iv_r);
        assertEquals("修改地址", text(xq, R.id.tv_title));
        type(xq, R.id.ed_name, "张三丰");
        click(xq, R.id.tv_baocun);
        TestEnv.waitToast("修改成功！");
        assertEquals("地址详情", text(xq, R.id.tv_title));
        // Checks against the server that the edit was stored and not only shown.
        assertTrue(addresses(user).toString().contains("张三丰"));
        click(xq, R.id.tv_dele);
        TestEnv.waitFor("the address to go", xq::isFinishing);
        // Two addresses existed (the seeded one and the one just added), so one is left after this
        // delete.
        assertEquals(1, addresses(user).length());

        // 11 addresses: the 11th is on the second page, which comes in when the list's end shows.
        for (int i = 0; i < 9; i++) {
            // Nine numbered names are added first and the unnumbered one last; with the one
            // remaining address that makes eleven.
            addAddress(user, "王五" + i, "上海市");
        }
        addAddress(user, "王五", "上海市");
        // This refresh makes the list reload with all eleven addresses before paging is tried.
        list.pause().resume();
        RecyclerView rv = screen.findViewById(R.id.rv);
        TestEnv.waitFor("the second page", () -> {
            // Scrolls to the last item loaded so far on each poll; reaching the end is what brings
            // in the next page, and the item count grows once it arrives.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return TestEnv.findText(rv, "王五") != null;
        });
        row(screen, R.id.rv, "王五").performClick();
        // A row tap passes the address fields as extras, here linkman.
        assertEquals("王五", shadowOf(screen).getNextStartedActivity().getStringExtra("linkman"));
        // These three taps delete every row; the wait on the list and the server count of 0
        // confirm it.
        click(screen, R.id.tv_r);
        click(screen, R.id.ll_click_all);
        click(screen, R.id.tv_dele);
        TestEnv.waitFor("every address to go", () -> TestEnv.findText(rv, "王五") == null);
        assertEquals(0, addresses(user).length());
    }

    /** A checkout opens the list to pick an address; the tapped one goes back to it. */
    @Test
    public void pickAddressForCheckout() throws Exception {
        String user = TestEnv.loginNewUser();
        addAddress(user, "赵六", "北京市");
        addAddress(user, "钱七", "上海市");
        // Type 2 is the pick mode that a checkout uses, so a row tap ends the screen with a
        // result.
        MineAddressActivity screen = TestEnv.open(new Intent(app(), MineAddressActivity.class).putExtra("type", 2));
        waitText(screen, "钱七");
        row(screen, R.id.rv, "钱七").performClick();
        assertTrue(screen.isFinishing());
        // The pick returns result code 1000 with the address fields in the result intent.
        assertEquals(1000, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("钱七", picked.getStringExtra("linkman"));
        // The server list's second entry is 钱七 because it was added second; its addressid must
        // match the one returned.
        assertEquals(addresses(user).getJSONObject(1).getString("addressid"), picked.getStringExtra("addressid"));
    }

    /** The wallet shows the balance; online top-up answers unpaid; the history lists the changes. */
    @Test
    public void walletTopUpAndHistory() throws Exception {
        TestEnv.loginDemo();
        // The balance is read as the server's string, so the wait below needs the screen to show
        // exactly that text, formatting included.
        String balance = call("GetUserInfo", "userid", TestEnv.DEMO_USER).getJSONObject("result").getString("balance");
        MineMoneyActivity wallet = TestEnv.open(new Intent(app(), MineMoneyActivity.class));
        TestEnv.waitFor("the balance", () -> balance.equals(text(wallet, R.id.tv_balance)));

        click(wallet, R.id.tv_chongzhi);
        Activity topUp = TestEnv.open(TestEnv.nextStarted(wallet));
        assertEquals(balance, text(topUp, R.id.tv_balance));
        // Waiting for one of the amount options shows that the top-up choices have loaded before a
        // row is tapped.
        waitText(topUp, "赠送30元");
        row(topUp, R.id.rv_remit, "500").performClick();
        // The two checkboxes pick the pay method; the first attempt is refused with a toast, and
        // the second only reports a redirect.
        click(topUp, R.id.checkbox2);
        click(topUp, R.id.tv_ok);
        TestEnv.waitToast("充值失败");
        click(topUp, R.id.checkbox1);
        click(topUp, R.id.tv_ok);
        TestEnv.waitToast("支付跳转中");
        // The server balance is unchanged after both attempts, so neither one credits the wallet.
        assertEquals(balance, call("GetUserInfo", "userid", TestEnv.DEMO_USER).getJSONObject("result").getString("balance"));

        click(wallet, R.id.tv_r);
        Activity history = TestEnv.open(TestEnv.nextStarted(wallet));
        // The newest history entry on page 1 of the server list gives the title and amount the
        // history list must show.
        JSONObject first = call("GetUserBalanceList", "userid", TestEnv.DEMO_USER, "page", "1").getJSONArray("result").getJSONObject(0);
        waitText(history, first.getString("title"));
        assertNotNull(TestEnv.findText(history.findViewById(R.id.rv), first.getString("balance")));
    }

    /** My orders by kind and status tab; rows open their detail; deletable rows are deleted. */
    @Test
    public void ordersByKindAndStatus() throws Exception {
        // The demo user is required because order, takeout and demoAddress all place or read data
        // for TestEnv.DEMO_USER.
        TestEnv.loginDemo();
        // One order of each kind is placed: general, house delivery, takeout and points, each
        // later found on its own kind tab.
        String pickup = order("AddGeneralOrder", "productid", "2018", "bookcount", "1");
        String delivery = order("AddHouseOrder", "productid", "2020", "bookcount", "1", "gettype", "2", "addressid", demoAddress());
        String takeout = takeout();
        String points = order("AddScoreProductOrder", "productid", "4003", "bookcount", "1", "gettype", "2", "addressid", demoAddress());
        MineMainActivity orders = TestEnv.open(new Intent(app(), MineMainActivity.class));

        // The default tab shows the newest general order first; it is unpaid, so its bottom button
        // offers 删除.
        View first = firstRow(orders, "少儿美术体验课");
        assertEquals("删除", ((TextView) first.findViewById(R.id.tv_bottom)).getText().toString());
        first.performClick();
        // Tapping the row starts the detail with the order's id as the orderid extra.
        assertEquals(pickup, shadowOf(orders).getNextStartedActivity().getStringExtra("orderid"));
        ((ViewPager) shownTab(orders).findViewById(R.id.vp)).setCurrentItem(1);
        // After the inner pager moves to status index 1, the same order is deleted from there, and
        // the server's status-1 list no longer holds it.
        firstRow(orders, "少儿美术体验课").findViewById(R.id.tv_bottom).performClick();
        TestEnv.waitToast("删除成功");
        assertFalse(call("GetUserSinceOrderList", "userid", TestEnv.DEMO_USER, "status", "1").toString().contains(pickup));

        // rl_02 switches to the takeout kind, whose rows open OrderXiangQActivity1 rather than the
        // general detail.
        click(orders, R.id.rl_02);
        assertEquals("外卖订单", text(orders, R.id.tv_title));
        firstRow(orders, "安吉奶茶铺").performClick();
        Intent wm = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderXiangQActivity1.class.getName(), wm.getComponent().getClassName());
        assertEquals(takeout, wm.getStringExtra("orderid"));

        // rl_03 shows the delivery orders, which open OrderXiangQActivity3.
        click(orders, R.id.rl_03);
        firstRow(orders, "笋干礼盒").performClick();
        Intent sh = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderXiangQActivity3.class.getName(), sh.getComponent().getClassName());
        assertEquals(delivery, sh.getStringExtra("orderid"));

        click(orders, R.id.rl_04);
        // Clears Robolectric's record of shown toasts, since the first delete already showed the
        // same text.
        ShadowToast.reset();
        firstRow(orders, "竹炭牙刷").findViewById(R.id.tv_bottom).performClick();
        TestEnv.waitToast("删除成功");
        // Points orders are checked against their own list endpoint, with status 0.
        assertFalse(call("GetUserScoreOrderList", "userid", TestEnv.DEMO_USER, "status", "0").toString().contains(points));
    }

    /**
     * Order details. A paid ticket shows its code and QR page; a delivery order stays unpaid
     * by WeChat and Alipay, is paid by wallet from its detail, sent out by the shop and received;
     * another is refunded; a points order and a takeout order are received.
     */
    @Test
    public void orderDetails() throws Exception {
        TestEnv.loginDemo();
        String ticket = order("AddGeneralOrder", "productid", "2018", "bookcount", "1");
        // Paying from the wallet returns the ticket number that the detail screen and its QR page
        // must show.
        String ticketno = pay(ticket).getString("ticketno");
        Activity pickup = TestEnv.open(detail(OrderXiangQActivity.class, ticket, "2"));
        TestEnv.waitFor("the ticket", () -> ticketno.equals(text(pickup, R.id.tv_quanno)));
        assertEquals("待消费", text(pickup, R.id.tv_type));
        // String.valueOf turns a not-yet-loaded null URL into the text "null", so the poll keeps
        // going instead of throwing.
        TestEnv.waitFor("the QR page", () -> String.valueOf(shadowOf((WebView) pickup.findViewById(R.id.webview))
                .getLastLoadedUrl()).contains(ticketno));

        // Worked numbers: paying one of product 2020 takes 136 from the balance, so after the
        // wallet payment it is before − 136. The refunded order later pays 136 and gets it back,
        // leaving before − 136 again.
        double before = balance();
        String delivery = order("AddHouseOrder", "productid", "2020", "bookcount", "1", "gettype", "2", "addressid", demoAddress());
        // Kept under a controller so the screen can be cycled to show the shop's send-out.
        ActivityController<OrderXiangQActivity3> sh = Robolectric.buildActivity(OrderXiangQActivity3.class,
                detail(OrderXiangQActivity3.class, delivery, "2")).setup();
        TestEnv.waitFor("the pay button", () -> "支付".equals(text(sh.get(), R.id.tv)));
        click(sh.get(), R.id.tv);
        Activity toPay = TestEnv.open(TestEnv.nextStarted(sh.get()));
        waitText(toPay, "笋干礼盒");
        // WeChat and Alipay leave the order unpaid and open no result screen.
        click(toPay, R.id.rl_weixin);
        click(toPay, R.id.tv_submit);
        TestEnv.waitToast("支付跳转中");
        click(toPay, R.id.rl_zhifubao);
        click(toPay, R.id.tv_submit);
        TestEnv.waitToast("支付失败");
        // Neither WeChat nor Alipay started a screen, and the server still reports orderstatus
        // "0".
        assertNull(shadowOf(toPay).getNextStartedActivity());
        assertEquals("0", call("GetUserOrderInfo", "userid", TestEnv.DEMO_USER, "orderid", delivery)
                .getJSONObject("result").getString("orderstatus"));
        // Only the wallet path opens the result screen, and only it moves the balance.
        click(toPay, R.id.rl_qianbao);
        click(toPay, R.id.tv_submit);
        Activity paid = TestEnv.open(TestEnv.nextStarted(toPay));
        assertEquals("购买成功", text(paid, R.id.tvTitle));
        assertEquals(before - 136, balance(), 0.001);
        click(paid, R.id.tv_detail);
        assertEquals(delivery, shadowOf(paid).getNextStartedActivity().getStringExtra("orderid"));
        // The shop's send-out is done directly on the server; the pause and resume that follow
        // make the detail show 确定收货.
        call("ShopSendOrderGoods", "orderid", delivery);
        sh.pause().resume();
        TestEnv.waitFor("the receive button", () -> "确定收货".equals(text(sh.get(), R.id.tv)));
        click(sh.get(), R.id.tv);
        // Once received, the same button turns into the review entry.
        TestEnv.waitFor("the review button", () -> "去评价".equals(text(sh.get(), R.id.tv)));

        String refund = order("AddHouseOrder", "productid", "2020", "bookcount", "1", "gettype", "2", "addressid", demoAddress());
        // Paid through the helper, this order's detail opens straight on the refund button.
        pay(refund);
        Activity back = TestEnv.open(detail(OrderXiangQActivity3.class, refund, "2"));
        TestEnv.waitFor("the refund button", () -> "退款".equals(text(back, R.id.tv)));
        click(back, R.id.tv);
        TestEnv.waitFor("the refund", () -> "已退款".equals(text(back, R.id.tv_type)));
        // The refund returned this order's 136, so the balance is back to what the first wallet
        // payment left.
        assertEquals(before - 136, balance(), 0.001);

        String points = order("AddScoreProductOrder", "productid", "4003", "bookcount", "1", "gettype", "2", "addressid", demoAddress());
        // Points orders use their own pay endpoint; the detail is then opened with isJF "1".
        call("UserScoreOrderDoPay", "userid", TestEnv.DEMO_USER, "orderid", points, "paytype", "3");
        call("ShopSendOrderGoods", "orderid", points);
        Activity jf = TestEnv.open(detail(OrderXiangQActivity3.class, points, "1"));
        TestEnv.waitFor("the receive button", () -> "确定收货".equals(text(jf, R.id.tv)));
        click(jf, R.id.tv);
        TestEnv.waitFor("the points order received", () -> "待评价".equals(text(jf, R.id.tv_type)));

        String wm = takeout();
        pay(wm);
        // Takeout details take a null isJF. The order shows as delivering right after payment,
        // with no send-out call.
        Activity food = TestEnv.open(detail(OrderXiangQActivity1.class, wm, null));
        TestEnv.waitFor("the delivering state", () -> "配送中".equals(text(food, R.id.tv_type)));
        click(food, R.id.tv_shou);
        TestEnv.waitFor("the received state", () -> "待评价".equals(text(food, R.id.tv_type)));
    }

    /** A received takeout order is reviewed (not without stars) and the review shows on the shop. */
    @Test
    public void reviewOrder() throws Exception {
        TestEnv.loginDemo();
        String wm = takeout();
        pay(wm);
        // Marked received on the server, so the detail opens on the review button.
        call("TakeOutOrderConfirmGetProduct", "userid", TestEnv.DEMO_USER, "orderid", wm);
        ActivityController<OrderXiangQActivity1> detail = Robolectric.buildActivity(OrderXiangQActivity1.class,
                detail(OrderXiangQActivity1.class, wm, null)).setup();
        Activity food = detail.get();
        TestEnv.waitFor("the review button", () -> "去评价".equals(text(food, R.id.tv_pay)));
        // Left unsent, the takeout review doesn't send a general order's review to its endpoint.
        click(food, R.id.tv_pay);
        // The review screen is opened and then finished and destroyed without publishing.
        ActivityController<OrderPingJActivity> left = Robolectric.buildActivity(OrderPingJActivity.class, TestEnv.nextStarted(food)).setup();
        left.get().finish();
        left.pause().stop().destroy();
        String ticket = order("AddGeneralOrder", "productid", "2018", "bookcount", "1");
        pay(ticket);
        TestEnv.open(detail(OrderXiangQActivity.class, ticket, "2"));
        // The general review screen is opened directly with only the orderid extra; one tap on
        // ll_05 and then publish succeeds.
        Activity general = TestEnv.open(new Intent(app(), OrderPingJActivity.class).putExtra("orderid", ticket));
        click(general, R.id.ll_05);
        click(general, R.id.tv_r);
        TestEnv.waitToast("评价成功！");

        click(food, R.id.tv_pay);
        Activity review = TestEnv.open(TestEnv.nextStarted(food));
        click(review, R.id.tv_r);
        // Publishing with no stars chosen is refused by this toast.
        TestEnv.waitToast("请对这次服务进行评价");
        // The suffix from 0 to 9999 gives each run's review its own text, so the wait on the shop
        // page is unlikely to match a review left by an earlier run.
        String words = "奶茶很好喝" + System.nanoTime() % 10000;
        click(review, R.id.ll_04);
        type(review, R.id.et_content, words);
        // A publish refused while logged out goes, once logged in again, to the takeout endpoint.
        TestEnv.login("");
        click(review, R.id.tv_r);
        TestEnv.waitToast("请先登录");
        TestEnv.loginDemo();
        click(review, R.id.tv_r);
        TestEnv.waitToast("评价成功！");
        assertTrue(review.isFinishing());
        // The detail resumes after the review screen finishes, and the order then reads as
        // complete.
        detail.pause().resume();
        TestEnv.waitFor("the order done", () -> "订单完成".equals(text(food, R.id.tv_type)));

        click(food, R.id.rel_shop);
        Activity shop = TestEnv.open(TestEnv.nextStarted(food));
        ((ViewPager) shop.findViewById(R.id.vp)).setCurrentItem(1);
        waitText(shop, words);
    }

    // ---- helpers ----

    private static void addAddress(String user, String name, String province) throws Exception {
        // Every seeded address has the same phone and region, uses the province name as the city,
        // and is not the default.
        call("AddUserAddress", "userid", user, "linkman", name, "linkmanphone", "13900000000",
                "provincename", province, "cityname", province, "regionname", "中心区", "address", "一号", "isdefault", "0");
    }

    /**
     * Reads only page 1; the counts checked against it (1 and 0) fit on that page.
     */
    private static JSONArray addresses(String user) throws Exception {
        return call("GetUserAddress", "userid", user, "page", "1").getJSONArray("result");
    }

    /** Places an order of the demo user through the server, as a checkout screen does; returns its id. */
    private static String order(String endpoint, String... kv) throws Exception {
        // Appends the demo user's id pair to the given pairs. For example,
        // {"productid","2018","bookcount","1"} becomes six entries ending in "userid" and
        // DEMO_USER. The reply's result is the new order id.
        String[] all = Arrays.copyOf(kv, kv.length + 2);
        all[kv.length] = "userid";
        all[kv.length + 1] = TestEnv.DEMO_USER;
        return call(endpoint, all).getString("result");
    }

    /** An unpaid takeout order of two milk teas (the shop's minimum is 15). */
    private static String takeout() throws Exception {
        // Two adds of the same product fill the cart up to the shop's minimum; the takeout order
        // is then placed from that cart.
        for (int i = 0; i < 2; i++) {
            call("AddUserProductCart", "userid", TestEnv.DEMO_USER, "shopid", "3006", "productid", "2011");
        }
        return order("AddTakeOutOrder", "shopid", "3006", "addressid", demoAddress());
    }

    /** Pays an order of the demo user from the wallet; returns the pay reply. */
    private static JSONObject pay(String orderid) throws Exception {
        // Pays with paytype "3" and returns the reply's result object, from which orderDetails
        // reads ticketno.
        return call("UserOrderDoPay", "userid", TestEnv.DEMO_USER, "orderid", orderid, "paytype", "3").getJSONObject("result");
    }

    private static String demoAddress() throws Exception {
        // Needs the demo user to have at least one address; it takes the first on page 1.
        return addresses(TestEnv.DEMO_USER).getJSONObject(0).getString("addressid");
    }

    /** The intent an order list row builds for its detail screen. */
    private static Intent detail(Class<?> screen, String orderid, String isJF) {
        // isJF may be null, as for takeout details, and the extra is then put with a null value.
        return new Intent(app(), screen).putExtra("orderid", orderid).putExtra("isJF", isJF);
    }

    /** The kind fragment shown on the orders screen. */
    private static View shownTab(FragmentActivity a) {
        // Returns the view of the first fragment that has a view and is not hidden, in the order
        // the fragment manager lists them.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && !f.isHidden()) {
                return f.getView();
            }
        }
        throw new AssertionError("no order list shown");
    }

    /** Waits until the shown order list's first row shows this text, and returns that row. */
    private static View firstRow(FragmentActivity a, String text) {
        // A one-element array lets the lambda hand out the list found on its last poll, because a
        // lambda cannot assign a local.
        RecyclerView[] rv = new RecyclerView[1];
        TestEnv.waitFor("first order row " + text, () -> {
            View tab = shownTab(a);
            ViewPager vp = tab.findViewById(R.id.vp);
            // Some kind tabs hold an inner status pager, and their list is found in the current
            // page's fragment; other tabs hold the list directly.
            rv[0] = vp == null ? tab.findViewById(R.id.rv)
                    : ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.rv);
            return rv[0].getChildCount() > 0 && TestEnv.findText(rv[0].getChildAt(0), text) != null;
        });
        // After the wait this is the row that matched, as long as the list has not changed since
        // the last poll.
        return rv[0].getChildAt(0);
    }

    /** The row of the list that shows this text. */
    private static View row(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        // Searches only the child views attached to the list, so a row scrolled out of view is not
        // found; this is why the paging test scrolls before tapping.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestEnv.findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
