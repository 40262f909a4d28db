// Stand-in for the app's backend: the shop mall and its orders, VIP packages and their orders
// (second/ requests, {"status","result","totalcount"}), and the points mall's products.
package com.alvatix.stubserver;

import static com.alvatix.stubserver.Api.o;
import static com.alvatix.stubserver.Api.ok;
import static com.alvatix.stubserver.Api.rec;

import com.alvatix.stubserver.Api.Handler;
import com.alvatix.stubserver.Api.Req;
import com.alvatix.stubserver.Model.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MallApi {
    private MallApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("GetMallProductList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (MallProduct p : q.s.mallProducts) {
                l.add(mallJson(q.s, p));
            }
            return Api.recPage(q, l);
        });
        m.put("GetMallProductDetail", q -> {
            MallProduct p = mall(q);
            List<Map<String, Object>> prices = new ArrayList<>();
            for (MallPrice mp : p.prices) {
                prices.add(o("PriceId", mp.PriceId, "SpecificationGroupName", mp.SpecificationGroupName,
                        "SalePrice", mp.SalePrice, "StockCount", mp.StockCount));
            }
            return rec(o("ProductImageList", q.s.imgs(p.images.isEmpty() ? List.of(p.ProductThumbnail) : p.images, "ImageUrl"),
                    "ProductDetail", mallJson(q.s, p), "PriceList", prices,
                    "ShareData", o("shareTitle", p.ProductName, "shareUrl", q.s.page("mall?id=" + p.ProductId),
                            "shareDesc", p.ShopContent, "shareLogo", q.s.img(p.ProductThumbnail),
                            "shareimage", q.s.img(p.ProductThumbnail), "ShareImage", q.s.img(p.ProductThumbnail))), 1);
        });
        m.put("AddMallOrder", q -> {
            User u = q.user();
            MallProduct p = mall(q);
            int priceId = q.num("priceId", -1);
            MallPrice mp = p.prices.stream().filter(x -> x.PriceId == priceId).findFirst()
                    .orElseThrow(() -> Api.fail("请选择规格"));
            int n = q.num("buyCount", 0);
            if (n < 1) {
                throw Api.fail("请选择购买数量");
            }
            if (n > mp.StockCount) {
                throw Api.fail("库存不足");
            }
            Order o = OrderApi.newOrder(q.s, u, "mall", "");
            o.ordertype = "2".equals(q.str("takeDeliveryType")) ? "2" : "1";
            if ("2".equals(o.ordertype)) {
                if (q.str("addressId").isEmpty()) {
                    throw Api.fail("请选择收货地址");
                }
                Address a = AccountApi.address(u, q.str("addressId"));
                o.linkman = a.linkman;
                o.linkmanphone = a.linkmanphone;
                o.address = AccountApi.fullAddress(a);
            }
            o.remark = q.str("orderRemark");
            Line l = new Line();
            l.productid = String.valueOf(p.ProductId);
            l.productname = p.ProductName;
            l.productlogo = p.ProductThumbnail;
            l.priceid = String.valueOf(mp.PriceId);
            l.sizename = mp.SpecificationGroupName;
            l.price = mp.SalePrice;
            l.count = n;
            o.lines.add(l);
            o.bookcount = n;
            o.totalfee = mp.SalePrice * n;
            return rec(o("orderId", Integer.parseInt(o.orderid), "orderNo", o.orderno, "totalAmount", o.totalfee), 1);
        });
        m.put("PayMallOrder", q -> {
            User u = q.user();
            Order o = OrderApi.unpaid(OrderApi.expire(q.s.order(u, q.need("orderId"), "mall")));
            int paytype = q.num("payType", 0);
            String paystr = "";
            if (paytype == 1 || paytype == 2) {
                paystr = Pay.online(q.s, paytype, o.orderno, o.lines.get(0).productname, o.totalfee);
            } else {
                Pay.charge(q.s, u, o, paytype);
                Pay.settle(q.s, u, o, paytype);
            }
            return rec(o("paystr", paystr, "totalAmount", Store.money(o.totalfee), "orderId", Integer.parseInt(o.orderid)), 1);
        });
        m.put("GetMallOrderList", q -> {
            User u = q.user();
            int type = q.num("orderType", 0);
            int status = q.num("orderStatus", -1);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Order o : q.s.orders) {
                if (o.userid.equals(u.userid) && "mall".equals(o.kind) && !o.deleted
                        && (type == 0 || type == Integer.parseInt(o.ordertype))
                        && (status == -1 || OrderApi.expire(o).status == status)) {
                    l.add(0, mallOrderJson(q.s, OrderApi.expire(o)));
                }
            }
            return Api.recPage(q, l);
        });
        m.put("GetMallOrderDetail", q -> rec(o("orderDetail",
                mallOrderJson(q.s, OrderApi.expire(q.s.order(q.user(), q.need("orderId"), "mall")))), 1));
        m.put("DeleteMallOrder", q -> {
            Order o = OrderApi.expire(q.s.order(q.user(), q.need("orderId"), "mall"));
            if (!mallDeletable(o)) {
                throw Api.fail("当前订单不能删除");
            }
            o.deleted = true;
            return rec("删除成功", 0);
        });
        m.put("TakeDeliveryMallOrder", q -> {
            Order o = q.s.order(q.user(), q.need("orderId"), "mall");
            if (o.status != 4) {
                throw Api.fail("当前订单不能确认收货");
            }
            o.status = 2;
            return rec("已确认收货", 0);
        });

        // ---- VIP packages ----
        m.put("GetSystemVipList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Vip v : q.s.vips) {
                l.add(o("Id", String.valueOf(v.Id), "SaleAmount", Store.money(v.SaleAmount), "VipTitle", v.VipTitle,
                        "hasProduct", !v.products.isEmpty()));
            }
            return ok(l);
        });
        m.put("GetSystemVipProduct", q -> {
            Vip v = q.s.vip(q.num("vipId", -1));
            if (v == null) {
                throw Api.fail("套餐不存在");
            }
            List<Map<String, Object>> l = new ArrayList<>();
            for (int id : v.products) {
                l.add(vipProductJson(q.s, q.s.vipProduct(id)));
            }
            return rec(l, l.size());
        });
        m.put("GetSystemVipProductDetail", q -> {
            VipProduct p = q.s.vipProduct(q.num("productId", -1));
            if (p == null) {
                throw Api.fail("商品不存在");
            }
            return rec(o("ImageList", q.s.imgs(p.images.isEmpty() ? List.of(p.ProductLogo) : p.images, "ImageUrl"),
                    "Detail", vipProductJson(q.s, p), "ShareImage", q.s.img(p.ProductLogo)), 1);
        });
        m.put("AddUserVipOrder", q -> {
            User u = q.user();
            Vip v = q.s.vip(q.num("vipId", -1));
            if (v == null) {
                throw Api.fail("请选择你要购买的会员套餐");
            }
            VipProduct vp = null;
            if (!v.products.isEmpty()) {
                vp = q.s.vipProduct(q.num("productId", -1));
                if (vp == null || !v.products.contains(vp.ProductId)) {
                    throw Api.fail("请选择套餐商品");
                }
            }
            int paytype = q.num("payType", 0);
            if (paytype < 1 || paytype > 3) {
                throw Api.fail("请选择支付方式");
            }
            Order o = OrderApi.newOrder(q.s, u, "vip", "");
            o.dealid = String.valueOf(v.Id);
            o.ordertype = "0";
            Line l = new Line();
            l.productid = vp == null ? "" : String.valueOf(vp.ProductId);
            l.productname = v.VipTitle + (vp == null ? "" : "-" + vp.ProductName);
            l.productlogo = vp == null ? "" : vp.ProductLogo;
            l.price = v.SaleAmount;
            l.count = 1;
            o.lines.add(l);
            o.totalfee = v.SaleAmount;
            String patStr = "";
            if (paytype == 1 || paytype == 2) {
                patStr = Pay.online(q.s, paytype, o.orderno, l.productname, o.totalfee);
            } else {
                Pay.charge(q.s, u, o, paytype);
                Pay.settle(q.s, u, o, paytype);
                if (vp != null) {
                    vp.SaleCount++;
                }
            }
            return rec(o("orderId", Integer.parseInt(o.orderid), "patStr", patStr), 1);
        });
        m.put("CancelUserVipOrder", q -> {
            Order o = q.s.order(q.user(), q.need("orderid"), "vip");
            if (o.status != 0) {
                throw Api.fail("订单不能取消");
            }
            o.status = 3;
            o.deleted = true;
            return rec("已取消", 0);
        });

        // ---- points mall ----
        m.put("GetScoreProductList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (ScoreProduct p : q.s.scoreProducts) {
                l.add(o("productid", p.productid, "logo", q.s.img(p.logo), "productname", p.productname,
                        "productno", "JF" + p.productid, "sale_fee", Store.money(p.sale_fee),
                        "vip_fee", Store.money(p.vip_fee), "isdeliveryfee", p.deliveryfee > 0 ? "1" : "0",
                        "deliveryfee", Store.money(p.deliveryfee), "salecount", String.valueOf(p.salecount),
                        "needscore", String.valueOf(p.needscore)));
            }
            Map<String, Object> r = Api.page(q, l);
            r.put("shareUrl", q.s.page("share?id=score"));
            r.put("shareTitle", "积分商城");
            r.put("shareDesc", "积分当钱花，好物免费换");
            r.put("shareLogo", q.s.img("logo.png"));
            return r;
        });
        m.put("GetScoreProductInfo", q -> {
            ScoreProduct p = score(q);
            User u = q.optUser();
            Shop x = q.s.shop(p.shopid);
            long comments = q.s.orders.stream().filter(c -> "score".equals(c.kind) && c.commentstar > 0
                    && c.lines.get(0).productid.equals(p.productid)).count();
            return ok(o("productid", p.productid, "shopid", p.shopid, "shopname", x == null ? "积分商城" : x.shopname,
                    "shopaddress", x == null ? "" : x.address, "shopphone", x == null ? q.s.config.servertel : x.phone,
                    "shoptype", p.shoptype, "shoptypename", "", "productname", p.productname, "productno", "JF" + p.productid,
                    "logo", q.s.img(p.logo), "productdetailurl", q.s.page("score?id=" + p.productid),
                    "productdesc", p.desc, "productmemo", p.memo, "isdeliveryfee", p.deliveryfee > 0 ? "1" : "0",
                    "candate", p.candate, "nocandate", p.nocandate, "needscore", String.valueOf(p.needscore),
                    "sale_fee", Store.money(p.sale_fee), "vip_fee", Store.money(p.vip_fee),
                    "deliveryfee", Store.money(p.deliveryfee), "canstarttime", p.canstarttime, "canendtime", p.canendtime,
                    "canusedatemsg", "", "remaincount", String.valueOf(p.remaincount), "usetime", p.usetime,
                    "salecount", String.valueOf(p.salecount), "commentcount", String.valueOf(comments),
                    "vipdiscount", Store.one(p.vipdiscount), "isshowvipdiscount", p.vipdiscount < 10 ? "1" : "0",
                    "isfavourite", u != null && u.favScoreProducts.contains(p.productid) ? "1" : "0",
                    "shareimage", q.s.img(p.logo), "subproduct", p.subproduct,
                    "images", q.s.imgs(p.images.isEmpty() ? List.of(p.logo) : p.images, "url"),
                    "shareurl", q.s.page("score?id=" + p.productid), "sharetitle", p.productname,
                    "sharedesc", p.desc, "sharelogo", q.s.img(p.logo)));
        });
        m.put("UserScoreProductFavorites", q -> HomeApi.toggle(q.user().favScoreProducts, score(q).productid));
    }

    private static MallProduct mall(Req q) {
        MallProduct p = q.s.mallProduct(q.num("productId", -1));
        if (p == null) {
            throw Api.fail("商品不存在");
        }
        return p;
    }

    private static ScoreProduct score(Req q) {
        ScoreProduct p = q.s.scoreProduct(q.need("productid"));
        if (p == null) {
            throw Api.fail("商品不存在");
        }
        return p;
    }

    private static Map<String, Object> mallJson(Store s, MallProduct p) {
        double min = Double.MAX_VALUE;
        double max = 0;
        for (MallPrice mp : p.prices) {
            min = Math.min(min, mp.SalePrice);
            max = Math.max(max, mp.SalePrice);
        }
        String price = min == max ? Store.money(min) : Store.money(min) + "-" + Store.money(max);
        return o("ProductId", p.ProductId, "ProductName", p.ProductName, "ProductThumbnail", s.img(p.ProductThumbnail),
                "ProductPrice", price, "MarketPrice", Store.money(p.MarketPrice), "SaleCount", String.valueOf(p.SaleCount),
                "ShopName", p.ShopName, "ShopContent", p.ShopContent,
                "ProductContentUrl", s.page("mall?id=" + p.ProductId));
    }

    private static boolean mallDeletable(Order o) {
        return o.status == -99 || o.status == 2 || o.status == 3;
    }

    private static Map<String, Object> mallOrderJson(Store s, Order o) {
        Line l = o.lines.get(0);
        MallProduct p = s.mallProduct(Integer.parseInt(l.productid));
        boolean pickup = "1".equals(o.ordertype);
        String name;
        switch (o.status) {
            case -99:
                name = "已超时";
                break;
            case 0:
                name = "待付款";
                break;
            case 1:
                name = "已支付";
                break;
            case 2:
                name = "已完成";
                break;
            case 3:
                name = "已取消";
                break;
            default:
                name = pickup ? "待提货" : "已配送";
                break;
        }
        boolean paid = o.status == 1 || o.status == 2 || o.status == 4;
        Map<String, Object> r = o("OrderId", Integer.parseInt(o.orderid), "OrderNo", o.orderno, "OrderStatus", o.status,
                "OrderStatusName", name, "OrderType", Integer.parseInt(o.ordertype), "TotalAmount", o.totalfee,
                "PayAmount", o.totalfee, "ProductSalePrice", l.price, "ProductName", l.productname,
                "ProductMarketPrice", p.MarketPrice, "ProductThumbnail", s.img(l.productlogo), "BuyCount", l.count,
                "SpecificationGroupName", l.sizename, "QrcodeUrl", s.page("qrcode?id=" + o.orderno),
                "PayTypeName", o.payname, "CreateTime", o.createtime, "PayTime", o.paytime, "SendGoodsTime", o.sendtime,
                "PickupPointAddress", p.PickupAddress, "PickupPointContactPhone", p.PickupPhone,
                "PickupPointName", p.ShopName, "DeliveryAddress", o.address, "DeliveryPeople", o.linkman,
                "DeliveryPhone", o.linkmanphone, "DeleteButtonShowStatus", mallDeletable(o),
                "TakeDeliveryButtonShowStatus", o.status == 4, "OrderRemark", o.remark);
        // Unpaid orders have no PayAmount: the details screen then shows 未付款.
        if (!paid) {
            r.remove("PayAmount");
        }
        return r;
    }

    private static Map<String, Object> vipProductJson(Store s, VipProduct p) {
        return o("ProductId", p.ProductId, "ProductName", p.ProductName, "ProductLogo", s.img(p.ProductLogo),
                "MarketFee", Store.money(p.MarketFee), "SaleCount", String.valueOf(p.SaleCount),
                "ProductDetailUrl", s.page("vip?id=" + p.ProductId));
    }
}
