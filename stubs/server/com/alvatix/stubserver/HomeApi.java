// Stand-in for the app's backend: home page, ads, categories, markets, shop and product browsing
// (filtered, sorted, paged), comments, hotel fees, favourites and the user's messages.
package com.alvatix.stubserver;

import static com.alvatix.stubserver.Api.o;
import static com.alvatix.stubserver.Api.ok;

import com.alvatix.stubserver.Api.Handler;
import com.alvatix.stubserver.Api.Req;
import com.alvatix.stubserver.Model.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeApi {
    private HomeApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("GetIndex", q -> {
            Store s = q.s;
            User u = q.optUser();
            List<Map<String, Object>> near = new ArrayList<>();
            for (Product p : nearest(q, s.products)) {
                if (near.size() < 5) {
                    near.add(nearJson(q, p));
                }
            }
            List<Map<String, Object>> act = new ArrayList<>();
            for (Product p : s.products) {
                if (p.activity) {
                    act.add(activityJson(s, p));
                }
            }
            List<Map<String, Object>> models = new ArrayList<>();
            for (HomeModel hm : s.models) {
                models.add(o("typeid", hm.typeid, "typename", hm.typename, "logo", s.img(hm.logo)));
            }
            long unread = u == null ? 0 : u.messages.stream().filter(x -> "0".equals(x.isread)).count();
            return ok(o("bannerlist", ads(s, "0"), "modellist", models, "nearllist", near, "activityllist", act,
                    "messagecount", String.valueOf(unread)));
        });
        m.put("GetSystemAD", q -> ok(ads(q.s, q.str("shoptype"))));
        m.put("GetShopList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Shop x : shops(q)) {
                l.add(shopJson(q, x));
            }
            return Api.page(q, l);
        });
        m.put("GetLifeServiceShopList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Shop x : shops(q)) {
                l.add(o("shopid", x.shopid, "logo", q.s.img(x.logo), "shopname", x.shopname, "shopdesc", x.desc,
                        "type3name", q.s.className(x.subtype.isEmpty() ? x.type1 : x.subtype),
                        "distance", Store.distText(Store.km(q, x)), "marketname", q.s.marketName(x.marketid),
                        "submarketname", q.s.submarketName(x.submarketid)));
            }
            return Api.page(q, l);
        });
        m.put("GetNearProductList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Product p : nearest(q, q.s.products)) {
                l.add(nearJson(q, p));
            }
            return Api.page(q, l);
        });
        m.put("GetShopInfo", q -> {
            Shop x = q.s.needShop(q.need("shopid"));
            x.popularity++;
            return ok(shopDetail(q, x));
        });
        m.put("GetShopProductList", q -> {
            Shop x = q.s.needShop(q.need("shopid"));
            String typeid = q.str("typeid");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Product p : q.s.products) {
                if (p.shopid.equals(x.shopid) && (typeid.isEmpty() || typeid.equals(p.typeid))) {
                    l.add(productJson(q.s, p));
                }
            }
            Map<String, Object> r = Api.page(q, l);
            r.put("isshowvipdiscount", x.isshowvipdiscount);
            r.put("vipdiscount", Store.one(x.vipdiscount));
            return r;
        });
        m.put("GetShopProductType", q -> ok(q.s.needShop(q.need("shopid")).types));
        m.put("GetShopProductInfo", q -> ok(productDetail(q, q.s.needProduct(q.need("productid")))));
        m.put("GetShopProductCommentList", q -> {
            String id = q.need("productid");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Comment c : q.s.comments) {
                if (c.productid.equals(id)) {
                    l.add(commentJson(q.s, c));
                }
            }
            return Api.page(q, l);
        });
        m.put("GetShopCommentList", q -> {
            String id = q.need("shopid");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Comment c : q.s.comments) {
                if (c.shopid.equals(id)) {
                    l.add(commentJson(q.s, c));
                }
            }
            return Api.page(q, l);
        });
        m.put("GetShopClasses", q -> {
            String type = q.need("shoptype");
            List<Map<String, Object>> l = new ArrayList<>();
            if ("9".equals(type)) {
                for (SecondType t : q.s.secondTypes) {
                    l.add(o("typeid", t.typeid, "typename", t.typename, "desc", "", "logo", q.s.img(t.logo),
                            "subtype", new ArrayList<>()));
                }
            }
            for (ShopClass c : q.s.classes) {
                if (c.shoptype.equals(type)) {
                    l.add(o("typeid", c.typeid, "typename", c.typename, "desc", c.desc, "logo", q.s.img(c.logo),
                            "subtype", c.subtype));
                }
            }
            return ok(l);
        });
        m.put("GetMarket", q -> ok(q.s.markets));
        m.put("GetHotWord", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String w : q.s.hotwords) {
                l.add(o("word", w));
            }
            return ok(l);
        });
        m.put("GetActivityProductList", q -> {
            String type = q.str("shoptype");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Product p : q.s.products) {
                Shop x = q.s.shop(p.shopid);
                if (p.activity && (type.isEmpty() || "0".equals(type) || type.equals(x.shoptype))) {
                    l.add(activityJson(q.s, p));
                }
            }
            Map<String, Object> r = Api.page(q, l);
            r.put("sharetitle", "合伙优惠区");
            r.put("sharedesc", "合伙人专享优惠，快来看看吧");
            r.put("sharelogo", q.s.img("logo.png"));
            r.put("shareurl", q.s.page("share?id=activity"));
            r.put("shareimage", q.s.img("share_activity.png"));
            return r;
        });
        m.put("GetTravelProductList", q -> {
            String typeid = q.str("typeid");
            User u = q.optUser();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Product p : q.s.products) {
                Shop x = q.s.shop(p.shopid);
                if ("7".equals(x.shoptype) && (typeid.isEmpty() || "0".equals(typeid) || typeid.equals(p.typeid))) {
                    l.add(o("productid", p.productid, "productname", p.productname, "logo", q.s.img(p.logo),
                            "sale_fee", Store.money(p.sale_fee), "childrenfee", Store.money(p.childrenfee),
                            "market_fee", Store.money(p.market_fee), "vipsalefee", Store.money(p.vip_fee),
                            "vipchildrenfee", Store.money(p.vipchildrenfee), "salecount", String.valueOf(p.salecount),
                            "productdesc", p.desc));
                }
            }
            return Api.page(q, l);
        });
        m.put("GetHotelFee", q -> {
            Product p = q.s.needProduct(q.need("productid"));
            String date = day(q.need("indate"));
            for (String no : p.nocandate.split("[,，]")) {
                if (!no.isEmpty() && day(no).equals(date)) {
                    throw Api.fail("该日期不可预订");
                }
            }
            boolean vip = Store.isVip(q.optUser()) && p.vip_fee > 0;
            return ok(o("salefee", Store.money(p.sale_fee), "vipfee", vip ? Store.money(p.vip_fee) : "",
                    "preferentialfee", vip ? Store.money(p.sale_fee - p.vip_fee) : ""));
        });

        m.put("UserShopFavorites", q -> toggle(q.user().favShops, q.s.needShop(q.need("shopid")).shopid));
        m.put("UserShopProductFavorites", q -> toggle(q.user().favProducts, q.s.needProduct(q.need("productid")).productid));
        m.put("GetUserFavoriteProuctList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : q.user().favProducts) {
                Product p = q.s.product(id);
                if (p != null) {
                    Map<String, Object> j = productJson(q.s, p);
                    j.put("favoriteid", id);
                    j.put("isshowvipdiscount", q.s.shop(p.shopid).isshowvipdiscount);
                    l.add(0, j);
                }
            }
            return Api.page(q, l);
        });
        m.put("GetUserFavoriteShopList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : q.user().favShops) {
                Shop x = q.s.shop(id);
                if (x != null) {
                    l.add(0, o("favoriteid", id, "shopid", id, "logo", q.s.img(x.logo), "shopname", x.shopname,
                            "stars", Store.one(x.stars), "shoptypename", typeName(q.s, x), "shoptype", x.shoptype,
                            "marketname", q.s.marketName(x.marketid), "submarketname", q.s.submarketName(x.submarketid)));
                }
            }
            return Api.page(q, l);
        });
        m.put("DelUserFavoriteProuct", q -> unfavourite(q.user().favProducts, q.need("idarr")));
        m.put("DelUserFavoriteShop", q -> unfavourite(q.user().favShops, q.need("idarr")));

        m.put("GetUserMessageList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Message x : q.user().messages) {
                l.add(o("messageid", x.messageid, "title", x.title, "content", x.content, "createtime", x.createtime,
                        "isread", x.isread));
            }
            return Api.page(q, l);
        });
        m.put("ReadUserMessage", q -> {
            List<String> ids = AccountApi.ids(q.need("messageidarr"));
            for (Message x : q.user().messages) {
                if (ids.contains(x.messageid)) {
                    x.isread = "1";
                }
            }
            return ok("已读");
        });
        m.put("DelUserMessage", q -> {
            List<String> ids = AccountApi.ids(q.need("messageidarr"));
            if (!q.user().messages.removeIf(x -> ids.contains(x.messageid))) {
                throw Api.fail("消息不存在");
            }
            return ok("删除成功");
        });
    }

    /** Toggles a favourite: status 0 = now a favourite, 1 = removed. */
    static Map<String, Object> toggle(Set<String> favs, String id) {
        if (favs.remove(id)) {
            return o("status", 1, "result", "已取消收藏");
        }
        favs.add(id);
        return ok("收藏成功");
    }

    static Map<String, Object> unfavourite(Set<String> favs, String idarr) {
        List<String> ids = AccountApi.ids(idarr);
        if (!favs.removeIf(ids::contains)) {
            throw Api.fail("收藏不存在");
        }
        return ok("删除成功");
    }

    /** "2019-3-5" and "2019-03-05" alike. */
    static String day(String d) {
        String[] p = d.trim().split("[-/]");
        try {
            return Integer.parseInt(p[0]) + "-" + Integer.parseInt(p[1]) + "-" + Integer.parseInt(p[2]);
        } catch (RuntimeException e) {
            throw Api.fail("日期格式错误");
        }
    }

    static List<Map<String, Object>> ads(Store s, String shoptype) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Ad a : s.ads) {
            if (a.shoptype.equals(shoptype.isEmpty() ? "0" : shoptype)) {
                // A web target ("4") names one of the server's own pages.
                String target = "4".equals(a.targettype) && !a.target.startsWith("http") ? s.page(a.target) : a.target;
                l.add(o("logo", s.img(a.logo), "targettype", a.targettype, "target", target));
            }
        }
        return l;
    }

    /** Shops the request asks for: shoptype, class (type1), market, search key; sorted by ord. */
    static List<Shop> shops(Req q) {
        Store s = q.s;
        String type = q.str("shoptype");
        String type1 = q.str("type1");
        String market = q.str("marketid");
        String sub = q.str("submarketid");
        String key = q.str("searchkey");
        List<Shop> l = new ArrayList<>();
        for (Shop x : s.shops) {
            if (!type.isEmpty() && !"0".equals(type) && !type.equals(x.shoptype)) {
                continue;
            }
            if (!type1.isEmpty() && !"0".equals(type1) && !type1.equals(x.type1) && !type1.equals(x.subtype)) {
                continue;
            }
            if (!market.isEmpty() && !"0".equals(market) && !market.equals(x.marketid)) {
                continue;
            }
            if (!sub.isEmpty() && !"0".equals(sub) && !sub.equals(x.submarketid)) {
                continue;
            }
            if (!key.isEmpty() && !matches(s, x, key)) {
                continue;
            }
            l.add(x);
        }
        switch (q.str("ord")) {
            case "2":
                if (q.hasPos()) {
                    l.sort(Comparator.comparingDouble(x -> Store.km(q, x)));
                }
                break;
            case "3":
                l.sort(Comparator.comparingDouble((Shop x) -> -x.stars));
                break;
            case "4":
                l.sort(Comparator.comparingInt((Shop x) -> -x.popularity));
                break;
            default:
                // 智能排序: rating and popularity together, nearer first among equals.
                l.sort(Comparator.comparingDouble((Shop x) -> -(x.stars * 20 + Math.log1p(x.popularity)))
                        .thenComparingDouble(x -> Store.km(q, x)));
                break;
        }
        return l;
    }

    private static boolean matches(Store s, Shop x, String key) {
        if (x.shopname.contains(key) || x.address.contains(key) || typeName(s, x).contains(key)) {
            return true;
        }
        for (Product p : s.products) {
            if (p.shopid.equals(x.shopid) && p.productname.contains(key)) {
                return true;
            }
        }
        return false;
    }

    static String typeName(Store s, Shop x) {
        String n = s.className(x.subtype.isEmpty() ? x.type1 : x.subtype);
        if (n.isEmpty()) {
            for (HomeModel hm : s.models) {
                if (hm.typeid.equals(x.shoptype)) {
                    return hm.typename;
                }
            }
        }
        return n;
    }

    static List<Product> nearest(Req q, List<Product> all) {
        List<Product> l = new ArrayList<>(all);
        if (q.hasPos()) {
            l.sort(Comparator.comparingDouble(p -> Store.km(q, q.s.shop(p.shopid))));
        }
        return l;
    }

    static Map<String, Object> shopJson(Req q, Shop x) {
        return o("shopid", x.shopid, "logo", q.s.img(x.logo), "shopname", x.shopname, "typename", typeName(q.s, x),
                "stars", Store.one(x.stars), "distance", Store.distText(Store.km(q, x)),
                "isshowvipdiscount", x.isshowvipdiscount, "vipdiscount", Store.one(x.vipdiscount),
                "isshowonlineview", x.isshowonlineview, "shoptype", x.shoptype,
                "shopPopularity", String.valueOf(x.popularity));
    }

    static Map<String, Object> shopDetail(Req q, Shop x) {
        Store s = q.s;
        User u = q.optUser();
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Banner b : x.banners) {
            banners.add(o("logo", s.img(b.logo), "targettype", b.targettype, "targetid", b.targetid));
        }
        if (banners.isEmpty()) {
            banners.add(o("logo", s.img(x.logo), "targettype", "1", "targetid", ""));
            for (Product p : s.products) {
                if (p.shopid.equals(x.shopid) && banners.size() < 3) {
                    banners.add(o("logo", s.img(p.logo), "targettype", "3", "targetid", p.productid));
                }
            }
        }
        return o("shopid", x.shopid, "shopname", x.shopname, "shoptype", x.shoptype, "shoptypename", typeName(s, x),
                "stars", Store.one(x.stars), "phone", x.phone,
                "isfavorite", u != null && u.favShops.contains(x.shopid) ? "1" : "0",
                "address", x.address, "longitude", String.valueOf(x.lng), "latitude", String.valueOf(x.lat),
                "putfee", Store.money(x.putfee), "servicefee", Store.money(x.servicefee),
                "perfee", x.perfee > 0 ? Store.money(x.perfee) : "0", "isshowvipdiscount", x.isshowvipdiscount,
                "vipdiscount", Store.one(x.vipdiscount), "shopdescurl", s.page("shop?id=" + x.shopid),
                "logo", s.img(x.logo), "bannerlist", banners, "shopPopularity", String.valueOf(x.popularity),
                "sharetitle", x.shopname, "sharedesc", x.desc, "sharelogo", s.img(x.logo),
                "shareurl", s.page("shop?id=" + x.shopid), "shareimage", s.img(x.logo),
                "isshowonlineview", x.isshowonlineview,
                "onlineviewurl", "1".equals(x.isshowonlineview) ? s.page("shop?id=" + x.shopid) : "",
                "distance", Store.distText(Store.km(q, x)));
    }

    static Map<String, Object> productJson(Store s, Product p) {
        return o("productid", p.productid, "logo", s.img(p.logo), "productname", p.productname,
                "shoptype", s.shop(p.shopid).shoptype, "sale_fee", Store.money(p.sale_fee),
                "market_fee", Store.money(p.market_fee), "vip_fee", Store.money(p.vip_fee),
                "deliveryfee", Store.money(p.deliveryfee), "salecount", String.valueOf(p.salecount));
    }

    private static Map<String, Object> activityJson(Store s, Product p) {
        Shop x = s.shop(p.shopid);
        Map<String, Object> j = productJson(s, p);
        j.put("desc", p.desc);
        j.put("isshowvipdiscount", x.isshowvipdiscount);
        j.put("vipdiscount", Store.one(x.vipdiscount));
        j.put("sharetitle", p.productname);
        j.put("sharedesc", p.desc);
        j.put("shareurl", s.page("product?id=" + p.productid));
        j.put("sharelogo", s.img(p.logo));
        return j;
    }

    private static Map<String, Object> nearJson(Req q, Product p) {
        Shop x = q.s.shop(p.shopid);
        Map<String, Object> j = activityJson(q.s, p);
        j.put("shopid", x.shopid);
        j.put("distance", Store.distText(Store.km(q, x)));
        j.put("putfee", Store.money(x.putfee));
        return j;
    }

    static Map<String, Object> productDetail(Req q, Product p) {
        Store s = q.s;
        Shop x = s.shop(p.shopid);
        User u = q.optUser();
        int n = 0;
        double sum = 0;
        for (Comment c : s.comments) {
            if (c.productid.equals(p.productid)) {
                n++;
                sum += c.star;
            }
        }
        List<Map<String, Object>> sizes = new ArrayList<>();
        double max = p.sale_fee;
        double vipMax = p.vip_fee;
        for (Sizecolor sc : p.sizecolor) {
            sizes.add(o("priceid", sc.priceid, "colorname", sc.colorname, "sizename", sc.sizename,
                    "price", Store.money(sc.price), "vipprice", Store.money(sc.vipprice),
                    "remaincount", String.valueOf(sc.remaincount)));
            max = Math.max(max, sc.price);
            vipMax = Math.max(vipMax, sc.vipprice);
        }
        return o("productid", p.productid, "productname", p.productname, "sale_fee", Store.money(p.sale_fee),
                "market_fee", Store.money(p.market_fee), "vip_fee", Store.money(p.vip_fee),
                "deliveryfee", Store.money(p.deliveryfee), "salecount", String.valueOf(p.salecount),
                "productdesc", p.desc, "candate", "", "nocandate", p.nocandate, "usetime", p.usetime,
                "buyinfo", p.buyinfo, "commentcount", String.valueOf(n), "star", Store.one(n == 0 ? x.stars : sum / n),
                "attributetype", p.sizecolor.isEmpty() ? "0" : "1", "unitname", "件", "colortitle", "颜色",
                "sizetitle", "尺码", "max_fee", Store.money(max), "vipmax_fee", Store.money(vipMax),
                "isfavorite", u != null && u.favProducts.contains(p.productid) ? "1" : "0",
                "productdate", new ArrayList<>(), "childrencount", String.valueOf(p.childrencount),
                "childrenfee", Store.money(p.childrenfee), "vipchildrenfee", Store.money(p.vipchildrenfee),
                "remaincount", String.valueOf(p.remaincount), "logo", s.img(p.logo), "subproduct", p.subproduct,
                "sizecolor", sizes, "images", s.imgs(p.images.isEmpty() ? List.of(p.logo) : p.images, "url"),
                "isshowvipdiscount", x.isshowvipdiscount, "vipdiscount", Store.one(x.vipdiscount),
                "shopid", x.shopid, "shopname", x.shopname, "shoptype", x.shoptype, "shopaddress", x.address,
                "shopphone", x.phone, "shoppdistance", Store.distText(Store.km(q, x)),
                "ActivityDistributionAmount", Store.money(p.dist1), "ActivityDistributionAmount2", Store.money(p.dist2),
                "sharetitle", p.productname, "sharedesc", p.desc, "sharelogo", s.img(p.logo),
                "shareurl", s.page("product?id=" + p.productid), "shareimage", s.img(p.logo),
                "productdetailurl", s.page("product?id=" + p.productid));
    }

    static Map<String, Object> commentJson(Store s, Comment c) {
        return o("logo", s.img(c.logo), "username", c.username, "createtime", c.createtime,
                "star", String.valueOf(c.star), "content", c.content);
    }
}
