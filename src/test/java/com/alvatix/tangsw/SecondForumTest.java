/*
 * Exercises the second-hand market, forum posts and message box through their screens, checking
 * server state through call. Tests log in either as the demo user or as a fresh user from
 * loginNewUser. Each screen is opened from the intent the previous one started. Pickers are
 * answered by pick and photo pickers by pickPhotos, both feeding results back with receiveResult,
 * since Robolectric does not. Titles carry System.nanoTime so one run's posts never match
 * another's, and favourites toggled on shared posts are toggled back. me reads the stored user id,
 * so it follows whichever login came last.
 */
package com.alvatix.tangsw;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.JuBaoActivity;
import com.alvatix.tangsw.activity.LuntanCommentActivity;
import com.alvatix.tangsw.activity.LuntanDetailActivity;
import com.alvatix.tangsw.activity.LuntanFatieActivity;
import com.alvatix.tangsw.activity.home.MessageListActivity;
import com.alvatix.tangsw.activity.home.secondhand.ChuIfmtionActivity;
import com.alvatix.tangsw.activity.home.secondhand.GouIfmtionActivity;
import com.alvatix.tangsw.activity.home.secondhand.SecondHandActivity;
import com.alvatix.tangsw.activity.home.secondhand.SecondHandDetailActivity;
import com.alvatix.tangsw.activity.home.secondhand.SecondHandListActivity;
import com.alvatix.tangsw.activity.home.secondhand.WantPayDetailActivity;
import com.alvatix.tangsw.activity.mine.MineRrSActivity;
import com.alvatix.tangsw.activity.mine.MineTieZActivity;
import com.alvatix.tangsw.utils.MySharedPreference;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.widget.MultiPickResultView;

