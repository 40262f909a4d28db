// Stand-in for the app's backend: its whole state, in memory, loaded from seed.json at start.
package com.alvatix.stubserver;

import com.alvatix.stubserver.Model.*;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Fields up to seedOrders are read from seed.json; the rest grows while the server runs. */
final class Store {
    List<User> users = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<ShopClass> classes = new ArrayList<>();
    List<Market> markets = new ArrayList<>();
    List<Ad> ads = new ArrayList<>();
    List<HomeModel> models = new ArrayList<>();
    List<String> hotwords = new ArrayList<>();
    List<ScoreProduct> scoreProducts = new ArrayList<>();
    List<Vip> vips = new ArrayList<>();
    List<VipProduct> vipProducts = new ArrayList<>();
    List<MallProduct> mallProducts = new ArrayList<>();
    List<Collage> collages = new ArrayList<>();
    List<SecondType> secondTypes = new ArrayList<>();
    List<SecondPost> seconds = new ArrayList<>();
    List<Bbs> bbs = new ArrayList<>();
    List<Remit> remits = new ArrayList<>();
    Config config = new Config();
    Map<String, Page> pages = new HashMap<>();
    List<SeedOrder> seedOrders = new ArrayList<>();

    transient List<Order> orders;
    /** "purpose:phone" -> SMS code. */
    transient Map<String, String> codes;
    transient Map<String, byte[]> uploads;
    transient List<Remark> feedbacks, applies, reports;
    transient String base;
    transient Random random;
    private transient int nextId, nextNo;

    static Store load(String base) {
        Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8);
        Store s = new Gson().fromJson(r, Store.class);
        s.base = base;
        s.orders = new ArrayList<>();
        s.codes = new HashMap<>();
        s.uploads = new HashMap<>();
        s.feedbacks = new ArrayList<>();
        s.applies = new ArrayList<>();
        s.reports = new ArrayList<>();
        s.random = new Random();
        s.nextId = 9000;
        s.nextNo = 1000;
        for (Comment c : s.comments) {
            if (c.shopid.isEmpty()) {
                c.shopid = s.product(c.productid).shopid;
            }
        }
        return s;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++nextNo);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** 4.0 -> "4.0", 4.25 -> "4.3". */
    static String one(double v) {
        return String.format("%.1f", v);
    }

    /** An absolute URL for an image name kept in the data (seeded or uploaded). */
    String img(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.startsWith("http") ? name : base + "img/" + name;
    }

    List<Map<String, Object>> imgs(List<String> names, String key) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String n : names) {
            l.add(Api.o(key, img(n)));
        }
        return l;
    }

    /** An absolute URL of one of the server's own small pages. */
    String page(String path) {
        return base + "page/" + path;
    }

    // ---- look-ups ----

    User user(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (u.userid.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Shop shop(String id) {
        for (Shop x : shops) {
            if (x.shopid.equals(id)) {
                return x;
            }
        }
        return null;
    }

    Shop needShop(String id) {
        Shop x = shop(id);
        if (x == null) {
            throw Api.fail("商家不存在");
        }
        return x;
    }

    Product product(String id) {
        for (Product x : products) {
            if (x.productid.equals(id)) {
                return x;
            }
        }
        return null;
    }

    Product needProduct(String id) {
        Product x = product(id);
        if (x == null) {
            throw Api.fail("商品不存在");
        }
        return x;
    }

    ScoreProduct scoreProduct(String id) {
        for (ScoreProduct x : scoreProducts) {
            if (x.productid.equals(id)) {
                return x;
            }
        }
        return null;
    }

    Collage collage(String id) {
        for (Collage x : collages) {
            if (x.CollageId.equals(id) || x.ProductId.equals(id)) {
                return x;
            }
        }
        return null;
    }

    MallProduct mallProduct(int id) {
        for (MallProduct x : mallProducts) {
            if (x.ProductId == id) {
                return x;
            }
        }
        return null;
    }

    Vip vip(int id) {
        for (Vip x : vips) {
            if (x.Id == id) {
                return x;
            }
        }
        return null;
    }

    VipProduct vipProduct(int id) {
        for (VipProduct x : vipProducts) {
            if (x.ProductId == id) {
                return x;
            }
        }
        return null;
    }

    SecondType secondType(String id) {
        for (SecondType x : secondTypes) {
            if (x.typeid.equals(id)) {
                return x;
            }
        }
        return null;
    }

    SecondPost second(String id) {
        for (SecondPost x : seconds) {
            if (x.secondid.equals(id)) {
                return x;
            }
        }
        return null;
    }

    Bbs bbs(String id) {
        for (Bbs x : bbs) {
            if (x.bbsid.equals(id)) {
                return x;
            }
        }
        return null;
    }

    /** The user's order of one of the given kinds ("" = any kind). */
    Order order(User u, String id, String... kinds) {
        for (Order o : orders) {
            if (o.orderid.equals(id) && o.userid.equals(u.userid) && !o.deleted) {
                if (kinds.length == 0) {
                    return o;
                }
                for (String k : kinds) {
                    if (k.equals(o.kind)) {
                        return o;
                    }
                }
            }
        }
        throw Api.fail("订单不存在");
    }

    String marketName(String marketid) {
        for (Market m : markets) {
            if (m.marketid.equals(marketid)) {
                return m.marketname;
            }
        }
        return "";
    }

    String submarketName(String submarketid) {
        for (Market m : markets) {
            for (Submarket sm : m.submarket) {
                if (sm.submarketid.equals(submarketid)) {
                    return sm.submarketname;
                }
            }
        }
        return "";
    }

    String className(String typeid) {
        for (ShopClass c : classes) {
            if (c.typeid.equals(typeid)) {
                return c.typename;
            }
            for (Subtype st : c.subtype) {
                if (st.subtypeid.equals(typeid)) {
                    return st.subtyname;
                }
            }
        }
        return "";
    }

    static boolean isVip(User u) {
        return u != null && !u.vip.isEmpty() && !"0".equals(u.vip);
    }

    /** The unit price the user pays for a product: the VIP price for a VIP where one is set. */
    static double price(User u, Product p) {
        return isVip(u) && p.vip_fee > 0 ? p.vip_fee : p.sale_fee;
    }

    // ---- distance ----

    /** Kilometres between two points (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance from the request's latitude/longitude to the shop, or -1 when the request has none. */
    static double km(Api.Req q, Shop x) {
        if (!q.hasPos()) {
            return -1;
        }
        return km(q.dbl("latitude", 0), q.dbl("longitude", 0), x.lat, x.lng);
    }

    static String distText(double km) {
        if (km < 0) {
            return "";
        }
        return km < 1 ? Math.round(km * 1000) + "m" : one(km) + "km";
    }

    // ---- user records ----

    void message(User u, String title, String content) {
        Message m = new Message();
        m.messageid = newId();
        m.title = title;
        m.content = content;
        m.createtime = now();
        u.messages.add(0, m);
    }

    static void log(List<Log> to, String title, String amount, String orderno) {
        Log l = new Log();
        l.title = title;
        l.amount = amount;
        l.createtime = now();
        l.orderno = orderno;
        to.add(0, l);
    }

    ShopWallet wallet(User u, String shopid, boolean create) {
        for (ShopWallet w : u.shopWallets) {
            if (w.shopid.equals(shopid)) {
                return w;
            }
        }
        if (!create) {
            return null;
        }
        ShopWallet w = new ShopWallet();
        w.id = newId();
        w.shopid = shopid;
        u.shopWallets.add(w);
        return w;
    }
}
