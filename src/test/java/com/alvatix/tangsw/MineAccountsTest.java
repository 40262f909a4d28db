/*
 * Runs the mine-tab jobs end to end under Robolectric. Each test sets up data directly through the
 * server with call, logs in, opens the main screen's mine tab, taps a row, and checks both the
 * screens and the server's records. Loads are awaited either by waiting for a text or by waiting
 * until an adapter holds a different data list object than before. Picker screens hand their
 * results back through receiveResult. Tests that spend money compare the server balance before and
 * after, and tests that need empty lists start from a fresh user made by newUser.
 */
package com.alvatix.tangsw;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.base.view.TitleView;
import com.alvatix.tangsw.activity.home.BusinessDetailActivity;
import com.alvatix.tangsw.activity.mine.group.GroupDetailActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.GroupDetailAdapter;
import com.alvatix.tangsw.bean.MyGroupBean;
import com.alvatix.tangsw.fragment.FourFragment;
import com.alvatix.tangsw.fragment.ThreeFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.alvatix.tangsw.TestEnv.balance;
import static com.alvatix.tangsw.TestEnv.call;
import static com.alvatix.tangsw.TestEnv.click;
import static com.alvatix.tangsw.TestEnv.fetch;
import static com.alvatix.tangsw.TestEnv.layout;
import static com.alvatix.tangsw.TestEnv.login;
import static com.alvatix.tangsw.TestEnv.newUser;
import static com.alvatix.tangsw.TestEnv.tap;
import static com.alvatix.tangsw.TestEnv.text;
import static com.alvatix.tangsw.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the "mine" tab: group-buy orders, favourites, merchant application, QR code, team, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountsTest {

    /** Group-buy orders: paging, status filter, delete, detail, wallet pay, share and pickup code. */
    @Test
    public void groupBuyOrders() throws Exception {
        String user = newUser();
        // Eleven orders on one group need two pages: the list loads 10 first and the rest once its
        // end is scrolled into view.
        for (int i = 0; i < 11; i++) {
            call("AddCollageOrder", "userid", user, "collageId", "903", "takeDeliveryType", "1");
        }
        login(user);
        Activity list = fromMineTab(R.id.ll_group);
        RecyclerView rv = list.findViewById(R.id.rv_group);
        GroupDetailAdapter adapter = (GroupDetailAdapter) rv.getAdapter();
        TestEnv.waitFor("first page", () -> adapter.getDatas().size() == 10);
        // The list is laid out at a fixed height and then scrolled far past its end, so the last
        // row shows and the next page is requested.
        layout(rv, 1600);
        rv.scrollBy(0, 100000);
        TestEnv.waitFor("second page", () -> adapter.getDatas().size() > 10);
        // Counting distinct order ids checks that the second page added the eleventh order and did
        // not repeat rows from the first page.
        Set<String> ids = new HashSet<>();
        for (MyGroupBean b : adapter.getDatas()) {
            ids.add(b.getOrderId());
        }
        assertEquals(11, ids.size());
        assertEquals(11, adapter.getDatas().size());

        // The rl_02_04 status tab matches none of these new orders. The rl_02_02 tab lists the
        // unpaid ones, so its first row shows the unpaid status.
        reload(adapter, list.findViewById(R.id.rl_02_04));
        assertEquals(0, adapter.getDatas().size());
        reload(adapter, list.findViewById(R.id.rl_02_02));
        assertEquals("待付款", ((TextView) row(rv, 0).findViewById(R.id.tv1_groupd)).getText().toString());

        // Deleting the first row reloads the list to 10 rows, and the server's total for the
        // unpaid type must also drop to 10.
        reload(adapter, row(rv, 0).findViewById(R.id.ll_delete));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, adapter.getDatas().size());
        assertEquals(10, call("GetCollageOrderList", "userid", user, "orderType", "1").getInt("totalcount"));

        // an empty wallet cannot pay
        row(rv, 0).performClick();
        Activity detail = TestEnv.open(TestEnv.nextStarted(list));
        TestEnv.waitFor("pay bar", () -> detail.findViewById(R.id.layout_pay).getVisibility() == View.VISIBLE);
        Activity pay = payScreen(detail);
        click(pay, R.id.ll_pay1);
        click(pay, R.id.btn_pay);
        TestEnv.waitToast("余额不足");

        // the demo user pays by wallet, shares the open group, then gets the pickup code
        TestEnv.loginDemo();
        // The demo group's state left by earlier runs decides the setup: when its joined count
        // reads 1, one paid demo order is added before the order under test is created.
        if ("1".equals(call("GetCollageProductDetail", "productId", "902").getJSONObject("result")
                .getJSONObject("productDetail").getString("JoinedCount"))) {
            paidOrder("902");
        }
        double balance = balance();
        String mine = call("AddCollageOrder", "userid", TestEnv.DEMO_USER, "collageId", "902", "takeDeliveryType", "1")
                .getJSONObject("result").getString("orderId");
        // The pay screen must show the group price of 88.00, and after a wallet payment the next
        // screen receives the same total.
        pay = payScreen(detail(mine));
        assertEquals("88.00", text(pay, R.id.price3));
        click(pay, R.id.ll_pay1);
        click(pay, R.id.btn_pay);
        Intent done = TestEnv.nextStarted(pay);
        assertEquals("88.00", done.getStringExtra("totalAmount"));
        // The wallet must drop by the 88.00 price. The 0.001 tolerance absorbs double rounding.
        assertEquals(balance - 88, balance(), 0.001);

        Activity open = detail(mine);
        assertEquals("拼团中", text(open, R.id.group_status));
        assertEquals(View.VISIBLE, open.findViewById(R.id.iv_share).getVisibility());
        open.findViewById(R.id.iv_share).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.app_share_wechat).performClick();
        TestEnv.waitToast("您尚未安装微信，请安装之后再分享！");

        // One more paid order on the same group completes it. The order then shows success and a
        // pickup code section.
        paidOrder("902");
        Activity won = detail(mine);
        assertEquals("拼团成功", text(won, R.id.group_status));
        assertEquals(View.VISIBLE, won.findViewById(R.id.layout_group_code).getVisibility());
        String ticket = call("GetCollageOrderDetail", "userid", TestEnv.DEMO_USER, "orderId", mine)
                .getJSONObject("result").getJSONObject("OrderDetail").getString("QrcodeUrl");
        // The pickup code is the order's QrcodeUrl, and the detail's web view must load exactly
        // that URL.
        assertTrue(ticket.contains("qrcode?id="));
        assertEquals(ticket, shadowOf((WebView) won.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Favourite products and shops: open one, bulk delete in edit mode. */
    @Test
    public void favourites() throws Exception {
        String user = newUser();
        // Two products and two shops are favourited through the server for a fresh user, so both
        // lists have known sizes.
        for (String id : new String[]{"2001", "2003"}) {
            call("UserShopProductFavorites", "userid", user, "productid", id);
        }
        for (String id : new String[]{"3002", "3005"}) {
            call("UserShopFavorites", "userid", user, "shopid", id);
        }
        login(user);
        Activity fav = fromMineTab(R.id.ll_shangpin);
        ViewPager pager = fav.findViewById(R.id.viewpager);
        View products = page(pager, 0);
        RecyclerView rv = products.findViewById(R.id.rv);
        BaseRecyclerAdapter<?, ?> adapter = (BaseRecyclerAdapter<?, ?>) rv.getAdapter();
        TestEnv.waitFor("the products", () -> adapter.getDatas().size() == 2);
        assertEquals("双人竹笋火锅套餐", ((TextView) row(rv, 0).findViewById(R.id.name)).getText().toString());
        row(rv, 0).performClick();
        assertEquals("2003", TestEnv.nextStarted(fav).getStringExtra("productid"));

        // Edit mode shows the bottom bar. Select-all followed by delete must empty the list, and
        // the server count of favourite products must also be zero.
        tap(fav.findViewById(R.id.tv_bianji));
        assertEquals(View.VISIBLE, products.findViewById(R.id.rl_button).getVisibility());
        tap(products.findViewById(R.id.ll_click_all));
        reload(adapter, products.findViewById(R.id.tv_dele));
        assertEquals(0, adapter.getDatas().size());
        assertEquals(0, call("GetUserFavoriteProuctList", "userid", user).getInt("totalcount"));

        pager.setCurrentItem(1);
        View shops = page(pager, 1);
        RecyclerView rv2 = shops.findViewById(R.id.rv);
        BaseRecyclerAdapter<?, ?> adapter2 = (BaseRecyclerAdapter<?, ?>) rv2.getAdapter();
        TestEnv.waitFor("the shops", () -> adapter2.getDatas().size() == 2);
        // In edit mode a row tap selects the row instead of opening it, so deleting leaves one
        // shop. After edit mode is left, the next row tap opens the shop page.
        row(rv2, 0).performClick();
        reload(adapter2, shops.findViewById(R.id.tv_dele));
        assertEquals(1, adapter2.getDatas().size());
        tap(fav.findViewById(R.id.tv_bianji));
        assertEquals("竹乡火锅", ((TextView) row(rv2, 0).findViewById(R.id.name)).getText().toString());
        row(rv2, 0).performClick();
        Intent shop = TestEnv.nextStarted(fav);
        assertEquals(BusinessDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3002", shop.getStringExtra("shopid"));
    }

    /** Apply to become a merchant; a bad phone number is refused. */
    @Test
    public void merchantApplication() throws Exception {
        String user = newUser();
        login(user);
        Activity apply = fromMineTab(R.id.ll_apply);
        type(apply, R.id.ed_name, "王小二");
        // A seven-digit phone number is refused on submit before any type is chosen.
        type(apply, R.id.ed_phone, "1380000");
        type(apply, R.id.ed_area, "递铺街道天荒坪路8号");
        apply.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitToast("请输入正确的手机号");

        apply.findViewById(R.id.layout_select_type).performClick();
        Intent pick = TestEnv.nextStarted(apply);
        Activity types = TestEnv.open(pick);
        ListView list = types.findViewById(R.id.lv_content);
        // Position 3 of the type list is clicked with no view and id 0. The picker must finish,
        // and its data is handed back with RESULT_OK, which sets the type text.
        list.performItemClick(null, 3, 0);
        assertTrue(types.isFinishing());
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("外卖", text(apply, R.id.tv_type));

        type(apply, R.id.ed_phone, "13812345678");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        apply.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitToast("已申请，请自行去线下处理");
        assertTrue(apply.isFinishing());
        // After a successful submit, the application must appear as the newest entry in the user's
        // message list.
        assertEquals("商家入驻申请", call("GetUserMessageList", "userid", user).getJSONArray("result")
                .getJSONObject(0).getString("title"));
    }

    /** My QR code page, shared from its title bar. */
    @Test
    public void myQrCode() throws Exception {
        TestEnv.loginDemo();
        Activity code = fromMineTab(R.id.tv_code);
        String page = shadowOf((WebView) code.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(call("GetUserInfo", "userid", TestEnv.DEMO_USER).getJSONObject("result").getString("shareQrcodeUrl"), page);
        // The QR page is fetched from the server, and it must show the demo user's invite code.
        assertTrue(new String(fetch(page), StandardCharsets.UTF_8).contains("邀请码：" + TestEnv.DEMO_USER));

        TitleView title = code.findViewById(R.id.tv_title);
        // The share button is the first child of the title bar's right layout. Sharing to QQ must
        // end in the failure toast.
        title.getLayoutRight().getChildAt(0).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.app_share_qq).performClick();
        TestEnv.waitToast("分享失败");
    }

    /** The team tab, my team with its commission records, and the members. */
    @Test
    public void team() throws Exception {
        TestEnv.loginDemo();
        // The expected values are read from the server first, so the screens are compared with the
        // current data instead of fixed numbers.
        JSONObject team = call("GetUserTeam", "userid", TestEnv.DEMO_USER).getJSONObject("result");
        JSONObject record = call("GetUserDistributionList", "userid", TestEnv.DEMO_USER).getJSONArray("result").getJSONObject(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = showTab(main, R.id.tv_three, ThreeFragment.class);
        // contentEquals compares the server's string with the TextView's CharSequence without
        // turning it into a String.
        TestEnv.waitFor("the team", () -> team.optString("RewardBalance").contentEquals(((TextView) tab.findViewById(R.id.tv1)).getText()));
        assertEquals("2", ((TextView) tab.findViewById(R.id.tv2)).getText().toString());
        RecyclerView records = tab.findViewById(R.id.rv);
        TestEnv.waitFor("the records", () -> records.getAdapter().getItemCount() > 0);
        assertEquals("+" + record.getString("DistributionAmount"),
                ((TextView) row(records, 0).findViewById(R.id.tv3)).getText().toString());

        // The same main activity is reused here, so fromMineTab switches its tab instead of
        // building a new main screen.
        Activity mine = fromMineTab(main, R.id.ll_team);
        TestEnv.waitFor("my team", () -> team.optString("TodayDistributionAmount").equals(text(mine, R.id.tv3)));
        RecyclerView rv = mine.findViewById(R.id.rv);
        TestEnv.waitFor("my records", () -> rv.getAdapter().getItemCount() > 0);
        assertEquals(record.getString("DistributionTitle"), ((TextView) row(rv, 0).findViewById(R.id.tv1)).getText().toString());

        click(mine, R.id.lay1);
        Activity members = TestEnv.open(TestEnv.nextStarted(mine));
        RecyclerView list = members.findViewById(R.id.rv);
        TestEnv.waitFor("the members", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("张三", ((TextView) row(list, 0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("138****0001", ((TextView) row(list, 0).findViewById(R.id.tv2)).getText().toString());
    }

    /** Withdraw reward balance to a bank card bound with an SMS code; more than the balance is refused. */
    @Test
    public void withdrawReward() throws Exception {
        TestEnv.loginDemo();
        double reward = reward();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showTab(main, R.id.tv_three, ThreeFragment.class).findViewById(R.id.iv_r).performClick();
        Activity cash = TestEnv.open(TestEnv.nextStarted(main));
        TestEnv.waitFor("the balance", () -> text(cash, R.id.tv_fee).length() > 0);
        // A lone "." counts as no amount entered. A sum one above the reward balance must be
        // refused.
        type(cash, R.id.ed_fee, ".");
        click(cash, R.id.btn);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.ed_fee, String.valueOf(reward + 1));
        click(cash, R.id.btn);
        assertEquals("余额不足，无法提现", ShadowToast.getTextOfLatestToast());

        click(cash, R.id.lay1);
        Intent pickAccount = TestEnv.nextStarted(cash);
        Activity accounts = TestEnv.open(pickAccount);
        Intent addAlipay = addAccount(accounts, R.id.ll_2);
        Activity alipay = TestEnv.open(addAlipay);
        type(alipay, R.id.ed1, "tang@example.com");
        click(alipay, R.id.btn);
        accountAdded(accounts, addAlipay, alipay);

        Intent addBank = addAccount(accounts, R.id.ll_1);
        Activity bank = TestEnv.open(addBank);
        // The card number is "6222" followed by nanoTime modulo 10^12, zero-padded to 12 digits,
        // so each run binds a new card. For example, 123456789 gives 6222000123456789.
        String card = "6222" + String.format("%012d", System.nanoTime() % 1000000000000L);
        type(bank, R.id.ed_name, "王小明");
        type(bank, R.id.ed_num, card);
        type(bank, R.id.ed_bank, "安吉农商银行");
        type(bank, R.id.ed_phone, "13800000000");
        click(bank, R.id.tv_send);
        TestEnv.waitToast("验证码已发送");
        // smsCode reads the code the server sent to that phone number so it can be typed in.
        type(bank, R.id.ed_code, TestEnv.smsCode("13800000000"));
        click(bank, R.id.btn);
        accountAdded(accounts, addBank, bank);

        RecyclerView rv = accounts.findViewById(R.id.rv);
        List<?> rows = ((BaseRecyclerAdapter<?, ?>) rv.getAdapter()).getDatas();
        // The newly bound card is the last row. Choosing it finishes the account list, and its
        // result fills in the cash screen's bank name and card number.
        row(rv, rows.size() - 1).findViewById(R.id.lay).performClick();
        assertTrue(accounts.isFinishing());
        shadowOf(cash).receiveResult(pickAccount, Activity.RESULT_OK, shadowOf(accounts).getResultIntent());
        assertEquals("安吉农商银行", text(cash, R.id.tv1));
        assertEquals(card, text(cash, R.id.tv3));

        type(cash, R.id.ed_fee, "10");
        click(cash, R.id.btn);
        // The success dialog's button closes the screen, and the server's reward balance must drop
        // by exactly 10.
        TestEnv.dialogText("我知道了").performClick();
        assertTrue(cash.isFinishing());
        assertEquals(reward - 10, reward(), 0.001);
    }

    /** Top-up tiers (remittance list): pick one and pay online, which answers unpaid. */
    @Test
    public void topUpTiers() throws Exception {
        TestEnv.loginDemo();
        double balance = balance();
        Activity wallet = fromMineTab(R.id.ll_wallet);
        click(wallet, R.id.tv_chongzhi);
        Activity topUp = TestEnv.open(TestEnv.nextStarted(wallet));
        RecyclerView tiers = topUp.findViewById(R.id.rv_remit);
        // There must be three tiers. The second tier has the 500 amount and its bonus texts.
        TestEnv.waitFor("the tiers", () -> tiers.getAdapter().getItemCount() == 3);
        View second = row(tiers, 1);
        assertEquals("500", ((TextView) second.findViewById(R.id.tv_remit)).getText().toString());
        assertEquals("赠送30元", ((TextView) second.findViewById(R.id.tv_remit_give)).getText().toString());
        assertEquals("送50积分", ((TextView) second.findViewById(R.id.tv_remit_zhekou)).getText().toString());
        // The selected tier's amount is drawn in white. Tapping the second tier moves the white
        // from the first tier to it.
        int white = topUp.getColor(R.color.white);
        assertEquals(white, ((TextView) row(tiers, 0).findViewById(R.id.tv_remit)).getCurrentTextColor());

        second.performClick();
        assertEquals(white, ((TextView) row(tiers, 1).findViewById(R.id.tv_remit)).getCurrentTextColor());
        assertTrue(white != ((TextView) row(tiers, 0).findViewById(R.id.tv_remit)).getCurrentTextColor());
        // With the online option chosen, the payment must end in the failure toast, and the wallet
        // balance must stay the same.
        click(topUp, R.id.checkbox2);
        click(topUp, R.id.tv_ok);
        TestEnv.waitToast("充值失败");
        assertEquals(balance, balance(), 0.001);
    }

    // ---- withdrawal ----

    private static double reward() throws Exception {
        // This reads the reward balance from the server's team record, which is what a withdrawal
        // lowers.
        return call("GetUserTeam", "userid", TestEnv.DEMO_USER).getJSONObject("result").getDouble("RewardBalance");
    }

    /** Opens the account list's "+" menu and one of its entries. */
    private static Intent addAccount(Activity accounts, int entry) {
        click(accounts, R.id.iv_r);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry)
                .performClick();
        return TestEnv.nextStarted(accounts);
    }

    /** The add screen closed with success; the account list takes its result and reloads. */
    private static void accountAdded(Activity accounts, Intent request, Activity add) {
        TestEnv.waitToast("添加成功");
        assertTrue(add.isFinishing());
        BaseRecyclerAdapter<?, ?> adapter = (BaseRecyclerAdapter<?, ?>) ((RecyclerView) accounts.findViewById(R.id.rv)).getAdapter();
        // This keeps the current data list object. The wait ends once the reload's reply puts a
        // different list object into the adapter, the same rule reload uses.
        List<?> before = adapter.getDatas();
        shadowOf(accounts).receiveResult(request, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        TestEnv.waitFor("the accounts", () -> adapter.getDatas() != before);
    }

    // ---- group buy ----

    private static Activity detail(String orderId) {
        // This opens the group-buy detail directly from an order id and waits until the order
        // number shows, which means the detail has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
        intent.putExtra("OrderId", orderId);
        Activity detail = TestEnv.open(intent);
        TestEnv.waitFor("the order", () -> text(detail, R.id.number).length() > 0);
        return detail;
    }

    private static Activity payScreen(Activity detail) {
        // Pay is tapped on a loaded detail. The pay screen is ready once its wallet balance text
        // is filled.
        detail.findViewById(R.id.tv_pay).performClick();
        Activity pay = TestEnv.open(TestEnv.nextStarted(detail));
        TestEnv.waitFor("the balance", () -> text(pay, R.id.tv_bao).length() > 0);
        return pay;
    }

    /** Another of the demo user's orders of this group, paid from the wallet. */
    private static void paidOrder(String collageId) throws Exception {
        String id = call("AddCollageOrder", "userid", TestEnv.DEMO_USER, "collageId", collageId, "takeDeliveryType", "1")
                .getJSONObject("result").getString("orderId");
        // payType "3" is the value used for a wallet payment of the new order.
        call("PayCollageOrder", "userid", TestEnv.DEMO_USER, "orderId", id, "payType", "3");
    }

    /** Taps the view and waits until the list shows the reply of the load it started. */
    private static void reload(BaseRecyclerAdapter<?, ?> adapter, View tap) {
        // This compares references, not contents. A reply that gives an equal list still ends the
        // wait because it is a new list object, while no reply keeps the wait going.
        List<?> before = adapter.getDatas();
        tap.performClick();
        TestEnv.waitFor("the list to reload", () -> adapter.getDatas() != before);
    }

    // ---- shared ----

    /** Opens the main screen's "mine" tab and taps one of its rows; returns the screen it opens. */
    private static Activity fromMineTab(int rowId) {
        return fromMineTab(Robolectric.buildActivity(MainActivity.class).setup().get(), rowId);
    }

    private static Activity fromMineTab(MainActivity main, int rowId) {
        View mine = showTab(main, R.id.tv_four, FourFragment.class);
        // The user's name filling in shows the mine tab has loaded its user before a row is
        // tapped.
        TestEnv.waitFor("the user", () -> ((TextView) mine.findViewById(R.id.tv_name)).length() > 0);
        mine.findViewById(rowId).performClick();
        return TestEnv.open(TestEnv.nextStarted(main));
    }

    /** Taps a tab of the main screen; returns the view of its fragment. */
    private static View showTab(MainActivity main, int tabId, Class<?> fragment) {
        main.findViewById(tabId).performClick();
        // Fragments are looked up by a tag equal to the fragment class's canonical name. The wait
        // lasts until that fragment exists.
        TestEnv.waitFor("the tab", () -> tab(main, fragment) != null);
        // This drains starts that the main screen made while loading, so a caller's nextStarted
        // sees only the start from its own tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home tab started
        }
        return tab(main, fragment);
    }

    private static View tab(MainActivity main, Class<?> fragment) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(fragment.getCanonicalName());
        return f == null ? null : f.getView();
    }

    /** The view of the pager's fragment at this position. */
    private static View page(ViewPager pager, int position) {
        return ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position)).getView();
    }

    private static View row(RecyclerView rv, int position) {
        // The list is laid out first so a holder exists for the position. A position that does not
        // fit within 1600 pixels gives a null holder, and reading itemView then throws a
        // NullPointerException.
        layout(rv, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