import static com.alvatix.tangsw.TestEnv.app;
import static com.alvatix.tangsw.TestEnv.call;
import static com.alvatix.tangsw.TestEnv.fetch;
import static com.alvatix.tangsw.TestEnv.findText;
import static com.alvatix.tangsw.TestEnv.icon;
import static com.alvatix.tangsw.TestEnv.idle;
import static com.alvatix.tangsw.TestEnv.loginDemo;
import static com.alvatix.tangsw.TestEnv.loginNewUser;
import static com.alvatix.tangsw.TestEnv.nextStarted;
import static com.alvatix.tangsw.TestEnv.open;
import static com.alvatix.tangsw.TestEnv.rowOf;
import static com.alvatix.tangsw.TestEnv.texts;
import static com.alvatix.tangsw.TestEnv.type;
import static com.alvatix.tangsw.TestEnv.waitFor;
import static com.alvatix.tangsw.TestEnv.waitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Second-hand market, forum and messages, run from their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SecondForumTest {

    @Test
    public void secondHandCategories() throws Exception {
        loginDemo();
        // The main screen's second tab and SecondHandActivity list the same categories, and both
        // must pass the category id to the list: 家用电器 is "2" and 手机数码 is "1".
        MainActivity main = mainTab(R.id.tv_two);
        View root = main.getWindow().getDecorView();
        tapRow(root, "家用电器");
        Intent list = nextStarted(main);
        assertEquals(SecondHandListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("家用电器", list.getStringExtra("title"));
        assertEquals("2", list.getStringExtra("id"));

        SecondHandActivity market = open(new Intent(app(), SecondHandActivity.class));
        tapRow(market.getWindow().getDecorView(), "手机数码");
        assertEquals("1", nextStarted(market).getStringExtra("id"));
    }

    @Test
    public void wantedPostsFilteredByCategoryAndMarket() throws Exception {
        loginDemo();
        MainActivity main = mainTab(R.id.tv_two);
        // center_tv2 switches the second tab to its want-to-buy list, which is held in twoLay2.
        main.findViewById(R.id.center_tv2).performClick();
        View two = main.findViewById(R.id.twoLay2);
        // Between the two filters, the 华为 post left by the category filter must open
        // WantPayDetailActivity with id 7102.
        filterWanted(main, two, () -> {
            tapRow(two, "求购华为手机");
            Intent detail = nextStarted(main);
            assertEquals(WantPayDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("7102", detail.getStringExtra("id"));
        });

        // On the market screen the want-to-buy list is page 1 of the ViewPager, and the same
        // filters are checked with nothing run between them.
        SecondHandActivity market = open(new Intent(app(), SecondHandActivity.class));
        ((ViewPager) market.findViewById(R.id.viewpager)).setCurrentItem(1);
        filterWanted(market, page(market, 1), () -> { });
    }

    @Test
    public void itemsForSaleDetailFavouriteAndCall() throws Exception {
        loginDemo();
        SecondHandActivity market = open(new Intent(app(), SecondHandActivity.class));
        tapRow(market.getWindow().getDecorView(), "手机数码");
        SecondHandListActivity list = open(nextStarted(market));
        View root = list.getWindow().getDecorView();
        tapRow(root, "iPhone 12 128G 95新");
        // The detail intent is kept before filtering, so the item can still be opened after the
        // filters hide it.
        Intent detail = nextStarted(list);
        assertEquals("7001", detail.getStringExtra("id"));

        // The model filter keeps the iPhone 12 row. The price filter 500元以下 then drops it, because
        // the item costs ￥2800.00 on its detail page.
        list.findViewById(R.id.model).performClick();
        pick(list, "iPhone 12");
        waitFor("model filter", () -> findText(root, "苹果iPhone 12") != null);
        assertNotNull(findText(root, "iPhone 12 128G 95新"));
        list.findViewById(R.id.price).performClick();
        pick(list, "500元以下");
        waitFor("price filter", () -> findText(root, "iPhone 12 128G 95新") == null);

        SecondHandDetailActivity item = open(detail);
        View page = item.getWindow().getDecorView();
        waitFor("the item", () -> findText(page, "￥2800.00") != null);
        // The shown text is the failure message, so a missing field shows what was displayed.
        String shown = texts(page);
        assertTrue(shown, shown.contains("苹果") && shown.contains("递铺街道昌硕广场") && shown.contains("自用一年"));
        // The seller's phone 13800000001 must be the number offered and dialled.
        favouriteAndCall(item, detail, "13800000001");
    }

    @Test
    public void wantedPostDetail() throws Exception {
        loginDemo();
        // The wanted post is opened from page 1 of the market, and its page must show the range
        // ￥300-800 and the post's fields.
        SecondHandActivity market = open(new Intent(app(), SecondHandActivity.class));
        ((ViewPager) market.findViewById(R.id.viewpager)).setCurrentItem(1);
        tapRow(page(market, 1), "求购二手冰箱");
        Intent detail = nextStarted(market);
        WantPayDetailActivity post = open(detail);
        View page = post.getWindow().getDecorView();
        waitFor("the post", () -> findText(page, "￥300-800") != null);
        String shown = texts(page);
        assertTrue(shown, shown.contains("求购详情") && shown.contains("求购二手冰箱")
                && shown.contains("递铺街道昌硕广场") && shown.contains("双门即可，能正常使用。"));
        favouriteAndCall(post, detail, "13800000003");
    }

    @Test
    public void postForSaleWithPhotosAndWantToBuy() throws Exception {
        loginNewUser();
        // The camera and storage grants let the form start its photo picker.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SecondHandActivity market = open(new Intent(app(), SecondHandActivity.class));
        market.findViewById(R.id.iv_add).performClick();
        tapPopup("我要出售");
        ChuIfmtionActivity sale = open(nextStarted(market));
        assertNotNull(findText(sale.getWindow().getDecorView(), "出售信息"));
        // Publishing is refused field by field. With nothing typed, the description is asked for
        // first; once title, description, price and phone are typed, the category is asked for
        // next.
        sale.findViewById(R.id.tv_r).performClick();
        waitToast("请输入宝贝描述");
        // nanoTime makes the title unique, so the row found later is this run's post.
        String title = "二手电动车" + System.nanoTime();
        type(sale, R.id.title, title);
        type(sale, R.id.context, "电池新换的");
        type(sale, R.id.price, "450");
        type(sale, R.id.phone, "13900000009");
        click(sale, R.id.tv_r);
        waitToast("请选择物品类别");
        click(sale, R.id.type);
        pick(sale, "自行车/电动车");
        click(sale, R.id.brand);
        pick(sale, "电动车");
        click(sale, R.id.location);
        pick(sale, "昌硕广场");
        // Two photos are attached. After publishing, the form finishes and the new post is looked
        // up under its category.
        File[] photos = pickPhotos(sale, 2);
        click(sale, R.id.tv_r);
        waitToast("发布成功！");
        assertTrue(sale.isFinishing());
        tapRow(market.getWindow().getDecorView(), "自行车/电动车");
        SecondHandListActivity list = open(nextStarted(market));
        tapRow(list.getWindow().getDecorView(), title);
        String id = nextStarted(list).getStringExtra("id");
        // The server must hold both images, and the second image's bytes must equal the second
        // file written, so both order and content survived the upload.
        JSONArray images = call("GetSecondInfo", "userid", me(), "secondid", id).optJSONObject("result")
                .optJSONArray("images");
        assertEquals(2, images.length());
        assertArrayEquals(Files.readAllBytes(photos[1].toPath()), fetch(images.optJSONObject(1).optString("url")));

        // A want-to-buy request is then published from the main screen's second tab, through
        // iv_add and the 我要求购 popup entry.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get(), R.id.tv_two);
        click(home.get(), R.id.center_tv2);
        click(home.get(), R.id.iv_add);
        tapPopup("我要求购");
        GouIfmtionActivity wanted = open(nextStarted(home.get()));
        String want = "求购儿童自行车" + System.nanoTime();
        type(wanted, R.id.title, want);
        type(wanted, R.id.context, "20寸");
        click(wanted, R.id.type);
        pick(wanted, "自行车/电动车");
        click(wanted, R.id.brand);
        pick(wanted, "万达广场");
        // The two fee fields become the range ￥100-200 shown in the list.
        type(wanted, R.id.et_fee_less, "100");
        type(wanted, R.id.et_fee_many, "200");
        type(wanted, R.id.et_phone, "13900000009");
        click(wanted, R.id.tv_r);
        waitToast("发布成功");
        assertTrue(wanted.isFinishing());
        // A pause and resume come before the list is searched for the new request.
        home.pause().resume();
        View two = home.get().findViewById(R.id.twoLay2);
        waitFor("the new request listed", () -> findText(two, want) != null);
        assertNotNull(findText(two, "￥100-200"));
    }

    @Test
    public void mySecondHandPostsOpenAndDelete() throws Exception {
        loginNewUser();
        String sale = "我的旧台灯" + System.nanoTime();
        String wanted = "求购书桌" + System.nanoTime();
        // Both posts are created on the server for the fresh user, so after the request is deleted
        // the user's wanted list can be expected to be empty.
        call("AddUserSaleSecond", "userid", me(), "title", sale, "content", "能用", "fee", "15",
                "link", "13900000009", "typeid", "2", "imagearr", "", "marketid", "2", "submarketid", "21");
        call("AddUserBuySecond", "userid", me(), "title", wanted, "content", "实木", "fee", "50-100",
                "link", "13900000009", "typeid", "2", "marketid", "2", "submarketid", "21");
        MainActivity main = mainTab(R.id.tv_four);
        // ll_ershou on the fourth tab opens the user's own posts: selling on page 0 and wanting on
        // page 1.
        main.findViewById(R.id.ll_ershou).performClick();
        MineRrSActivity mine = open(nextStarted(main));

        View selling = page(mine, 0);
        tapRow(selling, sale);
        // The item's intent is kept so it can be reopened after deletion. The row shows the fee as
        // 15.00元 and the detail page as ￥15.00.
        Intent open = nextStarted(mine);
        assertNotNull(findText(selling, "15.00元"));
        View item = open(open).getWindow().getDecorView();
        waitFor("the item", () -> findText(item, "￥15.00") != null);
        rowOf(selling, sale).findViewById(R.id.tv_delete).performClick();
        waitToast("删除成功");
        waitFor("the sale gone", () -> findText(selling, sale) == null);
        // Reopening the deleted item must end in the 信息不存在 toast.
        open(open);
        waitToast("信息不存在");

        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The wanting page must open WantPayDetailActivity, and deleting the only request leaves
        // the server counting 0.
        View wanting = page(mine, 1);
        tapRow(wanting, wanted);
        assertEquals(WantPayDetailActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
        rowOf(wanting, wanted).findViewById(R.id.tv_delete).performClick();
        waitFor("the request gone", () -> findText(wanting, wanted) == null);
        assertEquals(0, call("GetUserBuySecondList", "userid", me(), "page", "1").optInt("totalcount"));

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // iv_add here also offers 我要求购, which opens GouIfmtionActivity.
        mine.findViewById(R.id.iv_add).performClick();
        tapPopup("我要求购");
        assertEquals(GouIfmtionActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }

    @Test
    public void readLikeFavouriteHideAndReportForumPost() throws Exception {
        loginDemo();
        // The demo user creates the post, so its reads, likes and favourites start at zero. The
        // author name on its row must match the one on the detail page.
        String title = "白茶节集合" + System.nanoTime();
        call("AddUserBBS", "userid", me(), "title", title, "content", "周六上午九点", "imagearr", "");
        MineTieZActivity mine = open(new Intent(app(), MineTieZActivity.class));
        View posts = page(mine, 0);
        tapRow(posts, title);
        String author = ((TextView) rowOf(posts, title).findViewById(R.id.tv_name)).getText().toString();
        Intent detail = nextStarted(mine);
        LuntanDetailActivity post = open(detail);
        View page = post.getWindow().getDecorView();
        // The detail counts this opening as the post's one read and shows no comments.
        waitFor("the post", () -> findText(page, "阅读1") != null);
        assertEquals(author, ((TextView) post.findViewById(R.id.tv_name_activity_weipaiquan_listdetail)).getText().toString());
        assertNotNull(findText(page, "评论(0)"));
        click(post, R.id.fg_like);
        waitFor("liked", () -> findText(page, "点赞(1)") != null);
        click(post, R.id.fg_save);
        waitFor("favourited", () -> findText(page, "收藏(1)") != null);

        // A fresh user reopening the same intent sees the demo user's like. Liking and unliking
        // moves the count to 2 and back to 1.
        loginNewUser();
        LuntanDetailActivity other = open(detail);
        View otherPage = other.getWindow().getDecorView();
        waitFor("another reader", () -> findText(otherPage, "点赞(1)") != null);
        click(other, R.id.fg_like);
        waitFor("two likes", () -> findText(otherPage, "点赞(2)") != null);
        click(other, R.id.fg_like);
        waitFor("one like again", () -> findText(otherPage, "点赞(1)") != null);
        // Back as the demo user, the server's favourites must still include the post.
        loginDemo();
        assertTrue(favourites().contains(title));

        // The post screen opened earlier is reused through iv_r. 举报 opens the report form, which
        // finishes after a successful submit.
        click(post, R.id.iv_r);
        tapPopup("举报");
        Intent report = nextStarted(post);
        JuBaoActivity form = open(report);
        type(form, R.id.et_content, "广告");
        click(form, R.id.btn_submit);
        waitToast("举报成功");
        assertTrue(form.isFinishing());

        click(post, R.id.iv_r);
        // 不再显示本条论坛 closes the post and must also drop it from the user's favourites.
        tapPopup("不再显示本条论坛");
        waitFor("the post to close", post::isFinishing);
        assertFalse(favourites().contains(title));
    }

    @Test
    public void readAndAddComments() throws Exception {
        loginDemo();
        LuntanDetailActivity post = open(new Intent(app(), LuntanDetailActivity.class).putExtra("id", "8002"));
        // Waits until the detail shows its comment count, a sign that the post has loaded.
        waitFor("the post", () -> texts(post.getWindow().getDecorView()).contains("评论("));
        click(post, R.id.fg_comment);
        LuntanCommentActivity comments = open(nextStarted(post));
        View root = comments.findViewById(R.id.rv_tab_luntan);
        waitFor("the comments", () -> findText(root, "收藏了，周末就去。") != null);
        // The count is read before adding, so the test can expect exactly one more.
        int count = call("GetBBSCommentList", "userid", me(), "bbsid", "8002", "page", "1").optInt("totalcount");
        // This first btn_comment tap comes before any text is typed, and the last assertion
        // requires that no toast followed it.
        click(comments, R.id.btn_comment);
        String text = "我也去过" + System.nanoTime();
        type(comments, R.id.et_comment_inup, text);
        click(comments, R.id.btn_comment);
        waitFor("the new comment", () -> findText(root, text) != null);
        // Sending must clear the input field.
        assertEquals("", ((EditText) comments.findViewById(R.id.et_comment_inup)).getText().toString());
        assertEquals(count + 1,
                call("GetBBSCommentList", "userid", me(), "bbsid", "8002", "page", "1").optInt("totalcount"));
        assertNull("the empty comment was sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postTopicWithImages() throws Exception {
        loginNewUser();
        MineTieZActivity mine = open(new Intent(app(), MineTieZActivity.class));
        click(mine, R.id.tv_r);
        LuntanFatieActivity form = open(nextStarted(mine));
        String title = "竹博园打卡" + System.nanoTime();
        type(form, R.id.et_title, title);
        type(form, R.id.et_content, "熊猫很可爱");
        // Six photos are picked, but the grid keeps five.
        File[] photos = pickPhotos(form, 6);
        assertEquals(5, ((MultiPickResultView) form.findViewById(R.id.mrv)).getPhotos().size());
        click(form, R.id.iv_r);
        waitToast("发布成功");
        assertTrue(form.isFinishing());

        MineTieZActivity again = open(new Intent(app(), MineTieZActivity.class));
        tapRow(page(again, 0), title);
        LuntanDetailActivity post = open(nextStarted(again));
        WebView web = post.findViewById(R.id.wv_msg_activity_weipaiquan_listdetail);
        // The post body is a URL loaded in the WebView. Its HTML is fetched and every img src is
        // collected; there must be five, and the first must hold the first file's bytes.
        waitFor("the post page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String html = new String(fetch(shadowOf(web).getLastLoadedUrl()), StandardCharsets.UTF_8);
        Matcher img = Pattern.compile("<img[^>]* src=\"([^\"]+)\"").matcher(html);
        List<String> images = new ArrayList<>();
        while (img.find()) {
            images.add(img.group(1));
        }
        assertEquals(5, images.size());
        assertArrayEquals(Files.readAllBytes(photos[0].toPath()), fetch(images.get(0)));
    }

    @Test
    public void myForumPostsAndFavourites() throws Exception {
        loginNewUser();
        String title = "求推荐农家乐" + System.nanoTime();
        // The fresh user writes one post and favourites post 8003, which the favourites page lists
        // as 周末亲子去哪玩.
        call("AddUserBBS", "userid", me(), "title", title, "content", "十人左右", "imagearr", "");
        call("UserBBSFavorites", "userid", me(), "bbsid", "8003");
        MainActivity main = mainTab(R.id.tv_four);
        main.findViewById(R.id.ll_luntan).performClick();
        MineTieZActivity mine = open(nextStarted(main));
        View own = page(mine, 0);
        waitFor("my post", () -> findText(own, title) != null);
        // A new post shows zero reads, likes and favourites. The favourited post stays off the
        // own-posts page, and the own post stays off the favourites page.
        assertNotNull(findText(own, "阅读 0·点赞 0·收藏 0"));
        assertNull(findText(own, "周末亲子去哪玩"));
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        View saved = page(mine, 1);
        waitFor("my favourite", () -> findText(saved, "周末亲子去哪玩") != null);
        assertNull(findText(saved, title));
    }

    @Test
    public void readAndDeleteMessages() throws Exception {
        loginNewUser();
        MessageListActivity box = open(new Intent(app(), MessageListActivity.class));
        View root = box.getWindow().getDecorView();
        // A fresh user starts with an unread welcome message, marked by a visible tv_yuan. Opening
        // it hides tv_yuan, and the server records isread "1".
        waitFor("the welcome message", () -> findText(root, "欢迎加入") != null);
        assertEquals(View.VISIBLE, rowOf(root, "欢迎加入").findViewById(R.id.tv_yuan).getVisibility());
        tapRow(root, "欢迎加入");
        waitFor("read", () -> rowOf(root, "欢迎加入").findViewById(R.id.tv_yuan).getVisibility() == View.INVISIBLE);
        assertEquals("1", call("GetUserMessageList", "userid", me(), "page", "1").optJSONArray("result")
                .optJSONObject(0).optString("isread"));

        // tv_r is tapped before the row is picked, and tv_dele then removes it, after which the
        // server counts no messages.
        click(box, R.id.tv_r);
        tapRow(root, "欢迎加入");
        click(box, R.id.tv_dele);
        waitFor("deleted", () -> findText(root, "欢迎加入") == null);
        assertEquals(0, call("GetUserMessageList", "userid", me(), "page", "1").optInt("totalcount"));
    }

    /** Titles of the stored user's favourited forum posts. */
    private static String favourites() throws Exception {
        // type "2" lists favourites. The JSON array text is returned whole, so callers check for a
        // title with contains.
        return call("GetUserBBSList", "userid", me(), "type", "2", "page", "1").optJSONArray("result").toString();
    }

    // ---- helpers ----

    /** Picks a category then a market on a want-to-buy list (seed posts: 华为 in 1/12, 冰箱 type 2). */
    private static void filterWanted(Activity host, View root, Runnable whileTyped) {
        // Before filtering, the list shows 求购二手冰箱. 手机数码 must keep the 华为 post and drop 冰箱, and
        // 昌硕广场 then shows its market and drops the 华为 post.
        waitFor("wanted posts", () -> findText(root, "求购二手冰箱") != null);
        root.findViewById(R.id.type).performClick();
        pick(host, "手机数码");
        waitFor("category filter", () -> findText(root, "求购华为手机") != null
                && findText(root, "求购二手冰箱") == null);
        // whileTyped runs while only the category filter is applied.
        whileTyped.run();
        root.findViewById(R.id.location).performClick();
        pick(host, "昌硕广场");
        waitFor("market filter", () -> findText(root, "递铺街道昌硕广场") != null
                && findText(root, "求购华为手机") == null);
    }

    /** Answers the picker the host just opened by tapping one of its rows. */
    private static void pick(Activity host, String row) {
        // The picker is opened from the host's last started intent, and tapping a row must finish
        // it. Its result is then handed back with receiveResult, and idle lets the host apply it.
        Intent request = nextStarted(host);
        Activity picker = open(request);
        tapRow(picker.getWindow().getDecorView(), row);
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Favourites the post, sees it kept on reopening, restores it, then calls its contact. */
    private static void favouriteAndCall(Activity item, Intent detail, String phone) {
        // The icon is set only after the detail loads, so the test waits for a drawable first.
        waitFor("the favourite icon", () -> ((ImageView) item.findViewById(R.id.iv_r)).getDrawable() != null);
        int before = favIcon(item);
        click(item, R.id.iv_r);
        waitFor("favourite toggled", () -> favIcon(item) != before);
        // Opening the same intent again must show the changed icon, so the state outlives the
        // first screen; toggling it there restores the starting icon.
        Activity again = open(detail);
        waitFor("favourite kept", () -> ((ImageView) again.findViewById(R.id.iv_r)).getDrawable() != null);
        assertEquals(favIcon(item), favIcon(again));
        click(again, R.id.iv_r);
        waitFor("favourite restored", () -> favIcon(again) == before);

        // lay_call shows a popup with the phone number, and 呼叫 must start ACTION_DIAL with a tel:
        // URI for that number.
        click(again, R.id.lay_call);
        View ask = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertNotNull(findText(ask, phone));
        findText(ask, "呼叫").performClick();
        Intent dial = nextStarted(again);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    /** Taps the add tile of the photo grid and answers the picker with n small images the test writes. */
    private static File[] pickPhotos(Activity form, int n) throws Exception {
        // The add tile is the grid view whose text is +, and it must ask for photos with
        // ACTION_GET_CONTENT.
        findText(form.findViewById(R.id.mrv), "+").performClick();
        Intent request = nextStarted(form);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File[] files = new File[n];
        // a 1x1 PNG; the files are told apart by what follows it
        String png = new String(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8"
                + "z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="), StandardCharsets.ISO_8859_1);
        // The PNG bytes were turned into a String with ISO_8859_1, which maps each byte to one
        // char and back. So appending "#" and the index keeps them intact while making each file's
        // bytes differ.
        Intent answer = new Intent();
        for (int i = 0; i < n; i++) {
            // The nanoTime in the name keeps these files apart from earlier runs' files in the
            // cache directory.
            files[i] = new File(app().getCacheDir(), "photo" + i + "_" + System.nanoTime() + ".png");
            Files.write(files[i].toPath(), (png + "#" + i).getBytes(StandardCharsets.ISO_8859_1));
            ClipData.Item item = new ClipData.Item(Uri.fromFile(files[i]));
            // The first item creates the ClipData with an image/png type and the rest are added to
            // it, so all n photos arrive in one result.
            if (i == 0) {
                answer.setClipData(new ClipData("photos", new String[]{"image/png"}, item));
            } else {
                answer.getClipData().addItem(item);
            }
        }
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
        return files;
    }

    /** A tap after the last one's debounce has passed. */
    private static void click(Activity a, int id) {
        idle();
        TestEnv.click(a, id);
    }

    /** The id of the user the app is logged in as. */
    private static String me() {
        // Read from shared preferences on each call, so it changes after loginDemo or
        // loginNewUser.
        return MySharedPreference.get("userid", "", app());
    }

    private static int favIcon(Activity a) {
        // Icons are only compared for equality, so it does not matter which one means favourited.
        return icon(a.findViewById(R.id.iv_r));
    }

    /** Taps the text in the popup shown last. */
    private static void tapPopup(String text) {
        findText(shadowOf(app()).getLatestPopupWindow().getContentView(), text).performClick();
    }

    /** The view of the host's i-th tab page. */
    private static View page(AActivity host, int i) {
        // Relies on the fragment manager listing the tab pages in order, with page i at index i.
        return host.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** The main screen of the stored user, on the given tab. */
    private static MainActivity mainTab(int tab) {
        // A new MainActivity is built on each call, and idle lets the tab switch settle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        idle();
        return main;
    }

    /** Taps the list row that shows this text, once it shows. */
    private static void tapRow(View root, String text) {
        waitFor("a row " + text, () -> findText(root, text) != null);
        // If the view holding the text has no click listener, the row that holds it is clicked
        // instead.
        View v = findText(root, text);
        (v.hasOnClickListeners() ? v : rowOf(root, text)).performClick();
        idle();
    }
}
