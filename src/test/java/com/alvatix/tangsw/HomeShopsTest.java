/*
 * Drives the home tab and shop screens under Robolectric with the demo account, checking what each
 * screen shows and which screen a tap starts, with which extras. Each test opens a screen and
 * waits for its server data by laying the screen out at a tall height until a text or a row count
 * appears. Taps go through tap, which drops earlier starts so the returned Intent belongs to that
 * click. Filter bars go through pick, which runs the picker screen and hands its result back
 * through receiveResult, because Robolectric does not route results between activities. setUp runs
 * before every test and fixes the login and the location that the distance-sorted lists start
 * from.
 */
package com.alvatix.tangsw;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatix.tangsw.activity.home.BusinessDetailActivity;
import com.alvatix.tangsw.activity.home.DayActivityActivity;
import com.alvatix.tangsw.activity.home.ProductDetailActivity;
import com.alvatix.tangsw.activity.home.TravelInformationActivity;
import com.alvatix.tangsw.activity.home.service.LifeServiceActivity;
import com.alvatix.tangsw.activity.home.service.LifeServiceDetailActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.activity.mine.setting.Setting4Activity;
import com.alvatix.tangsw.activity.home.HomeSeacherActivity;
import com.alvatix.tangsw.activity.home.NearProductActivity;
import com.alvatix.tangsw.activity.home.ProductListActivity;
import com.alvatix.tangsw.activity.home.TakeOutActivity;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.yanzhenjie.permission.PermissionActivity;
import com.youth.banner.Banner;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.alvatix.tangsw.TestEnv.icon;
import static com.alvatix.tangsw.TestEnv.idle;
import static com.alvatix.tangsw.TestEnv.layout;
import static com.alvatix.tangsw.TestEnv.open;
import static com.alvatix.tangsw.TestEnv.tappable;
import static com.alvatix.tangsw.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home page and shops: the home tab, search, category lists, shop and product pages, favourites, sharing. */
@RunWith(RobolectricTestRunner.class)
public class HomeShopsTest {

    /** A screen height that lays out every row of the longest list. */
    private static final int TALL = 12000;

