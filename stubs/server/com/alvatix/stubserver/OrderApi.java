// Stand-in for the app's backend: the takeout cart, placing orders of every kind (prices from the
// products and quantities), paying them, order lists and details, refunds, receipt, reviews, and
// group-buy (拼团) deals and orders.
package com.alvatix.stubserver;

import static com.alvatix.stubserver.Api.o;
import static com.alvatix.stubserver.Api.ok;

import com.alvatix.stubserver.Api.Handler;
import com.alvatix.stubserver.Api.Req;
import com.alvatix.stubserver.Model.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers named request handlers for orders in a shared map, each of which reads its parameters
 * from a Req and changes the shared Store: users' per-shop cart lines, the Store's order list,
 * users' balances and points, and comments. Every kind of order is added to the Store by newOrder
 * as soon as it is placed, before payment, with status 0. Later handlers move that integer status
 * forward on payment, delivery, receipt, review and refund. Group-buy orders older than
 * PAY_LIMIT_MS with status 0 are switched to -99 by expire, which the group-buy handlers call when
 * they read an order. placeSeedOrders places and pays the seed orders for the first user by
 * calling handlers looked up by name in the same map, so that map must already be filled.
 */
final class OrderApi {
    private OrderApi() {
    }

    /** Unpaid group-buy and mall orders time out after this long. */
    static final long PAY_LIMIT_MS = 30 * 60 * 1000L;

    static final List<String> REGULAR = Arrays.asList("general", "hotel", "travel", "women", "house", "takeout");

