// Stand-in for the app's backend: charging orders (wallet, shop wallet, points) and issuing the
// parameters of online payment (Alipay/WeChat), which it never marks paid by itself.
package com.alvatix.stubserver;

import com.alvatix.stubserver.Model.*;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Pay {
    private Pay() {
    }

    /** The app's AESUtil scheme: AES/ECB/PKCS5Padding, this key, Base64 text. */
    static final String AES_KEY = "tangswPayKey2019";

    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String name(int paytype) {
        switch (paytype) {
            case 1:
                return "支付宝支付";
            case 2:
                return "微信支付";
            case 3:
                return "钱包支付";
            case 5:
                return "商家钱包支付";
            default:
                return "";
        }
    }

    /**
     * Encrypted pay parameters for an online payment of amount: an Alipay order string (1) or the
     * WeChat PayReq fields as JSON (2). The order stays unpaid.
     */
    static String online(Store s, int paytype, String orderno, String subject, double amount) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (paytype == 1) {
            String biz = new Gson().toJson(Api.o("out_trade_no", orderno, "total_amount", Store.money(amount),
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            String unsigned = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Store.now() + "&version=1.0";
            // In this stub the sign is an uppercase MD5 hex of the unsigned string, although the
            // string declares sign_type=RSA2; Alipay's RSA2 sign type means an RSA signature over
            // SHA-256, made with the merchant's private key.
            return encrypt(unsigned + "&sign=" + md5(unsigned));
        }
        if (paytype == 2) {
            Map<String, Object> m = new TreeMap<>();
            m.put("appid", "wx0000000000000000");
            m.put("partnerid", "1900000109");
            // In this stub the prepay id is simply "wx" plus the order number; WeChat Pay issues a
            // prepay id only in the reply to a unified order request.
            m.put("prepayid", "wx" + orderno);
            m.put("package", "Sign=WXPay");
            m.put("noncestr", s.digits(16));
            m.put("timestamp", ts);
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, Object> e : m.entrySet()) {
                b.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            // This stub signs with a fixed key in place of the merchant's own API key, which
            // WeChat Pay uses for the MD5 sign over the sorted key=value pairs.
            m.put("sign", md5(b + "key=stand-in"));
            return encrypt(new Gson().toJson(m));
        }
        throw Api.fail("不支持的支付方式");
    }

    static void wallet(User u, double amount, String title, String orderno) {
        if (u.balance + 1e-9 < amount) {
            throw Api.fail("余额不足");
        }
        u.balance -= amount;
        Store.log(u.balanceLog, title, "-" + Store.money(amount), orderno);
    }

    static void shopWallet(Store s, User u, String shopid, double amount, String title) {
        ShopWallet w = s.wallet(u, shopid, false);
        if (w == null || w.balance + 1e-9 < amount) {
            throw Api.fail("商家钱包余额不足");
        }
        w.balance -= amount;
        Store.log(w.history, title, "-" + Store.money(amount), "");
    }

    /** Wallet (3) or shop wallet (5) charge of an order; other pay types are refused here. */
    static void charge(Store s, User u, Order o, int paytype) {
        String title = "订单支付-" + o.lines.get(0).productname;
        if (paytype == 3) {
            wallet(u, o.totalfee, title, o.orderno);
        } else if (paytype == 5) {
            shopWallet(s, u, o.shopid, o.totalfee, title);
        } else {
            throw Api.fail("不支持的支付方式");
        }
    }

    /** What a paid order does: its paid state, ticket, points, sales counts, commission, a message. */
    static void settle(Store s, User u, Order o, int paytype) {
        o.paytype = paytype;
        o.payname = name(paytype);
        o.paytime = Store.now();
        o.status = 1;
        switch (o.kind) {
            case "takeout":
                // The stand-in merchant accepts and sends out every paid takeout order at once.
                o.status = 3;
                o.sendtime = o.paytime;
                break;
            case "mall":
                // Ready at the pickup point / sent out at once.
                o.status = 4;
                o.sendtime = o.paytime;
                break;
            case "collage":
                Collage c = s.collage(o.dealid);
                c.joined++;
                if (c.joined >= c.CollagePeopleCount) {
                    c.joined = 0;
                    for (Order x : s.orders) {
                        if ("collage".equals(x.kind) && x.dealid.equals(o.dealid) && x.status == 1) {
                            x.status = 5;
                        }
                    }
                    o.status = 5;
                }
                break;
            case "vip":
                Vip v = s.vip(Integer.parseInt(o.dealid));
                if (!"2".equals(u.vip)) {
                    u.vip = v.level;
                }
                o.givescore = v.givescore;
                u.score += v.givescore;
                Store.log(u.scoreLog, "购买" + v.VipTitle + "赠送积分", "+" + v.givescore, o.orderno);
                break;
            default:
                break;
        }
        if ("1".equals(o.ordertype) && o.ticketno.isEmpty() && !"online".equals(o.kind) && !"vip".equals(o.kind)) {
            o.ticketno = s.digits(12);
        }
        if ("score".equals(o.kind)) {
            u.score -= o.totalscore;
            Store.log(u.scoreLog, "积分兑换", "-" + o.totalscore, o.orderno);
        } else if (!"vip".equals(o.kind)) {
            o.givescore = (int) Math.floor(o.totalfee);
            if (o.givescore > 0) {
                u.score += o.givescore;
                Store.log(u.scoreLog, "消费赠送积分", "+" + o.givescore, o.orderno);
            }
        }
        User parent = s.user(u.parentid);
        for (Line l : o.lines) {
            Product p = s.product(l.productid);
            if (p != null && !"score".equals(o.kind)) {
                p.salecount += l.count;
                p.remaincount = Math.max(0, p.remaincount - l.count);
                for (Sizecolor sc : p.sizecolor) {
                    if (sc.priceid.equals(l.priceid)) {
                        sc.remaincount = Math.max(0, sc.remaincount - l.count);
                    }
                }
                if (parent != null && p.dist1 > 0) {
                    double amt = p.dist1 * l.count;
                    parent.reward += amt;
                    Store.log(parent.distributionLog, u.username + "购买" + p.productname, Store.money(amt), o.orderno);
                }
            }
            ScoreProduct sp = "score".equals(o.kind) ? s.scoreProduct(l.productid) : null;
            if (sp != null) {
                sp.salecount += l.count;
                sp.remaincount = Math.max(0, sp.remaincount - l.count);
            }
            MallProduct mp = "mall".equals(o.kind) ? s.mallProduct(Integer.parseInt(l.productid)) : null;
            if (mp != null) {
                mp.SaleCount += l.count;
                for (MallPrice mpr : mp.prices) {
                    if (String.valueOf(mpr.PriceId).equals(l.priceid)) {
                        mpr.StockCount = Math.max(0, mpr.StockCount - l.count);
                    }
                }
            }
        }
        s.message(u, "支付成功", "您的订单" + o.orderno + "（" + o.lines.get(0).productname + "）已支付成功，支付金额￥"
                + Store.money(o.totalfee) + "。");
    }

    /** The app's PaySuccess record (also read as orderId/totalAmount by the group-buy screens). */
    static Map<String, Object> success(Order o) {
        StringBuilder names = new StringBuilder();
        for (Line l : o.lines) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(l.productname);
        }
        return Api.o("orderid", o.orderid, "orderId", o.orderid, "ticketno", o.ticketno,
                "givescore", "score".equals(o.kind) ? "" : String.valueOf(o.givescore),
                "deductscore", String.valueOf(o.totalscore), "productname", names.toString(),
                "totalAmount", Store.money(o.totalfee));
    }
}
