// Stand-in for the app's backend: the records it keeps in memory (seeded from seed.json).
package com.alvatix.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Plain records; field names follow seed.json. Money is kept as double, ids as strings. */
final class Model {
    private Model() {
    }

    static class User {
        String userid, phone, password, username, userlogo = "", sex = "0", vip = "0", parentid = "";
        double balance, reward;
        int score;
        String createtime = "";
        String verifytoken = "";
        List<Address> addresses = new ArrayList<>();
        Set<String> favShops = new LinkedHashSet<>(), favProducts = new LinkedHashSet<>(),
                favScoreProducts = new LinkedHashSet<>(), favSeconds = new LinkedHashSet<>(),
                favBbs = new LinkedHashSet<>(), goodBbs = new LinkedHashSet<>(), shieldBbs = new LinkedHashSet<>();
        List<Message> messages = new ArrayList<>();
        List<Log> balanceLog = new ArrayList<>(), scoreLog = new ArrayList<>(), distributionLog = new ArrayList<>(),
                cashLog = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<ShopWallet> shopWallets = new ArrayList<>();
        /** shopid -> cart lines. */
        Map<String, List<CartLine>> carts = new LinkedHashMap<>();
    }

    static class Address {
        String addressid, linkman, linkmanphone, provincename = "", cityname = "", regionname = "", address,
                isdefault = "0", latitude = "", longitude = "";
    }

    static class Message {
        String messageid, title, content, createtime, isread = "0";
    }

    /** One line of a history: balance, score, commission, shop wallet. */
    static class Log {
        String title, createtime, amount, orderno = "";
    }

    static class Account {
        String Id, AccountType, AccountBankName = "", AccountNunber, AccountName = "", AccountBindPhone = "";
    }

    static class ShopWallet {
        String id, shopid;
        double balance;
        List<Log> history = new ArrayList<>();
    }

    static class CartLine {
        String cartid, productid;
        int bookcount;
    }

    static class Banner {
        String logo, targettype, targetid;
    }

    static class Shop {
        String shopid, shoptype, shopname, type1 = "", subtype = "", logo, address, phone, desc = "",
                marketid = "", submarketid = "", isshowvipdiscount = "0", isshowonlineview = "0";
        double stars, lng, lat, putfee, servicefee, perfee, vipdiscount = 10;
        int popularity;
        List<Banner> banners = new ArrayList<>();
        /** Takeout menu categories. */
        List<Type> types = new ArrayList<>();
    }

    static class Type {
        String typeid, typename;
    }

    static class Sizecolor {
        String priceid, colorname, sizename;
        double price, vipprice;
        int remaincount;
    }

    static class Sub {
        String name, price, count;
    }

    static class Product {
        String productid, shopid, typeid = "", productname, logo, desc = "", usetime = "", buyinfo = "",
                nocandate = "";
        double sale_fee, market_fee, vip_fee, childrenfee, vipchildrenfee, deliveryfee, dist1, dist2;
        int salecount, remaincount = 99, childrencount = 99;
        boolean activity;
        List<String> images = new ArrayList<>();
        List<Sizecolor> sizecolor = new ArrayList<>();
        List<Sub> subproduct = new ArrayList<>();
    }

    static class Comment {
        String userid = "", username, logo = "", content, createtime, productid = "", shopid = "";
        int star;
    }

    static class ShopClass {
        String typeid, shoptype, typename, desc = "", logo = "";
        List<Subtype> subtype = new ArrayList<>();
    }

    static class Subtype {
        String subtypeid, subtyname;
    }

    static class Market {
        String marketid, marketname;
        List<Submarket> submarket = new ArrayList<>();
    }

    static class Submarket {
        String submarketid, submarketname;
    }

    static class Ad {
        String shoptype, logo, targettype, target;
    }

    static class HomeModel {
        String typeid, typename, logo;
    }

    static class ScoreProduct {
        String productid, shopid = "", shoptype = "10", productname, logo, desc = "", memo = "", usetime = "",
                canstarttime = "", canendtime = "", candate = "", nocandate = "";
        double sale_fee, vip_fee, deliveryfee, vipdiscount = 10;
        int needscore, salecount, remaincount = 99;
        List<String> images = new ArrayList<>();
        List<Sub> subproduct = new ArrayList<>();
    }

    static class Vip {
        int Id;
        String VipTitle, level = "1";
        double SaleAmount;
        int givescore;
        List<Integer> products = new ArrayList<>();
    }

    static class VipProduct {
        int ProductId, SaleCount;
        String ProductName, ProductLogo;
        double MarketFee;
        List<String> images = new ArrayList<>();
    }

    static class MallPrice {
        int PriceId, StockCount;
        String SpecificationGroupName;
        double SalePrice;
    }

    static class MallProduct {
        int ProductId, SaleCount;
        String ProductName, ProductThumbnail, ShopName, ShopContent, PickupAddress, PickupPhone;
        double MarketPrice;
        List<String> images = new ArrayList<>();
        List<MallPrice> prices = new ArrayList<>();
    }

    static class Collage {
        String CollageId, ProductId, ProductName, ProductLogo, ShopName, ShopAddress;
        double MarketFee, CollagePrice;
        int CollagePeopleCount, joined;
        List<String> images = new ArrayList<>();
    }

    static class SecondType {
        String typeid, typename, logo;
        List<Brand> brands = new ArrayList<>();
        List<PriceRange> prices = new ArrayList<>();
    }

    static class Brand {
        String brandid, brandname;
        List<Model2> modellist = new ArrayList<>();
    }

    static class Model2 {
        String modelid, modelname;
    }

    static class PriceRange {
        String priceid, pricename;
        double min, max;
    }

    static class SecondPost {
        String secondid, kind, userid, title, content, fee, link, typeid = "", brandid = "", modelid = "",
                marketid = "", submarketid = "", createtime;
        int clickcount;
        List<String> images = new ArrayList<>();
    }

    static class Bbs {
        String bbsid, userid, title, content, createtime, logo = "";
        int clickcount, favoritecount, goodcount;
        List<String> images = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Remit {
        int StartAmount;
        String EndAmount, GiveAmount, GiveScore, Titie;
    }

    static class Page {
        String title, body;
    }

    static class Config {
        String about, userrule, usehelp, servertel, newversions, appupdateurl, topuprate, uservipruleurl;
        double cashratio;
    }

    /** What seed.json asks the server to place for the demo user at start, through its own order code. */
    static class SeedOrder {
        String kind, productid, priceid = "", gettype = "1";
        int count = 1, paytype;
    }

    static class Line {
        String productid, productname, productlogo, sizename = "", priceid = "";
        double price;
        int count;
    }

    /** Every kind of order: general/hotel/travel/women/house/takeout/online/score/collage/mall/vip. */
    static class Order {
        String orderid, orderno, userid, kind, shopid = "", shoptype = "", ordertype = "1", createtime,
                paytime = "", sendtime = "", ticketno = "", indate = "", remark = "", linkman = "",
                linkmanphone = "", address = "", commentcontent = "", payname = "", dealid = "";
        int status, paytype, bookcount, indays, totalscore, givescore, commentstar;
        double totalfee, discountfee, servicefee;
        boolean deleted, activity;
        long created;
        List<Line> lines = new ArrayList<>();
    }

    static class Remark {
        String userid, content, createtime, target = "";
    }
}
