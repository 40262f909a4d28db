/*
 * Drives the points mall, VIP package and shop mall screens end to end as the demo user under
 * Robolectric, and checks both what the screens show and what the server reports afterwards. Each
 * test opens a screen and taps views through tap, so the main looper runs after every click. It
 * follows each started intent with TestEnv.nextStarted, opens that intent as the next screen, and
 * finds list rows with rowWith. Server state is read through post calls before and after, such as
 * userInfo for score and balance, so each payment is checked by the exact amount debited. Some
 * orders are set up directly on the server by mallOrder and paidMallOrder instead of through
 * screens.
 */
package com.alvatix.tangsw;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvatix.tangsw.activity.JifengDetailActivity;
import com.alvatix.tangsw.activity.home.IntegralActivity;
import com.alvatix.tangsw.activity.home.PayOnlineActivity;
import com.alvatix.tangsw.activity.home.SetMealActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.mine.BuyVipActivity;
import com.alvatix.tangsw.activity.mine.MineJiFActivity;
import com.alvatix.tangsw.second.activity.mime.ShopsBalanceListActivity;
import com.alvatix.tangsw.second.activity.store.StoreOrderListActivity;
import com.alvatix.tangsw.second.activity.store.StoreProDetailsActivity;
import com.alvatix.tangsw.second.activity.store.StoreProListActivity;
import com.alvatix.tangsw.second.bean.json.PayOrderInfoJSON;
import com.alvatix.tangsw.utils.MySharedPreference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.alvatix.tangsw.TestEnv.icon;
import static com.alvatix.tangsw.TestEnv.idle;
import static com.alvatix.tangsw.TestEnv.open;
import static com.alvatix.tangsw.TestEnv.popup;
import static com.alvatix.tangsw.TestEnv.post;
import static com.alvatix.tangsw.TestEnv.quiet;
import static com.alvatix.tangsw.TestEnv.tappable;
import static com.alvatix.tangsw.TestEnv.text;
import static com.alvatix.tangsw.TestEnv.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points mall, VIP packages and the shop mall, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class PointsVipMallTest {

    /**
     * Runs before every test, so each starts logged in as TestEnv.DEMO_USER; myPointsAndRecords
     * still logs in again through the login screen.
     */
    @Before
    public void login() {
        TestEnv.loginDemo();
    }

    /** Job 1: the points mall lists its products; one opens, is favourited (and back), and shared. */
    @Test
    public void pointsMallAndProduct() {
        // The mall opens with an empty intent, and tapping the 竹炭牙刷 row must ask for the detail
        // screen with productid 4003 as a string extra.
        Activity mall = open(IntegralActivity.class, new Intent());
        tap(rowWith(mall, "竹炭牙刷"));
        Intent toDetail = TestEnv.nextStarted(mall);
        assertEquals("4003", toDetail.getStringExtra("productid"));

        // The started intent is opened as a real screen so the detail loads; its text must hold
        // the name and the price as consecutive lines.
        JifengDetailActivity detail = TestEnv.open(toDetail);
        waitText(detail, "+50积分");
        assertTrue(TestEnv.texts(root(detail)).contains("竹炭牙刷\n￥1.00"));
        ImageView fav = detail.findViewById(R.id.iv_r);
        // The favourite state is read only from the icon's drawable. The first tap must change it
        // and the second must bring back the starting icon, so the product ends as it began and
        // later runs see the same state.
        int before = icon(fav);
        tap(fav);
        TestEnv.waitFor("favourite toggled", () -> icon(fav) != before);
        tap(fav);
        TestEnv.waitFor("favourite toggled back", () -> icon(fav) == before);

        // Choosing the app_share_wechat entry in the share popup ends in the toast checked below,
        // not in a share.
        tap(detail.findViewById(R.id.iv_share));
        tap(popup().findViewById(R.id.app_share_wechat));
        TestEnv.waitToast("您尚未安装微信，请安装之后再分享！");
    }

    /**
     * Job 2: a points product shows its own dates; ordered for delivery, WeChat and Alipay leave it
     * unpaid, and the wallet pays the total the screens showed.
     */
    @Test
    public void orderPointsProductAndPayByWallet() throws Exception {
        // The user record is taken before ordering, so the score on the pay screen and the amounts
        // debited can be compared against it.
        JSONObject before = userInfo();
        JifengDetailActivity detail = open(JifengDetailActivity.class, new Intent().putExtra("productid", "4001"));
        waitText(detail, "+200积分");
        assertEquals("周一至周五", text(detail, R.id.tv_validity));
        assertEquals("法定节假日", text(detail, R.id.tv_invalidity));
        // ll_change starts the order screen. One tap of iv_add brings the order to 400 points and
        // ￥19.80, the figures that the pay screen and the final debit must match.
        tap(detail.findViewById(R.id.ll_change));
        Activity order = TestEnv.open(TestEnv.nextStarted(detail));
        quiet();
        tap(order.findViewById(R.id.iv_add));
        assertEquals("400", text(order, R.id.tv_score));
        assertEquals("￥19.80", text(order, R.id.tv_totalfee));
        // Submitting before a receiving method is picked must be refused with a toast. Choosing
        // 送货上门 in the popup then fills tv_address, which is only checked to be non-empty.
        tap(order.findViewById(R.id.tv_submit));
        TestEnv.waitToast("请选择收货方式");
        tap(order.findViewById(R.id.rl_changeway));
        tap(tappable(TestEnv.findText(popup(), "送货上门")));
        assertTrue(text(order, R.id.tv_address).length() > 0);
        tap(order.findViewById(R.id.tv_submit));

        Activity pay = TestEnv.open(TestEnv.nextStarted(order));
        // The pay screen's heading includes the score the server held before ordering, so the
        // expected text is built from before.
        waitText(pay, "所需积分(剩余：" + before.getString("score") + "积分)");
        assertEquals("￥19.80", text(pay, R.id.tv_totalfee));
        // The pay methods are tried in turn: the default one only toasts that it is redirecting
        // and rl_zhifubao fails, which leaves the order unpaid; rl_qianbao then opens the done
        // screen.
        tap(pay.findViewById(R.id.tv_submit));
        TestEnv.waitToast("支付跳转中");
        tap(pay.findViewById(R.id.rl_zhifubao));
        tap(pay.findViewById(R.id.tv_submit));
        TestEnv.waitToast("支付失败");
        tap(pay.findViewById(R.id.rl_qianbao));
        tap(pay.findViewById(R.id.tv_submit));
        Activity done = TestEnv.open(TestEnv.nextStarted(pay));
        assertEquals("安吉白茶100g", text(done, R.id.tv_productName));
        // Worked check: with a starting score S and balance B, the server must now hold S - 400
        // and B - 19.8. The balance is compared as a double, so it uses a 0.001 tolerance.
        JSONObject after = userInfo();
        assertEquals(before.getInt("score") - 400, after.getInt("score"));
        assertEquals(before.getDouble("balance") - 19.8, after.getDouble("balance"), 0.001);
    }

    /** Job 3: after logging in, my points screen shows the total and the newest record first. */
    @Test
    public void myPointsAndRecords() throws Exception {
        // Login goes through the screen: phone and password are typed, iv_privacy_user is tapped
        // before bt_login, and the test waits until the login screen finishes.
        Activity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_pass)).setText("123456");
        tap(login.findViewById(R.id.iv_privacy_user));
        tap(login.findViewById(R.id.bt_login));
        TestEnv.waitFor("login", login::isFinishing);

        Activity mine = open(MineJiFActivity.class, new Intent());
        // The newest record comes from page 1 of GetUserScoreList. Its order number, time and
        // score must appear as lines of one row, so the screen has to list that record.
        JSONObject newest = post("GetUserScoreList", "userid", TestEnv.DEMO_USER, "page", "1")
                .getJSONArray("result").getJSONObject(0);
        rowWith(mine, "订单号 " + newest.getString("orderno") + "\n" + newest.getString("createtime")
                + "\n" + newest.getString("score"));
        // tv_integral must equal the score the server holds after the login.
        assertEquals(userInfo().getString("score"), text(mine, R.id.tv_integral));
    }

    /** Job 4: a set-meal tier lists its products (one opens), and the VIP rules page loads. */
    @Test
    public void vipTierAndRules() throws Exception {
        // SetMealActivity receives its tier as id, title and saleAmount string extras, which are
        // given directly here.
        Activity tier = open(SetMealActivity.class, new Intent().putExtra("id", "2")
                .putExtra("title", "2000套餐区").putExtra("saleAmount", "2000.00"));
        View row = rowWith(tier, "竹制家具套装\n市场价¥ 2680.00\n¥ 2000\n+5积分");
        // The tap goes to the row's ll_item. The product screen must then be asked for with an int
        // productId extra of 3, not a string.
        tap(row.findViewById(R.id.ll_item));
        assertEquals(3, TestEnv.nextStarted(tier).getIntExtra("productId", -1));

        Activity buy = open(BuyVipActivity.class, new Intent());
        // uservipruleurl appears in shared preferences once the app config has arrived; waiting
        // for it gives the rules screen a URL to load.
        TestEnv.waitFor("the app config", () -> !MySharedPreference.get("uservipruleurl", "", buy).isEmpty());
        tap(buy.findViewById(R.id.tv_r));
        Activity rules = TestEnv.open(TestEnv.nextStarted(buy));
        assertEquals("会员说明", text(rules, R.id.tv_title));
        // The rules WebView must have loaded exactly the uservipruleurl that GetAppConfig returns.
        String url = shadowOf((WebView) rules.findViewById(R.id.web_vip)).getLastLoadedUrl();
        assertEquals(post("GetAppConfig").getJSONObject("result").getString("uservipruleurl"), url);
    }

    /** Job 5: buy a VIP package; Alipay answers unpaid and the order is cancelled. */
    @Test
    public void buyVipPackageCancelledWhenUnpaid() throws Exception {
        Activity buy = open(BuyVipActivity.class, new Intent());
        // 500套餐区 showing means the package list has loaded. RecyclerView binds only the rows it
        // lays out, so the next line scrolls to position 4 to bring the 普通会员 row into the view
        // tree.
        waitText(buy, "500套餐区");
        ((RecyclerView) buy.findViewById(R.id.rv)).scrollToPosition(4);
        View plain = waitText(buy, "普通会员");
        // Paying before a package is chosen must be refused with a toast.
        tap(buy.findViewById(R.id.tv_pay));
        TestEnv.waitToast("请选择你要购买的会员套餐");
        tap(tappable(plain));
        assertEquals("¥99.00", text(buy, R.id.tv_fee));
        tap(buy.findViewById(R.id.tv_pay));
        // The pay options open in a popup, and rl_zhifubao there answers that the payment failed.
        View pay = popup();
        tap(pay.findViewById(R.id.rl_zhifubao));
        tap(pay.findViewById(R.id.tv_submit));
        TestEnv.waitToast("支付失败");
        quiet();
        // The screen's private orderId field is read by reflection. The order that the failed
        // payment left behind must already be cancelled on the server.
        assertCancelled(ReflectionHelpers.getField(buy, "orderId"));
    }

    /** Job 6: a package's products, one product, and giving up its payment cancels the order. */
    @Test
    public void vipPackageProductsAndGiveUpPaying() throws Exception {
        Activity buy = open(BuyVipActivity.class, new Intent());
        // Tapping 500套餐区 sets tv_fee to ¥0.00 and also starts that package's product list.
        tap(tappable(waitText(buy, "500套餐区")));
        assertEquals("¥0.00", text(buy, R.id.tv_fee));
        Activity list = TestEnv.open(TestEnv.nextStarted(buy));
        rowWith(list, "竹纤维四件套");
        tap(rowWith(list, "安吉白茶礼盒\n￥500.00"));
        Activity detail = TestEnv.open(TestEnv.nextStarted(list));
        waitText(detail, "安吉白茶礼盒");
        // The detail text must hold the price, the points and the market price as consecutive
        // lines.
        assertTrue(TestEnv.texts(root(detail)).contains("￥500.00\n+1积分\n市场价: ￥598.00"));

        tap(detail.findViewById(R.id.tv_pay));
        View pay = TestEnv.latestDialog().getWindow().getDecorView();
        assertNotNull(TestEnv.findText(pay, "合计: ￥500.0"));
        // The pay dialog fragment is looked up by its tag while it is shown, so its orderInfo can
        // still be read by reflection after the dialog is closed.
        Object payDialog = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("MealPayWayDialogFragment");
        // tv_confirm places the order. Closing with iv_close then asks whether to give up, and
        // choosing 暂时放弃 must cancel that order.
        tap(pay.findViewById(R.id.tv_confirm));
        quiet();
        tap(pay.findViewById(R.id.iv_close));
        tap(tappable(TestEnv.findText(TestEnv.latestDialog().getWindow().getDecorView(), "暂时放弃")));
        quiet();
        assertCancelled(((PayOrderInfoJSON) ReflectionHelpers.getField(payDialog, "orderInfo")).getOrderId());
        // Giving up must not finish the product list or the package screen.
        assertFalse("unpaid, the list and the package screen stay", list.isFinishing() || buy.isFinishing());
    }

    /** Job 7: the mall lists its products; one opens, a spec and a quantity are chosen. */
    @Test
    public void mallProductSpecAndQuantity() {
        Activity mall = open(StoreProListActivity.class, new Intent());
        // The row is matched on its name, price range and market price as three lines.
        tap(rowWith(mall, "竹炭枕\n￥89.00-109.00\n市场价: ￥159.00"));
        Activity detail = TestEnv.open(TestEnv.nextStarted(mall));
        waitText(detail, "竹炭填充，透气助眠。");
        // Confirming the spec dialog with no spec chosen must be refused with a toast.
        tap(detail.findViewById(R.id.tv_pay));
        View spec = TestEnv.latestDialog().getWindow().getDecorView();
        tap(spec.findViewById(R.id.tv_confirm));
        TestEnv.waitToast("请选择规格");
        tap(TestEnv.findText(spec, "加高款"));
        // Choosing 加高款 fills tv_inventory and also shows the spec in the detail screen's tv_sku.
        // One tv_add tap then takes the quantity from 1 to 2.
        assertTrue(text(spec, R.id.tv_inventory).startsWith("库存: "));
        tap(spec.findViewById(R.id.tv_add));
        assertEquals("2", text(spec, R.id.tv_num));
        assertEquals("加高款", text(detail, R.id.tv_sku));
        tap(spec.findViewById(R.id.tv_confirm));

        // The confirm screen must carry what was chosen: 竹炭枕, 加高款 and x2.
        Activity confirm = TestEnv.open(TestEnv.nextStarted(detail));
        assertEquals("竹炭枕", text(confirm, R.id.tv_pro_name));
        assertEquals("加高款", text(confirm, R.id.tv_pro_sku));
        assertEquals("x2", text(confirm, R.id.tv_pro_num));
    }

    /** Job 8: confirm a mall order for delivery with an address and a remark, and pay it by wallet. */
    @Test
    public void placeMallOrderAndPayByWallet() throws Exception {
        // Only the balance is kept, to check the ￥59.0 wallet debit at the end.
        double before = userInfo().getDouble("balance");
        // Product 3 is opened directly, with the same int productId extra that the set-meal list
        // sends.
        Activity detail = open(StoreProDetailsActivity.class, new Intent().putExtra("productId", 3));
        waitText(detail, "天目山笋干");
        tap(detail.findViewById(R.id.tv_pay));
        View spec = TestEnv.latestDialog().getWindow().getDecorView();
        tap(TestEnv.findText(spec, "500g"));
        tap(spec.findViewById(R.id.tv_confirm));
        Activity confirm = TestEnv.open(TestEnv.nextStarted(detail));

        // Delivery is picked first, so confirming without an address must then be refused with a
        // toast.
        tap(confirm.findViewById(R.id.layout_select_delivery));
        tap(tappable(TestEnv.findText(TestEnv.latestDialog().getWindow().getDecorView(), "送货上门")));
        tap(confirm.findViewById(R.id.tv_confirm));
        TestEnv.waitToast("请选择收货地址");
        tap(confirm.findViewById(R.id.layout_address));
        // The picker's intent is kept because Robolectric does not deliver a finished screen's
        // result by itself. receiveResult hands the picked row's result code and intent back to
        // the confirm screen.
        Intent pick = TestEnv.nextStarted(confirm);
        Activity addresses = TestEnv.open(pick);
        tap(rowWith(addresses, "王小明"));
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The address shown, without its label, is compared later with the address line on the
        // order screen.
        String address = text(confirm, R.id.tv_address).replace("收货地址: ", "");
        ((EditText) confirm.findViewById(R.id.et_remark)).setText("放门卫室");
        tap(confirm.findViewById(R.id.tv_confirm));

        // The pay dialog is found by its total. Confirming it pays from the wallet, and the order
        // screen opens after the 支付成功 toast.
        View pay = waitDialog("合计: ￥59.0");
        tap(pay.findViewById(R.id.tv_confirm));
        TestEnv.waitToast("支付成功");
        Activity order = TestEnv.open(TestEnv.nextStarted(confirm));
        waitText(order, "付款方式: 钱包支付");
        String shown = TestEnv.texts(root(order));
        // The whole screen text is the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(shown, shown.contains("收货方式: 送货上门") && shown.contains("收货地址: " + address)
                && shown.contains("备注: 放门卫室"));
        // Worked check: a balance of B before must be B - 59 after.
        assertEquals(before - 59, userInfo().getDouble("balance"), 0.001);
    }

    /**
     * Job 9: my mall orders by delivery type and status; an unpaid order's details; a paid order's
     * details with its pickup code, receipt confirmed, then deleted.
     */
    @Test
    public void myMallOrders() throws Exception {
        // The demo user's first saved address is used for the delivered order.
        String addressId = post("GetUserAddress", "userid", TestEnv.DEMO_USER).getJSONArray("result")
                .getJSONObject(0).getString("addressid");
        // Three orders are set up on the server: product 2 for delivery and paid, product 3 three
        // times with delivery type 1 and paid, and product 1 left unpaid. Below they show as 已配送
        // 竹炭枕 x1, 待提货 天目山笋干 x3 and 待付款 安吉白茶礼盒 x1. The details screen shows type 1 as 自提.
        String delivered = paidMallOrder("2", "22", "1", "2", addressId);
        String pickup = paidMallOrder("3", "31", "3", "1", "");
        mallOrder("1", "11", "1", "1", "");

        // A pay dialog open when the screen is recreated (a rotation) closes instead of crashing.
        ActivityController<StoreOrderListActivity> shown = Robolectric.buildActivity(StoreOrderListActivity.class).setup();
        // tv_change_order on the unpaid row opens a pay dialog, which must be showing before the
        // screen is recreated.
        tap(rowWith(shown.get(), "待付款\n安吉白茶礼盒\nx1").findViewById(R.id.tv_change_order));
        assertTrue(TestEnv.latestDialog().isShowing());
        // After recreate the controller holds a new activity instance, so from here on the list is
        // taken from shown.get().
        shown.recreate();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Activity list = shown.get();
        // The unpaid order's details show 未付款 for both the payment method and the amount paid.
        tap(rowWith(list, "待付款\n安吉白茶礼盒\nx1"));
        Activity unpaid = TestEnv.open(TestEnv.nextStarted(list));
        waitText(unpaid, "付款方式: 未付款");
        assertEquals("实付款: 未付款", text(unpaid, R.id.tv_order_payment));
        rowWith(list, "待提货\n天目山笋干\nx3");
        // tv_delivery and tv_take_their switch the list by receiving method, and each switch is
        // checked by the row expected under it.
        tap(list.findViewById(R.id.tv_delivery));
        rowWith(list, "已配送\n竹炭枕\nx1");
        tap(list.findViewById(R.id.tv_take_their));
        // Confirming receipt on the pickup order, then pressing 确定 in the dialog, must turn its
        // row from 待提货 to 已完成.
        tap(tappable(TestEnv.findText(rowWith(list, "待提货\n天目山笋干\nx3"), "确认收货")));
        tap(tappable(TestEnv.findText(TestEnv.latestDialog().getWindow().getDecorView(), "确定")));
        TestEnv.waitToast("已确认收货");
        rowWith(list, "已完成\n天目山笋干\nx3");
        ((TabLayout) list.findViewById(R.id.tl_sort)).getTabAt(4).select();
        // Tab 4 of tl_sort, selected just above, must hide every 待提货 row, and its completed row
        // offers 删除订单.
        TestEnv.waitFor("only completed orders", () -> !TestEnv.texts(root(list)).contains("待提货"));
        View row = rowWith(list, "已完成\n天目山笋干\nx3");
        assertNotNull(TestEnv.findText(row, "删除订单"));

        tap(row);
        // The completed pickup order's details show 自提 and ￥177.0, and its WebView must have
        // loaded the QrcodeUrl that the server gives for that order.
        Activity details = TestEnv.open(TestEnv.nextStarted(list));
        waitText(details, "收货方式: 自提");
        assertEquals("实付款: ￥177.0", text(details, R.id.tv_order_payment));
        assertEquals(post("GetMallOrderDetail", "userid", TestEnv.DEMO_USER, "orderId", pickup).getJSONObject("result")
                        .getJSONObject("orderDetail").getString("QrcodeUrl"),
                shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Deleting needs a 确定 in the dialog. Afterwards the details screen finishes and the server
        // no longer knows the pickup order.
        tap(details.findViewById(R.id.tv_delete));
        tap(tappable(TestEnv.findText(TestEnv.latestDialog().getWindow().getDecorView(), "确定")));
        TestEnv.waitToast("删除成功");
        assertTrue(details.isFinishing());
        assertEquals("订单不存在", post("GetMallOrderDetail", "userid", TestEnv.DEMO_USER, "orderId", pickup)
                .getString("result"));
        // The delivered order still answers with status 0, so the delete removed only the order it
        // was given.
        assertEquals(0, post("GetMallOrderDetail", "userid", TestEnv.DEMO_USER, "orderId", delivered)
                .getInt("status"));
    }

    /** Job 10: my shop wallets, one wallet's bills, and that shop's balance where I pay it. */
    @Test
    public void shopWalletsAndBills() throws Exception {
        // The 竹乡火锅 wallet is taken from the user's shop balance list; if that name appeared twice,
        // the last entry would be used.
        JSONObject wallet = null;
        JSONArray all = post("GetUserShopBalanceList", "userid", TestEnv.DEMO_USER).getJSONArray("result");
        for (int i = 0; i < all.length(); i++) {
            if ("竹乡火锅".equals(all.getJSONObject(i).getString("ShopName"))) {
                wallet = all.getJSONObject(i);
            }
        }
        // The balance is formatted with two decimals, which is how the wallet row and the pay
        // screen are expected to show it.
        String balance = String.format("%.2f", wallet.getDouble("Balance"));
        Activity wallets = open(ShopsBalanceListActivity.class, new Intent());
        tap(rowWith(wallets, "竹乡火锅\n余额: " + balance));
        Activity bills = TestEnv.open(TestEnv.nextStarted(wallets));
        // The newest bill on page one of that wallet's history must appear as a row of its title
        // and time.
        JSONObject newest = post("GetUserShopBalanceHistoryList", "userid", TestEnv.DEMO_USER,
                "userShopId", wallet.getString("UserShopId")).getJSONArray("result").getJSONObject(0);
        rowWith(bills, newest.getString("Title") + "\n" + newest.getString("CreateTime"));

        // PayOnlineActivity is opened directly with shopid 3002 and VIP discount extras, and its
        // shop wallet option must show the same balance.
        Activity payAtShop = open(PayOnlineActivity.class, new Intent().putExtra("shopid", "3002")
                .putExtra("isshowvipdiscount", "0").putExtra("vipdiscount", "10"));
        waitText(payAtShop, "商家钱包支付(余额：￥" + balance + ")");
    }

    // ---- helpers ----

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until a list row shows these lines, one after another, and returns the first such row. */
    private static View rowWith(Activity a, String lines) {
        // The wait only proves that such a row exists, so findRow is run again to return it from
        // the current tree.
        TestEnv.waitFor("a row with " + lines, () -> findRow(root(a), lines) != null);
        return findRow(root(a), lines);
    }

    /**
     * Searches depth first. A view that is not VISIBLE is skipped along with everything under it.
     * A direct child of a RecyclerView counts as a row and is returned only if its texts contain
     * lines. Any other group is searched child by child, so the first matching row in layout order
     * wins. The search never looks inside a row, so a list nested within a row is not reached.
     */
    private static View findRow(View v, String lines) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getParent() instanceof RecyclerView) {
            return TestEnv.texts(v).contains(lines) ? v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findRow(((ViewGroup) v).getChildAt(i), lines);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks, then lets the main looper run (ButterKnife re-enables clicks on the next message). */
    private static void tap(View v) {
        // performClick returns false when the view has no click listener, so tapping a view that
        // reacts to nothing fails the test here.
        assertTrue("click handled", v.performClick());
        idle();
    }

    /** Waits for a dialog showing this text, and returns its window's views. */
    private static View waitDialog(String text) {
        // The dialog that shows the text is assumed to be the latest one shown.
        TestEnv.dialogText(text);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The VIP order no longer exists on the server: the app cancelled it. */
    private static void assertCancelled(Integer orderId) throws Exception {
        // A null orderId means no order was placed at all.
        assertNotNull("an order was placed", orderId);
        // Asking to cancel again must answer 订单不存在, because the order is already gone.
        assertEquals("订单不存在", post("CancelUserVipOrder", "userid", TestEnv.DEMO_USER,
                "orderid", String.valueOf(orderId)).getString("result"));
    }

    /** A mall order of the demo user, left unpaid; returns its id. */
    private static String mallOrder(String productId, String priceId, String count, String type, String addressId)
            throws Exception {
        // addressId is sent as given, and myMallOrders passes it empty for the pickup and unpaid
        // orders. The server's orderId is returned as a string.
        return post("AddMallOrder", "userid", TestEnv.DEMO_USER, "productId", productId, "priceId", priceId,
                "buyCount", count, "takeDeliveryType", type, "addressId", addressId)
                .getJSONObject("result").getString("orderId");
    }

    /** A mall order of the demo user, paid from the wallet; returns its id. */
    private static String paidMallOrder(String productId, String priceId, String count, String type, String addressId)
            throws Exception {
        String id = mallOrder(productId, priceId, count, type, addressId);
        // The payment's reply is not checked here; the paid states are checked later through the
        // rows that myMallOrders expects.
        post("PayMallOrder", "userid", TestEnv.DEMO_USER, "orderId", id, "payType", "3");
        return id;
    }

    /** The demo user's record as the server has it now (balance, score, ...). */
    private static JSONObject userInfo() throws Exception {
        return post("GetUserInfo", "userid", TestEnv.DEMO_USER).getJSONObject("result");
    }
}
