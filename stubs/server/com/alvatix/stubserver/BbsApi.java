// Stand-in for the app's backend: the forum (posts, reads, favourites, likes, comments, hiding,
// reports, the user's own and favourited posts).
package com.alvatix.stubserver;

import static com.alvatix.stubserver.Api.o;
import static com.alvatix.stubserver.Api.ok;

import com.alvatix.stubserver.Api.Handler;
import com.alvatix.stubserver.Api.Req;
import com.alvatix.stubserver.Model.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BbsApi {
    private BbsApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("GetBBSInfo", q -> {
            Bbs b = bbs(q);
            b.clickcount++;
            User u = q.optUser();
            User author = q.s.user(b.userid);
            return ok(o("bbsid", b.bbsid, "title", b.title, "content", b.content,
                    "username", author == null ? "" : author.username,
                    "userlogo", author == null ? "" : q.s.img(author.userlogo), "createtime", b.createtime,
                    "isfavorite", u != null && u.favBbs.contains(b.bbsid) ? "1" : "0",
                    "isgood", u != null && u.goodBbs.contains(b.bbsid) ? "1" : "0",
                    "favoritecount", String.valueOf(b.favoritecount), "commentcount", String.valueOf(b.comments.size()),
                    "goodcount", String.valueOf(b.goodcount), "clickcount", String.valueOf(b.clickcount),
                    "detailurl", q.s.page("bbs?id=" + b.bbsid)));
        });
        m.put("UserBBSFavorites", q -> {
            User u = q.user();
            Bbs b = bbs(q);
            b.favoritecount += flip(u.favBbs, b.bbsid);
            return o("status", u.favBbs.contains(b.bbsid) ? 0 : 1, "result", String.valueOf(b.favoritecount));
        });
        m.put("UserBBSGood", q -> {
            User u = q.user();
            Bbs b = bbs(q);
            b.goodcount += flip(u.goodBbs, b.bbsid);
            return o("status", u.goodBbs.contains(b.bbsid) ? 0 : 1, "result", String.valueOf(b.goodcount));
        });
        m.put("UserShieldBBS", q -> {
            User u = q.user();
            u.shieldBbs.add(bbs(q).bbsid);
            return ok("已屏蔽");
        });
        m.put("AddBBSReport", q -> {
            User u = q.user();
            Bbs b = bbs(q);
            AccountApi.remark(q.s.reports, u, q.need("content"), b.bbsid);
            return ok("举报成功");
        });
        m.put("GetBBSCommentList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Comment c : bbs(q).comments) {
                l.add(o("logo", q.s.img(c.logo), "username", c.username, "createtime", c.createtime, "content", c.content));
            }
            return Api.page(q, l);
        });
        m.put("AddBBSComment", q -> {
            User u = q.user();
            Bbs b = bbs(q);
            Comment c = new Comment();
            c.userid = u.userid;
            c.username = u.username;
            c.logo = u.userlogo;
            c.content = q.need("content");
            c.createtime = Store.now();
            b.comments.add(0, c);
            return ok("评论成功");
        });
        m.put("AddUserBBS", q -> {
            User u = q.user();
            Bbs b = new Bbs();
            b.bbsid = q.s.newId();
            b.userid = u.userid;
            b.title = q.need("title");
            b.content = q.need("content");
            b.images.addAll(AccountApi.ids(q.str("imagearr")));
            b.logo = b.images.isEmpty() ? "" : b.images.get(0);
            b.createtime = Store.now();
            q.s.bbs.add(b);
            return ok("发布成功");
        });
        m.put("GetUserBBSList", q -> {
            User u = q.user();
            boolean favourites = "2".equals(q.str("type"));
            List<Bbs> posts = new ArrayList<>(q.s.bbs);
            posts.sort((a, b) -> b.createtime.compareTo(a.createtime));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Bbs b : posts) {
                boolean in = favourites ? u.favBbs.contains(b.bbsid) && !u.shieldBbs.contains(b.bbsid)
                        : b.userid.equals(u.userid);
                if (in) {
                    User author = q.s.user(b.userid);
                    l.add(o("bbsid", b.bbsid, "title", b.title, "clickcount", String.valueOf(b.clickcount),
                            "favoritecount", String.valueOf(b.favoritecount), "goodcount", String.valueOf(b.goodcount),
                            "createtime", b.createtime, "bbslogo", q.s.img(b.logo),
                            "userlogo", author == null ? "" : q.s.img(author.userlogo),
                            "username", author == null ? "" : author.username));
                }
            }
            return Api.page(q, l);
        });
    }

    private static Bbs bbs(Req q) {
        Bbs b = q.s.bbs(q.need("bbsid"));
        if (b == null) {
            throw Api.fail("帖子不存在");
        }
        return b;
    }

    /** Adds or removes id; +1 when added, -1 when removed. */
    private static int flip(Set<String> set, String id) {
        if (set.remove(id)) {
            return -1;
        }
        set.add(id);
        return 1;
    }
}
