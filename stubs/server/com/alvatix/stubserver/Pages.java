// Stand-in for the app's backend: the small web pages its screens load (agreement, help, shop and
// product descriptions, forum posts, ticket codes), built from the in-memory data.
package com.alvatix.stubserver;

import com.alvatix.stubserver.Model.*;

final class Pages {
    private Pages() {
    }

    static String render(Store s, String path, String id) {
        switch (path) {
            case "shop": {
                Shop x = s.shop(id);
                return x == null ? null : html(x.shopname, "<p>" + esc(x.desc) + "</p><p>地址：" + esc(x.address) + "</p><p>电话：" + esc(x.phone) + "</p>");
            }
            case "product": {
                Product x = s.product(id);
                return x == null ? null : html(x.productname, esc(x.desc) + "<p>" + esc(x.buyinfo) + "</p>");
            }
            case "score": {
                ScoreProduct x = s.scoreProduct(id);
                return x == null ? null : html(x.productname, esc(x.desc));
            }
            case "mall": {
                MallProduct x = s.mallProduct(parse(id));
                return x == null ? null : html(x.ProductName, esc(x.ShopContent));
            }
            case "vip": {
                VipProduct x = s.vipProduct(parse(id));
                return x == null ? null : html(x.ProductName, "VIP套餐商品：" + esc(x.ProductName));
            }
            case "collage": {
                Collage x = s.collage(id);
                return x == null ? null : html(x.ProductName, x.CollagePeopleCount + "人成团，拼团价￥" + Store.money(x.CollagePrice));
            }
            case "bbs": {
                Bbs x = s.bbs(id);
                if (x == null) {
                    return null;
                }
                StringBuilder b = new StringBuilder("<p>" + esc(x.content) + "</p>");
                for (String img : x.images) {
                    b.append("<img style=\"max-width:100%\" src=\"").append(s.img(img)).append("\"/>");
                }
                return html(x.title, b.toString());
            }
            case "qrcode":
                return html("提货/消费码", "<p style=\"font-size:28px;letter-spacing:4px\">" + esc(id) + "</p><p>请向商家出示此码</p>");
            case "share":
                return html("邀请", "<p>邀请码：" + esc(id) + "</p><p>下载应用，发现身边好店。</p>");
            default: {
                Page p = s.pages.get(path);
                return p == null ? null : html(p.title, p.body);
            }
        }
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head>"
                + "<body style=\"font-family:sans-serif;padding:12px\"><h3>" + esc(title) + "</h3>" + body
                + "</body></html>";
    }
}