    /**
     * Runs before each test. It logs in the demo user, grants both location permissions so no
     * screen stops to ask for them, and saves a latitude and longitude, giving the nearest-shop
     * lists a fixed origin.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.loginDemo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The stored location: 老街小吃 in 孝丰镇.
        MySharedPreference.save("latitude", "30.5483", RuntimeEnvironment.getApplication());
        MySharedPreference.save("longitude", "119.5361", RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeTabShowsBannerCategoriesAndNearestShops() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Waiting for the nearest shop's name means the shop list has loaded before the list
        // columns are read.
        waitShown(root, "老街小吃");
        assertNotNull(TestEnv.findText(root, "美食"));
        assertNotNull(TestEnv.findText(root, "双人竹笋火锅套餐"));
        RecyclerView rv = main.findViewById(R.id.rv);
        List<String> names = column(rv, R.id.name);
        List<String> dist = column(rv, R.id.address);
        assertEquals("老街小吃", names.get(0));
        // Distances are compared in kilometres through km, so "850m" (0.85) sorts before "1.2km"
        // (1.2). Each neighbouring pair must not decrease, which means the list is sorted nearest
        // first.
        for (int i = 1; i < dist.size(); i++) {
            assertTrue(dist + " sorted", km(dist.get(i - 1)) <= km(dist.get(i)));
        }

        Banner banner = main.findViewById(R.id.banner);
        // The banner's first child is its pager, as the cast in the web-page test also shows; that
        // pager's first child is tapped as a banner page, and the page must open the linked shop.
        Intent shop = tap(main, ((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals(BusinessDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3002", shop.getStringExtra("shopid"));
        // The category tile must start the category list and pass its shop type as a string extra,
        // "2" for this one.
        Intent list = tap(main, tappable(TestEnv.findText(root, "美食")));
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("shoptype"));
    }

    @Test
    public void searchShowsMatchingShopsOnly() {
        Activity search = open(HomeSeacherActivity.class, new Intent());
        View root = search.getWindow().getDecorView();
        waitShown(root, "大竹海");
        // The box is still empty here. If that submit started a screen, nextStarted below would
        // return it and the searchkey check would fail.
        search.findViewById(R.id.tv_seacher).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        EditText box = search.findViewById(R.id.ed_seacher);
        box.setText("火锅");
        // Both halves of the Enter key are sent, because a key listener may act on either one. The
        // assertNull below then checks that the pair started only one results screen.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent found = TestEnv.nextStarted(search);
        assertEquals("火锅", found.getStringExtra("searchkey"));
        assertNull("one results screen", shadowOf(search).getNextStartedActivity());

        Activity results = TestEnv.open(found);
        RecyclerView rv = results.findViewById(R.id.rv);
        waitShown(results.getWindow().getDecorView(), "竹乡火锅");
        // Only the shop matching the key may be listed, and a sort picked afterwards must not
        // bring back the other shops.
        assertEquals(List.of("竹乡火锅"), column(rv, R.id.name));
        // A sort picked on the results keeps the matches.
        pick(results, results.findViewById(R.id.seq), "好评优先");
        assertEquals(List.of("竹乡火锅"), column(rv, R.id.name));
    }

    @Test
    public void categoryListFiltersSortsAndPages() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitShown(main.getWindow().getDecorView(), "美食");
        Activity list = TestEnv.open(tap(main, tappable(TestEnv.findText(main.getWindow().getDecorView(), "美食"))));
        View root = list.getWindow().getDecorView();
        RecyclerView rv = list.findViewById(R.id.rv);
        // 11 food shops: the second page comes in when the list's end shows.
        TestEnv.waitFor("both pages", () -> {
            layout(root, TALL);
            return column(rv, R.id.name).size() == 11;
        });
        // This category's banner pager holds a single page view.
        assertEquals(1, ((ViewGroup) ((Banner) list.findViewById(R.id.banner)).getChildAt(0)).getChildCount());

        // A category switch narrows the list to one shop. Switching back to food restores the list
        // before the sort and type filters are stacked on top of it.
        pick(list, list.findViewById(R.id.food), "休闲娱乐");
        assertEquals(List.of("欢乐KTV"), column(rv, R.id.name));
        pick(list, list.findViewById(R.id.food), "美食");
        pick(list, list.findViewById(R.id.seq), "好评优先");
        assertEquals(List.of("竹乡火锅", "老街小吃"), column(rv, R.id.name).subList(0, 2));
        pick(list, list.findViewById(R.id.type), "小吃快餐");
        assertEquals("老街小吃", column(rv, R.id.name).get(0));
        assertTrue(!column(rv, R.id.name).contains("竹乡火锅"));
        // The location picker takes two taps, a town and then a market in it, and the bar then
        // shows the market's name.
        pick(list, list.findViewById(R.id.location), "孝丰镇", "孝丰老街");
        assertEquals(List.of("老街小吃"), column(rv, R.id.name));
        assertEquals("孝丰老街", ((TextView) list.findViewById(R.id.market)).getText().toString());
    }

    @Test
    public void nearestShopsListAllShopsByDistance() {
        Activity near = open(NearProductActivity.class, new Intent());
        View root = near.getWindow().getDecorView();
        RecyclerView rv = near.findViewById(R.id.rv);
        // The wait loads every page. It needs more than 10 laid-out rows, and every adapter item
        // must have a laid-out row, which the TALL height allows.
        TestEnv.waitFor("every page", () -> {
            layout(root, TALL);
            int rows = column(rv, R.id.name).size();
            return rows > 10 && rows == rv.getAdapter().getItemCount();
        });
        List<String> names = column(rv, R.id.name);
        List<String> dist = column(rv, R.id.address);
        assertEquals("老街小吃", names.get(0));
        for (int i = 1; i < dist.size(); i++) {
            assertTrue(dist + " sorted", km(dist.get(i - 1)) <= km(dist.get(i)));
        }
        // Rows of different shops start different screens: the takeaway shop's row opens
        // TakeOutActivity and the ordinary shop's row opens the shop detail.
        assertEquals(TakeOutActivity.class.getName(),
                tap(near, row(rv, "竹林外卖")).getComponent().getClassName());
        assertEquals(BusinessDetailActivity.class.getName(),
                tap(near, row(rv, "老街小吃")).getComponent().getClassName());
    }

    @Test
    public void shopPageShowsInfoFirstProductsAndAllProducts() {
        Activity shop = open(BusinessDetailActivity.class, new Intent().putExtra("shopid", "3005"));
        View root = shop.getWindow().getDecorView();
        waitShown(root, "竹林外卖");
        assertEquals("递铺街道浦源大道9号", text(shop, R.id.addressdetail));
        assertEquals("4.5分", text(shop, R.id.level));
        // The shop page's own list stops at its first three products. lay_more must be visible
        // because this shop has a fourth product, which shows on the all-products screen.
        TestEnv.waitFor("first products", () -> {
            layout(root, TALL);
            return column(shop.findViewById(R.id.rv), R.id.name).size() == 3;
        });
        assertEquals(View.VISIBLE, shop.findViewById(R.id.lay_more).getVisibility());

        Activity goods = TestEnv.open(tap(shop, shop.findViewById(R.id.lay_more)));
        RecyclerView rv = goods.findViewById(R.id.rv);
        waitShown(goods.getWindow().getDecorView(), "柠檬茶");
        assertEquals(List.of("红烧肉饭", "青椒肉丝饭", "酸辣粉", "柠檬茶"), column(rv, R.id.name));
        // Child 3 is the fourth row, the last product, and its id must go out as the productid
        // extra.
        Intent product = tap(goods, rv.getChildAt(3));
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2010", product.getStringExtra("productid"));
    }

    @Test
    public void productPageShowsSizesAndReviews() {
        Activity dress = open(ProductDetailActivity.class, new Intent().putExtra("productid", "2012"));
        View root = dress.getWindow().getDecorView();
        waitShown(root, "碎花连衣裙");
        assertEquals("￥199.00", text(dress, R.id.fee));
        // The buy button opens a popup of price options. Picking one fills the "selected" line and
        // changes the price from 199.00 to 209.00, and the pay button then carries that option's
        // priceid.
        dress.findViewById(R.id.bt_pay).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitShown(pop, "蓝色#M");
        tappable(TestEnv.findText(pop, "蓝色#M")).performClick();
        waitShown(pop, "已选：蓝色#M;");
        assertEquals("￥209.00", ((TextView) pop.findViewById(R.id.tv_productFee)).getText().toString());
        Intent order = tap(dress, pop.findViewById(R.id.bt_pay));
        assertEquals("93", order.getStringExtra("priceid"));

        // A second product with reviews is used here. Its page shows the review count, and tapping
        // the assess area opens the full list together with the shop's rating.
        Activity pot = open(ProductDetailActivity.class, new Intent().putExtra("productid", "2003"));
        waitShown(pot.getWindow().getDecorView(), "2条评论");
        Activity reviews = TestEnv.open(tap(pot, pot.findViewById(R.id.assess)));
        View list = reviews.getWindow().getDecorView();
        waitShown(list, "锅底很鲜，竹笋很嫩，下次还来。");
        assertNotNull(TestEnv.findText(list, "分量足，服务热情。"));
        assertEquals("4.5分", text(reviews, R.id.tv_level));
    }

    @Test
    public void favouriteShopAndProductToggleAndNeedLogin() {
        // The same toggle check runs on a shop page and on a product page. Both screens use the
        // iv_r star.
        toggleFavourite(BusinessDetailActivity.class, new Intent().putExtra("shopid", "3004"), "欢乐KTV");
        toggleFavourite(ProductDetailActivity.class, new Intent().putExtra("productid", "2006"), "中包欢唱3小时");

        // Once the saved userid is cleared, tapping the star must start the login screen instead
        // of toggling the favourite.
        MySharedPreference.save("userid", "", RuntimeEnvironment.getApplication());
        Activity shop = open(BusinessDetailActivity.class, new Intent().putExtra("shopid", "3004"));
        waitShown(shop.getWindow().getDecorView(), "欢乐KTV");
        assertEquals(LoginActivity.class.getName(),
                tap(shop, shop.findViewById(R.id.iv_r)).getComponent().getClassName());
    }

    @Test
    public void callMerchantAndNavigateToShop() {
        Activity shop = open(BusinessDetailActivity.class, new Intent().putExtra("shopid", "3002"));
        waitShown(shop.getWindow().getDecorView(), "竹乡火锅");
        // The call row opens a confirm popup showing the shop's number. Its dial button starts
        // ACTION_DIAL with a tel: URI, which does not need the call permission.
        shop.findViewById(R.id.lay_call).performClick();
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("0572-5203002", ((TextView) confirm.findViewById(R.id.app_tv_text)).getText().toString());
        Intent dial = tap(shop, TestEnv.findText(confirm, "呼叫"));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0572-5203002", dial.getDataString());

        // The Baidu Maps app, and the web page when it is not there.
        Intent app = tap(shop, shop.findViewById(R.id.ll_address));
        assertEquals("com.baidu.BaiduMap", app.getPackage());
        assertTrue(app.getDataString(), app.getDataString().contains("destination=latlng:30.6321,119.6792"));
        // This registers a browser activity for http VIEW intents and then turns on activity
        // checking, so a start with no matching activity throws. The map-app intent now fails, and
        // the tap must fall back to the web direction page.
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        pm.addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = tap(shop, shop.findViewById(R.id.ll_address));
        assertTrue(page.getDataString(), page.getDataString().startsWith("http://api.map.baidu.com/direction?"));

        // Under the same setup the service detail page only shows a toast instead of opening the
        // web page.
        Activity service = open(LifeServiceDetailActivity.class, new Intent().putExtra("shopid", "3013"));
        waitShown(service.getWindow().getDecorView(), "好帮手家政");
        service.findViewById(R.id.ll_address).performClick();
        assertEquals("请先下载百度地图", ShadowToast.getTextOfLatestToast());

        // Amap once it is installed; with Baidu Maps as well, the user chooses.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // Installing just the package info makes the app see the map app. Because checking is off
        // again, the start goes through without a registered activity.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        pm.installPackage(amap);
        Intent route = tap(shop, shop.findViewById(R.id.ll_address));
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/"));
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // With both map packages installed, the tap shows a chooser popup instead of starting a
        // screen, and its lay1 entry picks the first app.
        pm.installPackage(baidu);
        shop.findViewById(R.id.ll_address).performClick();
        Intent chosen = tap(shop, TestEnv.popup().findViewById(R.id.lay1));
        assertEquals("com.autonavi.minimap", chosen.getPackage());
    }

    @Test
    public void shareShopProductAndDealPage() {
        Activity shop = open(BusinessDetailActivity.class, new Intent().putExtra("shopid", "3002"));
        waitShown(shop.getWindow().getDecorView(), "竹乡火锅");
        // No messaging app is installed here, so each share ends in the app's not-installed toast.
        // The one exception is the permission screen that the weibo target starts.
        share(shop, R.id.app_share_wechat);
        TestEnv.waitToast("您尚未安装微信，请安装之后再分享！");
        // Weibo first asks for the phone-state permission.
        share(shop, R.id.app_share_weibo);
        assertEquals(PermissionActivity.class.getName(), TestEnv.nextStarted(shop).getComponent().getClassName());

        Activity product = open(ProductDetailActivity.class, new Intent().putExtra("productid", "2003"));
        waitShown(product.getWindow().getDecorView(), "双人竹笋火锅套餐");
        share(product, R.id.app_share_qq);
        TestEnv.waitToast("未安装QQ，无法分享");

        Activity deals = open(DayActivityActivity.class, new Intent());
        waitShown(deals.getWindow().getDecorView(), "双人竹笋火锅套餐");
        share(deals, R.id.app_share_moments);
        TestEnv.waitToast("您尚未安装微信，请安装之后再分享！");
    }

    @Test
    public void partnerZoneFiltersByCategoryPanel() {
        Activity deals = open(DayActivityActivity.class, new Intent());
        View root = deals.getWindow().getDecorView();
        RecyclerView rv = deals.findViewById(R.id.rv);
        // 11 deals: the second page comes in when the list's end shows, and the first page stays.
        TestEnv.waitFor("both pages", () -> {
            layout(root, TALL);
            return column(rv, R.id.tv_name).size() == 11;
        });
        // Deals from both pages must be present, which shows the second page was added to the
        // first and did not replace it.
        assertTrue(column(rv, R.id.tv_name).containsAll(List.of("少儿美术体验课", "竹躺椅")));
        // The right title icon opens the category panel. Its first entry is the "all" choice, and
        // the categories load into it from the server.
        deals.findViewById(R.id.iv_r).performClick();
        RecyclerView panel = deals.findViewById(R.id.rv11);
        TestEnv.waitFor("the categories", () -> {
            layout(root, TALL);
            return column(panel, R.id.tv).contains("美食");
        });
        assertEquals("全部", column(panel, R.id.tv).get(0));
        tappable(TestEnv.findText(panel, "美食")).performClick();
        TestEnv.waitFor("food deals", () -> {
            layout(root, TALL);
            return column(rv, R.id.tv_name).equals(List.of("双人竹笋火锅套餐", "100元代金券"));
        });
        // Row 1 is the second food deal. Its lay view must start the product page with from set to
        // 1, since getIntExtra would give the default 0 if the extra were missing.
        Intent product = tap(deals, rv.getChildAt(1).findViewById(R.id.lay));
        assertEquals("2005", product.getStringExtra("productid"));
        assertEquals(1, product.getIntExtra("from", 0));
    }

    @Test
    public void travelProductsByTab() {
        Activity travel = open(TravelInformationActivity.class, new Intent().putExtra("shoptype", "7"));
        View root = travel.getWindow().getDecorView();
        RecyclerView rv = travel.findViewById(R.id.rv);
        waitShown(root, "云南6日游");
        assertEquals(List.of("云南6日游"), column(rv, R.id.tv_name));
        // Tapping the ticket tab reloads the list with that tab's products only, and the price
        // range shows as a single fee line.
        tappable(TestEnv.findText(root, "活动票")).performClick();
        TestEnv.waitFor("ticket products", () -> {
            layout(root, TALL);
            return column(rv, R.id.tv_name).equals(List.of("大竹海景区门票"));
        });
        assertEquals(List.of("￥30.00-60.00"), column(rv, R.id.tv_fee));
        Intent product = tap(travel, rv.getChildAt(1).findViewById(R.id.lay));
        assertEquals("2016", product.getStringExtra("productid"));
    }

    @Test
    public void lifeServicesFromTabToProvider() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the main screen the life-service button must show the service categories without
        // starting a screen. The services screen is then opened directly with shop type 12.
        main.findViewById(R.id.tv_life_service).performClick();
        waitShown(main.getWindow().getDecorView(), "维修服务");

        Activity services = open(LifeServiceActivity.class, new Intent().putExtra("shoptype", "12"));
        View root = services.getWindow().getDecorView();
        waitShown(root, "家政服务");
        Activity list = TestEnv.open(tap(services, tappable(TestEnv.findText(root, "家政服务"))));
        View listRoot = list.getWindow().getDecorView();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitShown(listRoot, "好帮手家政");
        assertEquals(List.of("好帮手家政"), column(rv, R.id.tv_name));
        // The detail intent is taken before the type filter empties the list, because no row
        // remains to tap afterwards. It is opened later.
        Intent detail = tap(list, rv.getChildAt(0));
        pick(list, list.findViewById(R.id.type), "月嫂");
        assertEquals(List.of(), column(rv, R.id.tv_name));

        Activity shop = TestEnv.open(detail);
        waitShown(shop.getWindow().getDecorView(), "好帮手家政");
        assertEquals("递铺街道昌硕广场", text(shop, R.id.address));
        assertEquals("递铺街道百汇大厦5楼", text(shop, R.id.addressdetail));
    }

    @Test
    public void webPageFromBannerAndPlainTextPage() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitShown(main.getWindow().getDecorView(), "老街小吃");
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // This jumps to banner item 2 without animation and lays out again. The page on screen is
        // the child whose left edge equals the pager's scroll offset, because ViewPager's child
        // order does not follow item order.
        pager.setCurrentItem(2, false);
        layout(main.getWindow().getDecorView(), TALL);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        Intent web = tap(main, page);
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/page/usehelp"));
        Activity webScreen = TestEnv.open(web);
        // The web screen must load exactly the URL the banner passed in.
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) webScreen.findViewById(R.id.web_view)).getLastLoadedUrl());

        Activity about = open(Setting4Activity.class, new Intent());
        // The rl_3 row of the settings screen opens a plain-text page, and both its title and its
        // body text are checked.
        Activity text = TestEnv.open(tap(about, about.findViewById(R.id.rl_3)));
        View root = text.getWindow().getDecorView();
        assertNotNull(TestEnv.findText(root, "隐私声明"));
        assertTrue(text(text, R.id.tv_content).startsWith("隐私申明"));
    }

    /**
     * This toggles the star on a page and checks that the server kept the change. The expected
     * icon is worked out from the current one (plain to filled, or filled to plain), so the check
     * passes whichever state the server starts in. The final tap puts the original state back, so
     * the next run finds the same state.
     */
    private void toggleFavourite(Class<? extends Activity> screen, Intent intent, String name) {
        Activity a = open(screen, intent);
        waitShown(a.getWindow().getDecorView(), name);
        ImageView star = a.findViewById(R.id.iv_r);
        int before = icon(star);
        int after = before == R.mipmap.icon_sc ? R.mipmap.icon_sc_xz : R.mipmap.icon_sc;
        star.performClick();
        TestEnv.waitFor("the icon to turn", () -> icon(star) == after);
        // The server kept it: the page opened again shows the new state; a second tap puts it back.
        Activity again = open(screen, intent);
        ImageView star2 = again.findViewById(R.id.iv_r);
        TestEnv.waitFor("the kept state", () -> TestEnv.findText(again.getWindow().getDecorView(), name) != null
                && icon(star2) == after);
        star2.performClick();
        TestEnv.waitFor("the icon to turn back", () -> icon(star2) == before);
    }

