/*
 * End-to-end checks of the buying screens against the server reached through TestEnv. Each test
 * logs in, opens screens from the intents the previous screen started, and checks both the
 * screen's figures and the server's state. Wallet payments are checked by reading balance() before
 * and after, and orders through direct server calls, so tests share the demo user's account state;
 * where a test relies on a cart, it empties it first. Pacing is by waitFor, see and waitToast
 * rather than fixed sleeps.
 */
package com.alvatix.tangsw;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.activity.home.BusinessDetailActivity;
import com.alvatix.tangsw.activity.home.GroupActivity;
import com.alvatix.tangsw.activity.home.ProductDetailActivity;
import com.alvatix.tangsw.activity.home.TakeOutActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity;
import com.alvatix.tangsw.activity.mine.order.OrderXiangQActivity1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alvatix.tangsw.TestEnv.app;
import static com.alvatix.tangsw.TestEnv.balance;
import static com.alvatix.tangsw.TestEnv.call;
import static com.alvatix.tangsw.TestEnv.click;
import static com.alvatix.tangsw.TestEnv.findText;
import static com.alvatix.tangsw.TestEnv.layout;
import static com.alvatix.tangsw.TestEnv.nextStarted;
import static com.alvatix.tangsw.TestEnv.open;
import static com.alvatix.tangsw.TestEnv.popup;
import static com.alvatix.tangsw.TestEnv.quiet;
import static com.alvatix.tangsw.TestEnv.rowOf;
import static com.alvatix.tangsw.TestEnv.tappable;
import static com.alvatix.tangsw.TestEnv.text;
import static com.alvatix.tangsw.TestEnv.waitFor;
import static com.alvatix.tangsw.TestEnv.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Buying at shops: products, rooms, tickets, goods, bills, takeout and group-buy deals. */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    /**
     * The userid every direct server call in this class acts as.
     */
    private static final String DEMO = TestEnv.DEMO_USER;

    @Test
    public void buyVoucherPayingFromWallet() throws Exception {
        TestEnv.loginDemo();
        // The balance is read after login and before the purchase so the later comparison measures
        // this purchase alone.
        double before = balance();
        Activity place = buy("2005", "100元代金券");
        click(place, R.id.bt_jia);
        // Two vouchers after one tap on the plus button come to ￥160.00, so each costs 80.00, and
        // the wallet must drop by the same 160.
        assertEquals("￥160.00", text(place, R.id.tv_totalfee));
        click(place, R.id.btn_ok);
        Activity confirm = open(nextStarted(place));
        see(confirm, "x2");
        Activity done = payFromWallet(confirm);
        assertEquals("100元代金券", text(done, R.id.tv_product_name));
        // Only the length of the order number is checked, twelve characters, since its value
        // differs per order.
        assertEquals(12, text(done, R.id.tv_yuan_no).length());
        assertEquals(before - 160, balance(), 0.001);
    }

    @Test
    public void bookHotelRoom() throws Exception {
        TestEnv.loginDemo();
        Activity hotel = buy("2002", "标准双床房");
        click(hotel, R.id.btn_ok);
        waitToast("请选择入住时间");
        pickDate(hotel);
        // The wait covers the screen updating the fee after the date is picked; one room for one
        // night is 298.00.
        waitFor("the room fee", () -> text(hotel, R.id.tv_totalfee).endsWith("298.00"));
        click(hotel, R.id.bt_room_jia);
        click(hotel, R.id.bt_day_jia);
        // Two rooms for two nights: 298 × 2 × 2 = 1192.00, which the server's order must carry
        // too, with indays 2.
        assertEquals("￥1192.00", text(hotel, R.id.tv_totalfee));
        click(hotel, R.id.btn_ok);
        Intent toConfirm = nextStarted(hotel);
        Activity confirm = open(toConfirm);
        assertEquals("2天丨2间", text(confirm, R.id.tv_num));
        JSONObject order = order(toConfirm.getStringExtra("orderid"));
        assertEquals("1192.00", order.getString("totalfee"));
        assertEquals("2", order.getJSONArray("productlist").getJSONObject(0).getString("indays"));
    }

    @Test
    public void bookTravelTickets() throws Exception {
        TestEnv.loginDemo();
        Activity tickets = buy("2016", "大竹海景区门票");
        // One adult ticket is 60.00; the day plus button here adds a child ticket, raising the
        // total by 30.00 to 90.00, which the confirm screen lists as 大竹海景区门票(儿童票) x1.
        assertEquals("￥60.00", text(tickets, R.id.tv_totalfee));
        click(tickets, R.id.bt_day_jia);
        assertEquals("￥90.00", text(tickets, R.id.tv_totalfee));
        pickDate(tickets);
        click(tickets, R.id.btn_ok);
        Intent toConfirm = nextStarted(tickets);
        Activity confirm = open(toConfirm);
        assertEquals("大竹海景区门票(儿童票)", text(confirm, R.id.name2));
        assertEquals("x1", text(confirm, R.id.tv_num2));
        assertEquals("90.00", order(toConfirm.getStringExtra("orderid")).getString("totalfee"));
    }

    @Test
    public void orderGoodsForDelivery() throws Exception {
        TestEnv.loginDemo();
        Activity goods = buy("2019", "安吉白茶250g");
        quiet();
        click(goods, R.id.btn_ok);
        // The first confirm is refused until a delivery method is chosen; 送货上门 is picked by
        // clicking its row, the parent of the label, which fills in the receiver.
        waitToast("请选择送货方式");
        click(goods, R.id.lay_time);
        View choice = findText(popup(), "送货上门");
        ((View) choice.getParent()).performClick();
        assertEquals("王小明", text(goods, R.id.tv_name));
        click(goods, R.id.bt_jia);
        // Two items plus the 8.00 freight the confirm screen shows make 604.00; the order's
        // address must be the one the goods screen displayed.
        assertEquals("￥604.00", text(goods, R.id.tv_totalfee));
        click(goods, R.id.btn_ok);
        Intent toConfirm = nextStarted(goods);
        Activity confirm = open(toConfirm);
        assertEquals("运费：￥8.00", text(confirm, R.id.tv_freight));
        JSONObject order = order(toConfirm.getStringExtra("orderid"));
        assertEquals("604.00", order.getString("totalfee"));
        assertEquals(text(goods, R.id.tv_address), order.getString("address"));
    }

    @Test
    public void payUnpaidOrdersFromMyOrders() throws Exception {
        TestEnv.loginDemo();
        // The general order is created straight on the server, so the order detail screen is
        // reached without buying through the UI.
        String general = call("AddGeneralOrder", "userid", DEMO, "productid", "2006", "bookcount", "1", "terminal", "2")
                .getString("result");
        double before = balance();
        Activity detail = open(new Intent(app(), OrderXiangQActivity.class).putExtra("orderid", general)
                .putExtra("isJF", "2"));
        see(detail, "中包欢唱3小时");
        click(detail, R.id.tv_pay);
        Activity confirm = open(nextStarted(detail));
        assertEquals("￥168.00", text(confirm, R.id.tv_totalfee));
        Activity done = payFromWallet(confirm);
        assertEquals("中包欢唱3小时", text(done, R.id.tv_product_name));
        assertEquals(before - 168, balance(), 0.001);

        // A second, takeout order of two of product 2011 goes through its own detail screen and
        // the rl_zhifubao row.
        String takeout = takeoutOrder("3006", "2011", 2);
        Activity detail1 = open(new Intent(app(), OrderXiangQActivity1.class).putExtra("orderid", takeout));
        see(detail1, "立即支付");
        click(detail1, R.id.tv_pay);
        Activity confirm1 = open(nextStarted(detail1));
        assertEquals("￥26.00", text(confirm1, R.id.tv_totalfee));
        click(confirm1, R.id.rl_zhifubao);
        click(confirm1, R.id.btn_ok);
        // That payment ends in 支付失败 here, and the test expects the order's orderstatus to be "0"
        // afterwards.
        waitToast("支付失败");
        assertEquals("0", call("GetUserTakeOutOrderInfo", "userid", DEMO, "orderid", takeout).getJSONObject("result")
                .getString("orderstatus"));
    }

    @Test
    public void payBillOnlineWithVipDiscount() throws Exception {
        // A different account logs in through the login screen before the shop page with the VIP
        // discount line is opened.
        TestEnv.server();
        Activity login = open(new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000004");
        ((EditText) login.findViewById(R.id.ed_pass)).setText("123456");
        click(login, R.id.iv_privacy_user);
        click(login, R.id.bt_login);
        waitFor("login", login::isFinishing);
        Activity shop = open(new Intent(app(), BusinessDetailActivity.class).putExtra("shopid", "3002"));
        see(shop, "（VIP在线买单享受8.8折优惠）");
        click(shop, R.id.lay_pay);
        Activity bill = open(nextStarted(shop));
        quiet();
        click(bill, R.id.btn_ok);
        waitToast("请输入消费金额");
        // After the rl_zhifubao row is chosen, a lone '.' is entered before the real amount, so
        // the fee fields first meet text that is not a number.
        click(bill, R.id.rl_zhifubao);
        ((EditText) bill.findViewById(R.id.et_fee)).setText(".");
        ((EditText) bill.findViewById(R.id.et_fee)).setText("100");
        ((EditText) bill.findViewById(R.id.et_fee2)).setText("20");
        assertEquals("享8.8折优惠", text(bill, R.id.tv_zhe));
        // Of the 100 spent, the 20 in et_fee2 is left out of the discount: 80 × 0.88 = 70.40, plus
        // 20 gives 90.40, and the discount is 80 − 70.40 = 9.60.
        assertEquals("￥90.40", text(bill, R.id.tv_fee));
        assertEquals("￥9.60", text(bill, R.id.tv_discountfee));
        click(bill, R.id.btn_ok);
        waitToast("支付失败");
    }

    @Test
    public void orderTakeoutWithCart() throws Exception {
        TestEnv.loginDemo();
        // The cart is emptied on the server first so earlier runs leave no lines behind and the
        // totals below start from zero.
        emptyCart("3005");
        double before = balance();
        Activity shop = open(new Intent(app(), TakeOutActivity.class).putExtra("shopid", "3005"));
        see(shop, "红烧肉饭");
        // Each 红烧肉饭 adds 18.00 to the bar: 21.00 for one, 39.00 for two, 57.00 for three.
        cart(shop, () -> rowOf(laidOut(shop), "红烧肉饭").findViewById(R.id.iv_jia).performClick(), "21.00");
        click(shop, R.id.bt_pay);
        assertNull("below the minimum order", shadowOf(shop).peekNextStartedActivity());
        cart(shop, () -> rowOf(laidOut(shop), "红烧肉饭").findViewById(R.id.iv_jia).performClick(), "39.00");
        cart(shop, () -> rowOf(laidOut(shop), "红烧肉饭").findViewById(R.id.iv_jian).performClick(), "21.00");
        click(shop, R.id.rl_che);
        // The cart popup's own plus and minus buttons must move the same total as the list rows.
        View pop = popup();
        cart(shop, () -> pop.findViewById(R.id.bt_jia).performClick(), "39.00");
        cart(shop, () -> pop.findViewById(R.id.bt_jia).performClick(), "57.00");
        cart(shop, () -> pop.findViewById(R.id.bt_jian).performClick(), "39.00");
        click(shop, R.id.bt_pay);
        Activity order = open(nextStarted(shop));
        see(order, "￥39.00");
        see(order, "王小明");
        click(order, R.id.btn_ok);
        Activity confirm = open(nextStarted(order));
        Activity done = payFromWallet(confirm);
        assertEquals("红烧肉饭", text(done, R.id.tv_goods));
        // The wallet drops by the 39.00 shown, two portions.
        assertEquals(before - 39, balance(), 0.001);
    }

    @Test
    public void readTakeoutShopReviews() throws Exception {
        TestEnv.loginDemo();
        String orderid = takeoutOrder("3006", "2011", 2);
        call("UserOrderDoPay", "userid", DEMO, "orderid", orderid, "paytype", "3");
        // nanoTime makes the review text unique, so see finds this run's review and not one left
        // by an earlier run.
        String review = "奶茶温度刚好" + System.nanoTime();
        call("AddTakeOutOrderComment", "userid", DEMO, "orderid", orderid, "star", "3", "content", review);
        // The expected rating is read from the server after the review is added, so it already
        // counts this review.
        String stars = call("GetShopInfo", "userid", DEMO, "shopid", "3006").getJSONObject("result").getString("stars");
        Activity shop = open(new Intent(app(), TakeOutActivity.class).putExtra("shopid", "3006"));
        ((TabLayout) shop.findViewById(R.id.tablayout)).getTabAt(1).select();
        see(shop, review);
        // The shop shows the rating through Float, e.g. "4" becomes "4.0分" and "4.5" stays "4.5分".
        see(shop, Float.valueOf(stars) + "分");
    }

    @Test
    public void joinGroupBuyDeal() throws Exception {
        TestEnv.loginDemo();
        double before = balance();
        Activity list = open(new Intent(app(), GroupActivity.class));
        see(list, "竹筒饭双人餐");
        tappable(findText(laidOut(list), "竹筒饭双人餐")).performClick();
        Activity deal = open(nextStarted(list));
        see(deal, "竹乡火锅");
        click(deal, R.id.bt_pay);
        Activity indent = open(nextStarted(deal));
        click(indent, R.id.btn_pay);
        waitToast("请选择送货方式");
        click(indent, R.id.ll_delivery);
        // Confirming yes in the delivery popup chooses 自提.
        popup().findViewById(R.id.yes).performClick();
        assertEquals("自提", text(indent, R.id.tv_delivery));
        click(indent, R.id.btn_pay);
        Activity pay = open(nextStarted(indent));
        // Choosing ll_pay1 pays from the wallet, as the balance check at the end shows.
        click(pay, R.id.ll_pay1);
        click(pay, R.id.btn_pay);
        Activity done = open(nextStarted(pay));
        assertEquals("竹筒饭双人餐", text(done, R.id.tv_productName));
        assertEquals("49.00", text(done, R.id.tv_yuan_no2));
        assertEquals(before - 49, balance(), 0.001);
    }

    // ---- steps ----

    /** From the product's page, the buy button: returns the order screen it opens. */
    private static Activity buy(String productid, String name) {
        Activity detail = open(new Intent(app(), ProductDetailActivity.class).putExtra("productid", productid));
        see(detail, name);
        click(detail, R.id.bt_pay);
        // The order screen is whatever the product page starts, which differs by product: room,
        // ticket, goods or voucher.
        return open(nextStarted(detail));
    }

    /** On a checkout screen: picks the wallet, pays, and opens the result screen. */
    private static Activity payFromWallet(Activity confirm) {
        // The wallet row is chosen only after its label shows the balance, once the screen has
        // loaded it.
        waitFor("the wallet balance", () -> text(confirm, R.id.tv_bao).startsWith("钱包支付(余额：￥"));
        click(confirm, R.id.rl_qianbao);
        click(confirm, R.id.btn_ok);
        return open(nextStarted(confirm));
    }

    /** Confirms the date picker at the date it shows (today). */
    private static void pickDate(Activity a) {
        click(a, R.id.lay_time);
        findText(popup(), "确定").performClick();
        quiet();
    }

    /** One cart change, then waits for the cart bar to show the server's new total. */
    private static void cart(Activity shop, Runnable tap, String total) {
        tap.run();
        // The total is read from the bar that holds tv_heji, searching only that parent, so
        // another tv_fee elsewhere in the screen is not matched.
        TextView fee = ((View) shop.findViewById(R.id.tv_heji).getParent()).findViewById(R.id.tv_fee);
        waitFor("cart total " + total, () -> total.equals(fee.getText().toString()));
    }

    // ---- the screen ----

    private static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        // Laying the window out again before each search means views added since the last pass are
        // found.
        layout(root, 1920);
        return root;
    }

    private static void see(Activity a, String text) {
        // The lambda repeats layout and search on every check, so text that appears only after a
        // server answer is still found.
        waitFor(text, () -> findText(laidOut(a), text) != null);
    }

    // ---- the server, called directly to set up or check state ----

    private static JSONObject order(String orderid) throws Exception {
        // result holds the order, with totalfee, productlist and address as the tests read them.
        return call("GetUserOrderInfo", "userid", DEMO, "orderid", orderid).getJSONObject("result");
    }

    private static void emptyCart(String shopid) throws Exception {
        org.json.JSONArray lines = call("GetUserProductCart", "userid", DEMO, "shopid", shopid).getJSONArray("result");
        for (int i = 0; i < lines.length(); i++) {
            // Each line is reduced one unit per call until its bookcount reaches zero; a line with
            // bookcount 3 takes three calls.
            for (int n = lines.getJSONObject(i).getInt("bookcount"); n > 0; n--) {
                call("ReduceUserProductCartBookCount", "userid", DEMO,
                        "cartid", lines.getJSONObject(i).getString("cartid"));
            }
        }
    }

    /** An unpaid takeout order of n of one product, to the user's first address. */
    private static String takeoutOrder(String shopid, String productid, int n) throws Exception {
        // Emptying first makes the order hold exactly n of the product.
        emptyCart(shopid);
        for (int i = 0; i < n; i++) {
            call("AddUserProductCart", "userid", DEMO, "shopid", shopid, "productid", productid);
        }
        // The order goes to the first address on the first page GetUserAddress returns, so the
        // user must have one.
        String address = call("GetUserAddress", "userid", DEMO, "page", "1").getJSONArray("result").getJSONObject(0)
                .getString("addressid");
        // result holds the new order's id.
        return call("AddTakeOutOrder", "userid", DEMO, "shopid", shopid, "addressid", address, "terminal", "2")
                .getString("result");
    }
}
