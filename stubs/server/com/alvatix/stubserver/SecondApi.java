// Stand-in for the app's backend: the second-hand market (types, brands/models, price ranges,
// sale and want-to-buy posts, favourites, the user's own posts) and image upload.
package com.alvatix.stubserver;

import static com.alvatix.stubserver.Api.o;
import static com.alvatix.stubserver.Api.ok;

import com.alvatix.stubserver.Api.Handler;
import com.alvatix.stubserver.Api.Req;
import com.alvatix.stubserver.Model.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SecondApi {
    private SecondApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("GetSecondTypeList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (SecondType t : q.s.secondTypes) {
                l.add(o("typeid", t.typeid, "typename", t.typename, "logo", q.s.img(t.logo), "desc", "",
                        "subtype", new ArrayList<>()));
            }
            return ok(l);
        });
        m.put("GetSecondBrandModel", q -> ok(type(q).brands));
        m.put("GetSecondPricel", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (PriceRange p : type(q).prices) {
                l.add(o("priceid", p.priceid, "pricename", p.pricename));
            }
            return ok(l);
        });
        m.put("GetSaleSecondList", q -> {
            PriceRange range = null;
            String priceid = q.str("price");
            for (SecondType t : q.s.secondTypes) {
                for (PriceRange p : t.prices) {
                    if (p.priceid.equals(priceid)) {
                        range = p;
                    }
                }
            }
            List<Map<String, Object>> l = new ArrayList<>();
            for (SecondPost x : posts(q, "sale")) {
                if (!eq(q, "brandid", x.brandid) || !eq(q, "modelid", x.modelid)) {
                    continue;
                }
                double fee = parse(x.fee);
                if (range != null && (fee < range.min || fee >= range.max)) {
                    continue;
                }
                l.add(o("secondid", x.secondid, "logo", q.s.img(x.images.isEmpty() ? "" : x.images.get(0)),
                        "title", x.title, "fee", x.fee, "marketname", q.s.marketName(x.marketid),
                        "submarketname", q.s.submarketName(x.submarketid)));
            }
            return Api.page(q, l);
        });
        m.put("GetBuySecondList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (SecondPost x : posts(q, "buy")) {
                l.add(mine(q.s, x));
            }
            return Api.page(q, l);
        });
        m.put("GetSecondInfo", q -> {
            SecondPost x = post(q);
            x.clickcount++;
            User u = q.optUser();
            String brand = "";
            String model = "";
            SecondType t = q.s.secondType(x.typeid);
            if (t != null) {
                for (Brand b : t.brands) {
                    if (b.brandid.equals(x.brandid)) {
                        brand = b.brandname;
                        for (Model2 md : b.modellist) {
                            if (md.modelid.equals(x.modelid)) {
                                model = md.modelname;
                            }
                        }
                    }
                }
            }
            return ok(o("secondid", x.secondid, "isfavorites", u != null && u.favSeconds.contains(x.secondid) ? "1" : "0",
                    "title", x.title, "modelname", model, "marketname", q.s.marketName(x.marketid),
                    "submarketname", q.s.submarketName(x.submarketid), "fee", x.fee, "brandname", brand,
                    "typename", t == null ? "" : t.typename, "createtime", x.createtime, "content", x.content,
                    "images", q.s.imgs(x.images, "url"), "link", x.link, "clickcount", String.valueOf(x.clickcount)));
        });
        m.put("UserSecondFavorites", q -> HomeApi.toggle(q.user().favSeconds, post(q).secondid));
        m.put("AddUserSaleSecond", q -> {
            SecondPost x = newPost(q, "sale");
            q.need("fee");
            x.fee = Store.money(q.dbl("fee", 0));
            x.brandid = q.str("brandid");
            x.modelid = q.str("modelid");
            x.images.addAll(AccountApi.ids(q.str("imagearr")));
            return ok("发布成功");
        });
        m.put("AddUserBuySecond", q -> {
            SecondPost x = newPost(q, "buy");
            x.fee = q.need("fee");
            return ok("发布成功");
        });
        m.put("GetUserSaleSecondList", q -> mineList(q, "sale"));
        m.put("GetUserBuySecondList", q -> mineList(q, "buy"));
        m.put("DelUserSecond", q -> {
            User u = q.user();
            SecondPost x = post(q);
            if (!x.userid.equals(u.userid)) {
                throw Api.fail("只能删除自己发布的信息");
            }
            q.s.seconds.remove(x);
            return ok("删除成功");
        });
        m.put("UpImage", q -> {
            if (q.files.isEmpty()) {
                throw Api.fail("请选择图片");
            }
            String field = q.files.keySet().iterator().next();
            String orig = q.fileNames.get(field);
            String ext = orig.contains(".") ? orig.substring(orig.lastIndexOf('.')).toLowerCase() : ".jpg";
            String name = "up" + q.s.newId() + ext;
            q.s.uploads.put(name, q.files.get(field));
            return ok(q.s.img(name));
        });
    }

    private static SecondType type(Req q) {
        SecondType t = q.s.secondType(q.need("typeid"));
        if (t == null) {
            throw Api.fail("类别不存在");
        }
        return t;
    }

    private static SecondPost post(Req q) {
        SecondPost x = q.s.second(q.need("secondid"));
        if (x == null) {
            throw Api.fail("信息不存在");
        }
        return x;
    }

    /** An empty or "0" filter lets everything through. */
    private static boolean eq(Req q, String key, String value) {
        String f = q.str(key);
        return f.isEmpty() || "0".equals(f) || f.equals(value);
    }

    /** Posts of one kind by the request's type and market filters, newest first. */
    private static List<SecondPost> posts(Req q, String kind) {
        List<SecondPost> l = new ArrayList<>();
        for (SecondPost x : q.s.seconds) {
            if (x.kind.equals(kind) && eq(q, "typeid", x.typeid) && eq(q, "marketid", x.marketid)
                    && eq(q, "submarketid", x.submarketid)) {
                l.add(x);
            }
        }
        l.sort((a, b) -> b.createtime.compareTo(a.createtime));
        return l;
    }

    private static SecondPost newPost(Req q, String kind) {
        User u = q.user();
        SecondPost x = new SecondPost();
        x.secondid = q.s.newId();
        x.kind = kind;
        x.userid = u.userid;
        x.title = q.need("title");
        x.content = q.need("content");
        x.link = q.need("link");
        x.typeid = q.need("typeid");
        x.marketid = q.str("marketid");
        x.submarketid = q.str("submarketid");
        x.createtime = Store.now();
        q.s.seconds.add(x);
        return x;
    }

    private static Map<String, Object> mine(Store s, SecondPost x) {
        return o("secondid", x.secondid, "logo", s.img(x.images.isEmpty() ? "" : x.images.get(0)), "title", x.title,
                "fee", x.fee, "ftime", x.createtime.substring(0, 10), "marketname", s.marketName(x.marketid),
                "submarketname", s.submarketName(x.submarketid));
    }

    private static Map<String, Object> mineList(Req q, String kind) {
        User u = q.user();
        List<SecondPost> posts = new ArrayList<>();
        for (SecondPost x : q.s.seconds) {
            if (x.kind.equals(kind) && x.userid.equals(u.userid)) {
                posts.add(x);
            }
        }
        posts.sort((a, b) -> b.createtime.compareTo(a.createtime));
        List<Map<String, Object>> l = new ArrayList<>();
        for (SecondPost x : posts) {
            l.add(mine(q.s, x));
        }
        return Api.page(q, l);
    }

    private static double parse(String fee) {
        try {
            return Double.parseDouble(fee);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