    // ---- helpers ----

    /** Opens the share sheet of the screen and picks a target. */
    private static void share(Activity a, int target) {
        // idle settles pending main-looper work before the share icon is tapped and again after
        // the target is picked, so the toast or start that the pick causes has been posted before
        // callers check for it.
        idle();
        a.findViewById(R.id.iv_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(target).performClick();
        idle();
    }

    /** Taps a filter bar, picks the rows with these texts on the picker screen, and hands its answer back. */
    private static void pick(Activity from, View bar, String... choices) {
        // A next page that the last layout asked for lands first, so it can't replace the pick's rows.
        TestEnv.quiet();
        Intent picker = tap(from, bar);
        Activity p = TestEnv.open(picker);
        View root = p.getWindow().getDecorView();
        // Each choice waits for its own row and lays out again after the tap, because one tap can
        // load the next level: the location picker lists markets only after a town is picked.
        for (String c : choices) {
            waitShown(root, c);
            tappable(TestEnv.findText(root, c)).performClick();
            layout(root, TALL);
        }
        // The picker must finish itself after the last choice. Its result code and data are then
        // handed to the list screen by hand.
        assertTrue(p.isFinishing());
        shadowOf(from).receiveResult(picker, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // The list asks again; its progress dialog closes with the reply.
        TestEnv.quiet();
        layout(from.getWindow().getDecorView(), TALL);
    }

    /** The row of the list that shows this name. */
    private static View row(RecyclerView rv, String name) {
        // This matches rows on their name text and returns the row's lay view, which is the part
        // that takes the click. A missing name fails the test instead of returning null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.name);
            if (t != null && name.contentEquals(t.getText())) {
                return rv.getChildAt(i).findViewById(R.id.lay);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Lays the screen out tall enough for every row, and waits until this text shows. */
    private static void waitShown(View root, String text) {
        TestEnv.waitFor(text, () -> {
            layout(root, TALL);
            return TestEnv.findText(root, text) != null;
        });
    }

    /** The text of this view id in every laid-out row of the list (header excluded). */
    private static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView t = row.findViewById(id);
            // Rows that contain a banner are skipped, so a header row never counts even if it has
            // a view with this id. Only children that are laid out are read, which is why callers
            // lay out at TALL first.
            if (t != null && row.findViewById(R.id.banner) == null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static double km(String d) {
        // This parses a distance label: "1.2km" gives 1.2, and "850m" gives 850 / 1000 = 0.85. The
        // km case is checked first because "km" also ends in "m".
        return d.endsWith("km") ? Double.parseDouble(d.replace("km", "")) : Double.parseDouble(d.replace("m", "")) / 1000;
    }

    /** Taps the view and returns the screen it starts (earlier starts are dropped). */
    private static Intent tap(Activity from, View view) {
        // This settles pending work and then empties the started-activity queue. The intent
        // returned is then the one this click starts, not one left over from page loading.
        idle();
        // getNextStartedActivity removes each entry as it returns it, so looping until null drops
        // every earlier start.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop
        }
        view.performClick();
        return TestEnv.nextStarted(from);
    }
}