    static void register(Map<String, Handler> m) {
        // ---- takeout cart ----
        m.put("GetUserProductCart", q -> {
            Shop x = q.s.needShop(q.need("shopid"));
            User u = q.optUser();
            return cart(q.s, u, x);
        });
        m.put("AddUserProductCart", q -> {
            User u = q.user();
            Shop x = q.s.needShop(q.need("shopid"));
            Product p = q.s.needProduct(q.need("productid"));
            List<CartLine> lines = u.carts.computeIfAbsent(x.shopid, k -> new ArrayList<>());
            CartLine line = null;
            for (CartLine l : lines) {
                if (l.productid.equals(p.productid)) {
                    line = l;
                }
            }
            if (line == null) {
                line = new CartLine();
                line.cartid = q.s.newId();
                line.productid = p.productid;
                lines.add(line);
            }
            if (line.bookcount + 1 > p.remaincount) {
                throw Api.fail("库存不足");
            }
            line.bookcount++;
            return cart(q.s, u, x);
        });
        m.put("DelUserProductCart", q -> {
            User u = q.user();
            Shop x = q.s.needShop(q.need("shopid"));
            String pid = q.need("productid");
            List<CartLine> lines = u.carts.getOrDefault(x.shopid, new ArrayList<>());
            CartLine line = lines.stream().filter(l -> l.productid.equals(pid)).findFirst()
                    .orElseThrow(() -> Api.fail("购物车中没有该商品"));
            if (--line.bookcount <= 0) {
                lines.remove(line);
            }
            return cart(q.s, u, x);
        });
        m.put("AddUserProductCartBookCount", q -> cartCount(q, 1));
        m.put("ReduceUserProductCartBookCount", q -> cartCount(q, -1));

        // ---- placing orders ----
        m.put("AddGeneralOrder", q -> {
            User u = q.user();
            Product p = q.s.needProduct(q.need("productid"));
            int n = count(q, "bookcount", p.remaincount);
            Order o = newOrder(q.s, u, "general", p.shopid);
            o.activity = p.activity;
            addLine(o, q.s, p, Store.price(u, p), n, "", "");
            o.bookcount = n;
            o.discountfee = (p.sale_fee - Store.price(u, p)) * n;
            return ok(o.orderid);
        });
        m.put("AddHotelOrder", q -> {
            User u = q.user();
            Product p = q.s.needProduct(q.need("productid"));
            int rooms = count(q, "roomcount", p.remaincount);
            int days = count(q, "indays", 365);
            String date = HomeApi.day(q.need("indate"));
            for (String no : p.nocandate.split("[,，]")) {
                if (!no.isEmpty() && HomeApi.day(no).equals(date)) {
                    throw Api.fail("该日期不可预订");
                }
            }
            double unit = Store.price(u, p);
            Order o = newOrder(q.s, u, "hotel", p.shopid);
            addLine(o, q.s, p, unit, rooms, "", "");
            o.totalfee = unit * rooms * days;
            o.discountfee = (p.sale_fee - unit) * rooms * days;
            o.bookcount = rooms;
            o.indays = days;
            o.indate = date;
            return ok(o.orderid);
        });
        m.put("AddTravelOrder", q -> {
            User u = q.user();
            Product p = q.s.needProduct(q.need("productid"));
            int men = q.num("mancount", 0);
            int kids = q.num("childrencount", 0);
            String date = HomeApi.day(q.need("bookdate"));
            if (men < 0 || kids < 0 || men + kids == 0) {
                throw Api.fail("请选择购买数量");
            }
            if (men > p.remaincount || kids > p.childrencount) {
                throw Api.fail("库存不足");
            }
            boolean vip = Store.isVip(u);
            double adult = Store.price(u, p);
            double child = vip && p.vipchildrenfee > 0 ? p.vipchildrenfee : p.childrenfee;
            Order o = newOrder(q.s, u, "travel", p.shopid);
            // The app reads the child price of a ticket order from sizename.
            addLine(o, q.s, p, adult, men, Store.money(child), "");
            o.totalfee = adult * men + child * kids;
            o.discountfee = p.sale_fee * men + p.childrenfee * kids - o.totalfee;
            o.bookcount = men;
            o.indays = kids;
            o.indate = date;
            return ok(o.orderid);
        });
        m.put("AddWomenOrder", q -> {
            User u = q.user();
            Product p = q.s.needProduct(q.need("productid"));
            String priceid = q.need("priceid");
            Sizecolor sc = p.sizecolor.stream().filter(x -> x.priceid.equals(priceid)).findFirst()
                    .orElseThrow(() -> Api.fail("请选择规格"));
            int n = count(q, "bookcount", sc.remaincount);
            double unit = Store.isVip(u) && sc.vipprice > 0 ? sc.vipprice : sc.price;
            Order o = newOrder(q.s, u, "women", p.shopid);
            addLine(o, q.s, p, unit, n, sc.colorname + "#" + sc.sizename, sc.priceid);
            o.bookcount = n;
            o.discountfee = (sc.price - unit) * n;
            delivery(q, u, o, p.deliveryfee);
            return ok(o.orderid);
        });
        m.put("AddHouseOrder", q -> {
            User u = q.user();
            Product p = q.s.needProduct(q.need("productid"));
            int n = count(q, "bookcount", p.remaincount);
            Order o = newOrder(q.s, u, "house", p.shopid);
            addLine(o, q.s, p, Store.price(u, p), n, "", "");
            o.bookcount = n;
            o.discountfee = (p.sale_fee - Store.price(u, p)) * n;
            delivery(q, u, o, p.deliveryfee);
            return ok(o.orderid);
        });
        m.put("AddTakeOutOrder", q -> {
            User u = q.user();
            Shop x = q.s.needShop(q.need("shopid"));
            Address a = AccountApi.address(u, q.need("addressid"));
            List<CartLine> lines = u.carts.getOrDefault(x.shopid, new ArrayList<>());
            if (lines.isEmpty()) {
                throw Api.fail("购物车是空的");
            }
            double[] sums = sums(q.s, u, lines);
            if (sums[1] < x.putfee) {
                throw Api.fail("未达到起送价￥" + Store.money(x.putfee));
            }
            Order o = newOrder(q.s, u, "takeout", x.shopid);
            o.ordertype = "3";
            for (CartLine l : lines) {
                Product p = q.s.product(l.productid);
                addLine(o, q.s, p, Store.price(u, p), l.bookcount, "", "");
                o.bookcount += l.bookcount;
            }
            o.servicefee = x.servicefee;
            o.discountfee = sums[0] - sums[1];
            o.totalfee = sums[1] + x.servicefee;
            o.linkman = a.linkman;
            o.linkmanphone = a.linkmanphone;
            o.address = AccountApi.fullAddress(a);
            lines.clear();
            return ok(o.orderid);
        });
        m.put("AddOnLineOrder", q -> {
            User u = q.user();
            Shop x = q.s.needShop(q.need("shopid"));
            int paytype = q.num("paytype", 0);
            double price = q.dbl("price", 0);
            double free = q.dbl("nodiscountprice", 0);
            if (price <= 0) {
                throw Api.fail("请输入消费金额");
            }
            if (free < 0 || free > price) {
                throw Api.fail("不参与优惠金额有误");
            }
            if (paytype != 1 && paytype != 2 && paytype != 3 && paytype != 5) {
                throw Api.fail("请选择支付方式");
            }
            double amount = price;
            if (Store.isVip(u) && "1".equals(x.isshowvipdiscount) && (paytype == 1 || paytype == 2)) {
                amount = (price - free) * x.vipdiscount / 10 + free;
            }
            amount = Math.round(amount * 100) / 100.0;
            Order o = newOrder(q.s, u, "online", x.shopid);
            o.ordertype = "0";
            Line l = new Line();
            l.productid = "";
            l.productname = "在线买单-" + x.shopname;
            l.productlogo = x.logo;
            l.price = amount;
            l.count = 1;
            o.lines.add(l);
            o.totalfee = amount;
            o.discountfee = price - amount;
            if (paytype == 1 || paytype == 2) {
                return ok(Pay.online(q.s, paytype, o.orderno, l.productname, amount));
            }
            Pay.charge(q.s, u, o, paytype);
            Pay.settle(q.s, u, o, paytype);
            return ok("支付成功");
        });
        m.put("AddScoreProductOrder", q -> {
            User u = q.user();
            ScoreProduct sp = q.s.scoreProduct(q.need("productid"));
            if (sp == null) {
                throw Api.fail("商品不存在");
            }
            int n = count(q, "bookcount", sp.remaincount);
            Order o = newOrder(q.s, u, "score", sp.shopid);
            o.shoptype = sp.shoptype;
            Line l = new Line();
            l.productid = sp.productid;
            l.productname = sp.productname;
            l.productlogo = sp.logo;
            l.price = Store.isVip(u) && sp.vip_fee > 0 ? sp.vip_fee : sp.sale_fee;
            l.count = n;
            o.lines.add(l);
            o.totalfee = l.price * n;
            o.discountfee = (sp.sale_fee - l.price) * n;
            o.bookcount = n;
            o.totalscore = sp.needscore * n;
            // The points order screens charge price x count, with no delivery fee.
            delivery(q, u, o, 0);
            return ok(o.orderid);
        });

        // ---- paying ----
        m.put("UserOrderDoPay", q -> {
            User u = q.user();
            Order o = unpaid(q.s.order(u, q.need("orderid"), REGULAR.toArray(new String[0])));
            int paytype = q.num("paytype", 0);
            if (paytype == 1 || paytype == 2) {
                return ok(o("paystr", Pay.online(q.s, paytype, o.orderno, o.lines.get(0).productname, o.totalfee),
                        "orderid", o.orderid, "totalfee", Store.money(o.totalfee)));
            }
            Pay.charge(q.s, u, o, paytype);
            Pay.settle(q.s, u, o, paytype);
            return ok(Pay.success(o));
        });
        m.put("UserScoreOrderDoPay", q -> {
            User u = q.user();
            Order o = unpaid(q.s.order(u, q.need("orderid"), "score"));
            int paytype = q.num("paytype", 0);
            if (u.score < o.totalscore) {
                throw Api.fail("积分不足");
            }
            if (paytype == 1 || paytype == 2) {
                return ok(o("paystr", Pay.online(q.s, paytype, o.orderno, o.lines.get(0).productname, o.totalfee),
                        "orderid", o.orderid, "totalfee", Store.money(o.totalfee)));
            }
            if (paytype != 3) {
                throw Api.fail("不支持的支付方式");
            }
            if (o.totalfee > 0) {
                Pay.charge(q.s, u, o, paytype);
            }
            Pay.settle(q.s, u, o, paytype);
            return ok(Pay.success(o));
        });
        m.put("GetThirdPayLaterTicketNo", q -> ok(Pay.success(paid(q.s.order(q.user(), q.need("orderid"),
                "general", "hotel", "travel", "women", "house", "takeout", "collage")))));
        m.put("GetThirdPayLaterTicketNoS", q -> ok(Pay.success(paid(q.s.order(q.user(), q.need("orderid"), "score")))));

        // ---- lists and details ----
        m.put("GetUserSinceOrderList", q -> list(q, "1", new String[]{"general", "hotel", "travel", "women", "house"},
                new int[][]{{}, {0}, {1}, {2, 3}, {4}}));
        m.put("GetUserDeliveryOrderList", q -> list(q, "2", new String[]{"women", "house"},
                new int[][]{{}, {0}, {1}, {2}, {3, 4}}));
        m.put("GetUserTakeOutOrderList", q -> list(q, "", new String[]{"takeout"}, new int[][]{{}}));
        m.put("GetUserScoreOrderList", q -> list(q, "", new String[]{"score"}, new int[][]{{}, {0}, {1}, {2}, {3, 4}}));
        m.put("GetUserOrderInfo", q -> ok(detail(q.s, q.s.order(q.user(), q.need("orderid"),
                "general", "hotel", "travel", "women", "house"))));
        m.put("GetUserTakeOutOrderInfo", q -> ok(detail(q.s, q.s.order(q.user(), q.need("orderid"), "takeout"))));
        m.put("GetUserScoreOrderInfo", q -> ok(detail(q.s, q.s.order(q.user(), q.need("orderid"), "score"))));
        m.put("DeleteUserOrder", q -> delete(q.s.order(q.user(), q.need("orderid"), REGULAR.toArray(new String[0]))));
        m.put("DeleteUserScoreOrder", q -> delete(q.s.order(q.user(), q.need("orderid"), "score")));

        // ---- after payment ----
        m.put("UserApplyRefund", q -> {
            User u = q.user();
            Order o = q.s.order(u, q.need("orderid"), "general", "hotel", "travel", "women", "house", "score");
            if (o.status != 1) {
                throw Api.fail("当前订单不能退款");
            }
            refund(q.s, u, o);
            return ok("退款成功");
        });
        m.put("UserConfirmGetProduct", q -> {
            Order o = q.s.order(q.user(), q.need("orderid"), "women", "house", "score");
            if (o.status != 1 && o.status != 2) {
                throw Api.fail("当前订单不能确认收货");
            }
            o.status = 3;
            return ok("已确认收货");
        });
        m.put("TakeOutOrderConfirmGetProduct", q -> {
            Order o = q.s.order(q.user(), q.need("orderid"), "takeout");
            if (o.status < 1 || o.status > 3) {
                throw Api.fail("当前订单不能确认收货");
            }
            o.status = 4;
            return ok("已确认收货");
        });
        // The merchant's side (its own back office, not this app): sends out a paid delivery order.
        m.put("ShopSendOrderGoods", q -> {
            String id = q.need("orderid");
            Order o = q.s.orders.stream().filter(x -> x.orderid.equals(id) && "2".equals(x.ordertype)
                    && Arrays.asList("women", "house", "score").contains(x.kind)).findFirst()
                    .orElseThrow(() -> Api.fail("订单不存在"));
            if (o.status != 1) {
                throw Api.fail("当前订单不能发货");
            }
            o.status = 2;
            q.s.message(q.s.user(o.userid), "订单已发货", "您的订单" + o.orderno + "已发货，请注意查收。");
            return ok("已发货");
        });
        m.put("AddUserOrderComment", q -> comment(q, q.s.order(q.user(), q.need("orderid"),
                "general", "hotel", "travel", "women", "house"), 1, 3, 4));
        m.put("AddTakeOutOrderComment", q -> comment(q, q.s.order(q.user(), q.need("orderid"), "takeout"), 1, 4, 5));
        m.put("AddUserScoreOrderComment", q -> comment(q, q.s.order(q.user(), q.need("orderid"), "score"), 1, 3, 4));

        // ---- group buy ----
        m.put("GetCollageProductList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Collage c : q.s.collages) {
                l.add(o("ProductId", c.ProductId, "ProductName", c.ProductName, "ProductLogo", q.s.img(c.ProductLogo),
                        "MarketFee", Store.money(c.MarketFee), "CollagePrice", Store.money(c.CollagePrice)));
            }
            return Api.page(q, l);
        });
        m.put("GetCollageProductDetail", q -> {
            Collage c = q.s.collage(q.need("productId"));
            if (c == null) {
                throw Api.fail("商品不存在");
            }
            return ok(o("productDetail", collageJson(q.s, c, 0),
                    "shareData", share(q.s, c), "productImageList",
                    q.s.imgs(c.images.isEmpty() ? List.of(c.ProductLogo) : c.images, "ImageUrl")));
        });
        m.put("AddCollageOrder", q -> {
            User u = q.user();
            Collage c = q.s.collage(q.need("collageId"));
            if (c == null) {
                throw Api.fail("拼团不存在");
            }
            Order o = newOrder(q.s, u, "collage", "");
            o.dealid = c.CollageId;
            o.ordertype = "2".equals(q.str("takeDeliveryType")) ? "2" : "1";
            o.remark = q.str("orderRemark");
            Line l = new Line();
            l.productid = c.ProductId;
            l.productname = c.ProductName;
            l.productlogo = c.ProductLogo;
            l.price = c.CollagePrice;
            l.count = 1;
            o.lines.add(l);
            o.bookcount = 1;
            o.totalfee = c.CollagePrice;
            if ("2".equals(o.ordertype)) {
                Address a = AccountApi.address(u, q.need("addressId"));
                o.linkman = a.linkman;
                o.linkmanphone = a.linkmanphone;
                o.address = AccountApi.fullAddress(a);
            }
            return ok(o("orderId", o.orderid, "orderNo", o.orderno, "totalAmount", Store.money(o.totalfee)));
        });
        m.put("PayCollageOrder", q -> {
            User u = q.user();
            Order o = unpaid(expire(q.s.order(u, q.need("orderId"), "collage")));
            int paytype = q.num("payType", 0);
            if (paytype == 1 || paytype == 2) {
                return ok(o("paystr", Pay.online(q.s, paytype, o.orderno, o.lines.get(0).productname, o.totalfee),
                        "orderId", o.orderid, "totalAmount", Store.money(o.totalfee)));
            }
            if (paytype != 3) {
                throw Api.fail("不支持的支付方式");
            }
            Pay.charge(q.s, u, o, paytype);
            Pay.settle(q.s, u, o, paytype);
            return ok(o("orderId", o.orderid, "totalAmount", Store.money(o.totalfee), "ticketno", o.ticketno));
        });
        m.put("GetCollageOrderList", q -> {
            User u = q.user();
            String type = q.str("orderType");
            int status = q.num("orderStatus", -1);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Order o : q.s.orders) {
                if (o.userid.equals(u.userid) && "collage".equals(o.kind) && !o.deleted
                        && (type.isEmpty() || type.equals(o.ordertype)) && (status == -1 || expire(o).status == status)) {
                    Collage c = q.s.collage(o.dealid);
                    Map<String, Object> info = o("ProductLogo", q.s.img(c.ProductLogo), "ProductName", c.ProductName,
                            "MarketFee", Store.money(c.MarketFee), "CollagePrice", Store.money(o.totalfee));
                    Map<String, Object> j = o("ProductInfo", info, "OrderStatus", String.valueOf(o.status),
                            "OrderId", o.orderid, "DeleteButtonShowStatus", collageDeletable(o));
                    j.putAll(info);
                    l.add(0, j);
                }
            }
            return Api.page(q, l);
        });
        m.put("GetCollageOrderDetail", q -> {
            Order o = expire(q.s.order(q.user(), q.need("orderId"), "collage"));
            Collage c = q.s.collage(o.dealid);
            String qr = o.ticketno.isEmpty() ? "" : q.s.page("qrcode?id=" + o.ticketno);
            Map<String, Object> detail = o("OrderId", o.orderid, "TotalAmount", o.totalfee,
                    "PayAmount", o.status == 0 || o.status == -99 ? 0.0 : o.totalfee, "OrderNo", o.orderno,
                    "PayTypeName", o.payname, "CreateTime", o.createtime, "PayTime", o.paytime,
                    "SendGoodsTime", o.sendtime, "OrderType", Integer.parseInt(o.ordertype), "ShopAddress", c.ShopAddress,
                    "DeliveryAddress", o.address, "TakeDeliveryNo", "null", "TakeDeliveryComName", "",
                    "OrderStatus", String.valueOf(o.status), "OrderStatusName", collageStatus(o.status), "QrcodeUrl", qr);
            int partake = o.status == 5 ? 2 : o.status == 1 ? 1 : o.status == 3 ? 3 : 0;
            String[] names = {"待支付", "拼团中", "拼团成功", "拼团失败"};
            return ok(o("OrderDetail", detail, "CollagePartakeDetail", o("PartakeStatus", partake,
                    "PartakeStatusName", names[partake]), "ProductDetail", collageJson(q.s, c, o.totalfee),
                    "shareData", share(q.s, c)));
        });
        m.put("DeleteCollageOrder", q -> {
            Order o = expire(q.s.order(q.user(), q.need("orderId"), "collage"));
            if (!collageDeletable(o)) {
                throw Api.fail("当前订单不能删除");
            }
            o.deleted = true;
            return ok("删除成功");
        });
    }

    // ---- cart ----

    /** [sum of sale prices, sum the user pays] over cart lines. */
    private static double[] sums(Store s, User u, List<CartLine> lines) {
        double sum = 0;
        double pay = 0;
        for (CartLine l : lines) {
            Product p = s.product(l.productid);
            sum += p.sale_fee * l.bookcount;
            pay += Store.price(u, p) * l.bookcount;
        }
        return new double[]{sum, pay};
    }

    /** The whole cart reply: lines in result plus the sums at top level, as the app reads it. */
    private static Map<String, Object> cart(Store s, User u, Shop x) {
        List<CartLine> lines = u == null ? new ArrayList<>() : u.carts.getOrDefault(x.shopid, new ArrayList<>());
        List<Map<String, Object>> l = new ArrayList<>();
        for (CartLine c : lines) {
            Product p = s.product(c.productid);
            l.add(o("cartid", c.cartid, "bookcount", String.valueOf(c.bookcount), "productid", p.productid,
                    "productname", p.productname, "sale_fee", Store.money(p.sale_fee), "logo", s.img(p.logo),
                    "vipfee", Store.money(p.vip_fee)));
        }
        double[] sums = sums(s, u, lines);
        boolean enough = !lines.isEmpty() && sums[1] >= x.putfee;
        Map<String, Object> r = ok(l);
        r.put("servicefee", Store.money(x.servicefee));
        r.put("isaddorder", enough ? "1" : "0");
        r.put("preferentialfee", sums[0] > sums[1] ? Store.money(sums[0] - sums[1]) : "0");
        r.put("sumfee", Store.money(sums[0]));
        r.put("discountafterfee", Store.money(sums[1]));
        r.put("totalfee", Store.money(lines.isEmpty() ? 0 : sums[1] + x.servicefee));
        return r;
    }

    private static Map<String, Object> cartCount(Req q, int delta) {
        User u = q.user();
        String id = q.str("cardid").isEmpty() ? q.need("cartid") : q.str("cardid");
        for (Map.Entry<String, List<CartLine>> e : u.carts.entrySet()) {
            for (CartLine l : e.getValue()) {
                if (l.cartid.equals(id)) {
                    if (delta > 0 && l.bookcount + 1 > q.s.product(l.productid).remaincount) {
                        throw Api.fail("库存不足");
                    }
                    l.bookcount += delta;
                    if (l.bookcount <= 0) {
                        e.getValue().remove(l);
                    }
                    return cart(q.s, u, q.s.shop(e.getKey()));
                }
            }
        }
        throw Api.fail("购物车中没有该商品");
    }

    // ---- orders ----

    static Order newOrder(Store s, User u, String kind, String shopid) {
        Order o = new Order();
        o.orderid = s.newId();
        o.orderno = s.orderNo();
        o.userid = u.userid;
        o.kind = kind;
        o.shopid = shopid;
        Shop x = s.shop(shopid);
        o.shoptype = x == null ? "" : x.shoptype;
        o.createtime = Store.now();
        o.created = System.currentTimeMillis();
        s.orders.add(o);
        return o;
    }

    private static void addLine(Order o, Store s, Product p, double price, int n, String sizename, String priceid) {
        Line l = new Line();
        l.productid = p.productid;
        l.productname = p.productname;
        l.productlogo = p.logo;
        l.price = price;
        l.count = n;
        l.sizename = sizename;
        l.priceid = priceid;
        o.lines.add(l);
        o.totalfee += price * n;
    }

    private static int count(Req q, String key, int stock) {
        int n = q.num(key, 0);
        if (n < 1) {
            throw Api.fail("请选择购买数量");
        }
        if (n > stock) {
            throw Api.fail("库存不足");
        }
        return n;
    }

    /** gettype "2" = delivery to addressid (adds the freight), else pickup at the shop. */
    private static void delivery(Req q, User u, Order o, double freight) {
        if ("2".equals(q.str("gettype"))) {
            Address a = AccountApi.address(u, q.need("addressid"));
            o.ordertype = "2";
            o.linkman = a.linkman;
            o.linkmanphone = a.linkmanphone;
            o.address = AccountApi.fullAddress(a);
            o.servicefee = freight;
            o.totalfee += freight;
        } else {
            o.ordertype = "1";
        }
    }

    static Order unpaid(Order o) {
        if (o.status == -99) {
            throw Api.fail("订单已超时");
        }
        if (o.status != 0) {
            throw Api.fail("订单已支付");
        }
        return o;
    }

    private static Order paid(Order o) {
        if (o.status == 0 || o.status == -99) {
            throw Api.fail("订单尚未支付");
        }
        return o;
    }

    /** Unpaid group-buy and mall orders past the time limit become "timed out" (-99). */
    static Order expire(Order o) {
        if (o.status == 0 && System.currentTimeMillis() - o.created > PAY_LIMIT_MS) {
            o.status = -99;
        }
        return o;
    }

    static String status(Order o) {
        if ("takeout".equals(o.kind)) {
            String[] t = {"待支付", "待接单", "已接单", "配送中", "待评价", "已完成", "已取消", "商家拒绝接单"};
            return t[o.status];
        }
        String[] pick = {"待付款", "待消费", "待评价", "待评价", "已完成", "", "退款审核中", "已退款"};
        String[] send = {"待付款", "已付款", "待收货", "待评价", "已完成", "", "退款审核中", "已退款"};
        return ("2".equals(o.ordertype) ? send : pick)[o.status];
    }

    private static boolean deletable(Order o) {
        return o.status == 0 || o.status == 7 || ("takeout".equals(o.kind) ? o.status >= 5 : o.status == 4);
    }

    /** The user's orders of some kinds (and ordertype), newest first, by the app's status tab. */
    private static Map<String, Object> list(Req q, String ordertype, String[] kinds, int[][] tabs) {
        User u = q.user();
        int tab = q.num("status", 0);
        int[] want = tab >= 0 && tab < tabs.length ? tabs[tab] : new int[0];
        List<String> ks = Arrays.asList(kinds);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Order o : q.s.orders) {
            if (!o.userid.equals(u.userid) || o.deleted || !ks.contains(o.kind)
                    || (!ordertype.isEmpty() && !ordertype.equals(o.ordertype))) {
                continue;
            }
            boolean in = want.length == 0;
            for (int w : want) {
                in |= w == o.status;
            }
            if (in) {
                l.add(0, row(q.s, o));
            }
        }
        return Api.page(q, l);
    }

    private static String logo(Store s, Order o) {
        return s.img(o.lines.get(0).productlogo);
    }

    private static Map<String, Object> row(Store s, Order o) {
        Shop x = s.shop(o.shopid);
        Line l = o.lines.get(0);
        return o("orderid", o.orderid, "productlogo", logo(s, o), "productname", l.productname,
                "shoplogo", x == null ? logo(s, o) : s.img(x.logo), "shopname", x == null ? "积分商城" : x.shopname,
                "totalfee", Store.money(o.totalfee), "createtime", o.createtime, "bookcount", String.valueOf(o.bookcount),
                "indays", String.valueOf(o.indays), "shoptype", o.shoptype, "orderstatus", String.valueOf(o.status),
                "orderstatusname", status(o), "ordertype", o.ordertype, "iscandelete", deletable(o) ? "1" : "0");
    }

    static Map<String, Object> detail(Store s, Order o) {
        Shop x = s.shop(o.shopid);
        User u = s.user(o.userid);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Line l : o.lines) {
            lines.add(o("productid", l.productid, "productname", l.productname, "productlogo", s.img(l.productlogo),
                    "sale_fee", Store.money(l.price), "bookcount", String.valueOf(l.count),
                    "indays", String.valueOf(o.indays), "sizename", l.sizename));
        }
        return o("orderid", o.orderid, "productlist", lines, "shopid", o.shopid,
                "shopname", x == null ? "积分商城" : x.shopname, "shoptype", o.shoptype,
                "isActivityOrder", o.activity ? "1" : "0", "bookcount", String.valueOf(o.bookcount),
                "commemtstar", o.commentstar == 0 ? "" : String.valueOf(o.commentstar), "commemtcontent", o.commentcontent,
                "orderno", o.orderno, "userphone", u == null ? "" : u.phone, "createtime", o.createtime,
                "paytime", o.paytime, "totalfee", Store.money(o.totalfee), "totalscore", String.valueOf(o.totalscore),
                "ticketno", o.ticketno, "givescore", String.valueOf(o.givescore), "orderstatus", String.valueOf(o.status),
                "orderstatusname", status(o), "ordertype", o.ordertype,
                "qrcodeurl", o.ticketno.isEmpty() ? "" : s.page("qrcode?id=" + o.ticketno),
                "servicefee", Store.money(o.servicefee), "discountfee", Store.money(o.discountfee),
                "linkman", o.linkman, "linkmanphone", o.linkmanphone, "address", o.address, "indate", o.indate);
    }

    private static Map<String, Object> delete(Order o) {
        if (!deletable(o)) {
            throw Api.fail("当前订单状态不能删除");
        }
        o.deleted = true;
        return ok("删除成功");
    }

    /** Gives the money (and points) of a paid order back where they came from. */
    private static void refund(Store s, User u, Order o) {
        if (o.paytype == 3) {
            u.balance += o.totalfee;
            Store.log(u.balanceLog, "订单退款-" + o.lines.get(0).productname, "+" + Store.money(o.totalfee), o.orderno);
        } else if (o.paytype == 5) {
            ShopWallet w = s.wallet(u, o.shopid, true);
            w.balance += o.totalfee;
            Store.log(w.history, "订单退款", "+" + Store.money(o.totalfee), "");
        }
        if ("score".equals(o.kind)) {
            u.score += o.totalscore;
            Store.log(u.scoreLog, "积分退回", "+" + o.totalscore, o.orderno);
        } else if (o.givescore > 0) {
            u.score -= o.givescore;
            Store.log(u.scoreLog, "退款扣回积分", "-" + o.givescore, o.orderno);
        }
        o.status = 7;
        s.message(u, "退款成功", "您的订单" + o.orderno + "已退款￥" + Store.money(o.totalfee) + "。");
    }

    /** A review: allowed from status from..to, sets status done; goes to the products' and shop's ratings. */
    private static Map<String, Object> comment(Req q, Order o, int from, int to, int done) {
        int star = q.num("star", 0);
        if (star < 1 || star > 5) {
            throw Api.fail("请对这次服务进行评价");
        }
        if (o.status < from || o.status > to || o.commentstar > 0) {
            throw Api.fail("当前订单不能评价");
        }
        User u = q.user();
        o.commentstar = star;
        o.commentcontent = q.str("content");
        o.status = done;
        if (!"score".equals(o.kind)) {
            for (Line l : o.lines) {
                Comment c = new Comment();
                c.userid = u.userid;
                c.username = u.username;
                c.logo = u.userlogo;
                c.star = star;
                c.content = o.commentcontent;
                c.createtime = Store.now();
                c.productid = "takeout".equals(o.kind) ? "" : l.productid;
                c.shopid = o.shopid;
                q.s.comments.add(0, c);
                if ("takeout".equals(o.kind)) {
                    break;
                }
            }
            Shop x = q.s.shop(o.shopid);
            double sum = 0;
            int n = 0;
            for (Comment c : q.s.comments) {
                if (c.shopid.equals(x.shopid)) {
                    sum += c.star;
                    n++;
                }
            }
            x.stars = Math.round(sum / n * 10) / 10.0;
        }
        return ok("评价成功");
    }

    // ---- group buy ----

    private static String collageStatus(int st) {
        switch (st) {
            case -99:
                return "已超时";
            case 0:
                return "待付款";
            case 1:
                return "已支付";
            case 2:
                return "已完成";
            case 3:
                return "拼团失败";
            case 4:
                return "用户取消";
            case 5:
                return "拼团成功";
            case 6:
                return "已发货";
            default:
                return "";
        }
    }

    private static boolean collageDeletable(Order o) {
        return o.status == -99 || o.status == 0 || o.status == 2 || o.status == 3 || o.status == 4;
    }

    private static Map<String, Object> collageJson(Store s, Collage c, double paid) {
        return o("ProductId", c.ProductId, "ProductName", c.ProductName, "ProductLogo", s.img(c.ProductLogo),
                "CollagePrice", Store.money(c.CollagePrice), "MarketFee", Store.money(c.MarketFee),
                "ShopName", c.ShopName, "ShopAddress", c.ShopAddress,
                "ProductContentUrl", s.page("collage?id=" + c.CollageId),
                "CollagePeopleCount", String.valueOf(c.CollagePeopleCount), "CollageId", c.CollageId,
                "JoinedCount", String.valueOf(c.joined), "PayAmount", paid == 0 ? Store.money(c.CollagePrice) : Store.money(paid));
    }

    private static Map<String, Object> share(Store s, Collage c) {
        return o("shareTitle", c.ProductName + " " + c.CollagePeopleCount + "人拼团",
                "shareUrl", s.page("collage?id=" + c.CollageId), "shareDesc", "拼团价￥" + Store.money(c.CollagePrice),
                "shareLogo", s.img(c.ProductLogo), "shareImage", s.img(c.ProductLogo));
    }

    // ---- seed orders ----

    /** Places seed.json's seedOrders for the first (demo) user through the endpoints themselves. */
    static void placeSeedOrders(Store s, Map<String, Handler> m) {
        if (s.users.isEmpty()) {
            return;
        }
        User u = s.users.get(0);
        for (SeedOrder so : s.seedOrders) {
            Map<String, String> p = new HashMap<>();
            p.put("userid", u.userid);
            String id;
            switch (so.kind) {
                case "takeout": {
                    Product pr = s.product(so.productid);
                    p.put("shopid", pr.shopid);
                    p.put("productid", pr.productid);
                    for (int i = 0; i < so.count; i++) {
                        call(s, m, "AddUserProductCart", p);
                    }
                    p.put("addressid", u.addresses.get(0).addressid);
                    id = (String) call(s, m, "AddTakeOutOrder", p).get("result");
                    pay(s, m, "UserOrderDoPay", u, id, so.paytype);
                    break;
                }
                case "score":
                    p.put("productid", so.productid);
                    p.put("bookcount", String.valueOf(so.count));
                    p.put("gettype", so.gettype);
                    p.put("addressid", u.addresses.get(0).addressid);
                    id = (String) call(s, m, "AddScoreProductOrder", p).get("result");
                    pay(s, m, "UserScoreOrderDoPay", u, id, so.paytype);
                    break;
                case "collage": {
                    p.put("collageId", so.productid);
                    p.put("takeDeliveryType", so.gettype);
                    p.put("addressId", u.addresses.get(0).addressid);
                    Map<?, ?> r = (Map<?, ?>) call(s, m, "AddCollageOrder", p).get("result");
                    pay(s, m, "PayCollageOrder", u, (String) r.get("orderId"), so.paytype);
                    break;
                }
                case "mall": {
                    p.put("productId", so.productid);
                    p.put("priceId", so.priceid);
                    p.put("buyCount", String.valueOf(so.count));
                    p.put("takeDeliveryType", so.gettype);
                    p.put("addressId", u.addresses.get(0).addressid);
                    Map<?, ?> r = (Map<?, ?>) call(s, m, "AddMallOrder", p).get("result");
                    pay(s, m, "PayMallOrder", u, String.valueOf(r.get("orderId")), so.paytype);
                    break;
                }
                default: {
                    // general / women / house
                    p.put("productid", so.productid);
                    p.put("bookcount", String.valueOf(so.count));
                    p.put("priceid", so.priceid);
                    p.put("gettype", so.gettype);
                    p.put("addressid", u.addresses.get(0).addressid);
                    String ep = "women".equals(so.kind) ? "AddWomenOrder" : "house".equals(so.kind) ? "AddHouseOrder"
                            : "AddGeneralOrder";
                    id = (String) call(s, m, ep, p).get("result");
                    pay(s, m, "UserOrderDoPay", u, id, so.paytype);
                    break;
                }
            }
        }
    }

    private static void pay(Store s, Map<String, Handler> m, String ep, User u, String orderid, int paytype) {
        if (paytype == 0) {
            return;
        }
        Map<String, String> p = new HashMap<>();
        p.put("userid", u.userid);
        p.put("orderid", orderid);
        p.put("orderId", orderid);
        p.put("paytype", String.valueOf(paytype));
        p.put("payType", String.valueOf(paytype));
        call(s, m, ep, p);
    }

    private static Map<String, Object> call(Store s, Map<String, Handler> m, String ep, Map<String, String> p) {
        return m.get(ep).handle(new Req(s, p, new HashMap<>(), new HashMap<>()));
    }
}
