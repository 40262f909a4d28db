// Stand-in for the app's backend: the wallet (history, top-up tiers, online top-up), points history,
// team and commission, withdrawal accounts and requests, and the user's shop wallets.
package com.alvatix.stubserver;

import static com.alvatix.stubserver.Api.o;
import static com.alvatix.stubserver.Api.ok;
import static com.alvatix.stubserver.Api.rec;

import com.alvatix.stubserver.Api.Handler;
import com.alvatix.stubserver.Model.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers request-name handlers into the given map, and each one reads or changes the in-memory
 * store through the request: q.user() resolves the caller, and lists are built from that user's
 * logs, accounts or shop wallets as o(...) maps, then returned through ok, rec, page or recPage.
 * Adding an account appends to the user's accounts with an id from newId; bank accounts first need
 * a code checked with AccountApi. A withdrawal must not exceed the reward balance, which it
 * reduces before writing a cash log entry and a message. The team helper collects every user whose
 * parentid equals the caller's userid.
 */
final class WalletApi {
    private WalletApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("GetUserBalanceList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Log x : q.user().balanceLog) {
                l.add(o("title", x.title, "createtime", x.createtime, "balance", x.amount));
            }
            return Api.page(q, l);
        });
        m.put("GetSystemRemitList", q -> ok(q.s.remits));
        m.put("AddUserRemit", q -> {
            User u = q.user();
            double fee = q.dbl("fee", 0);
            if (fee <= 0) {
                throw Api.fail("请输入充值金额");
            }
            int paytype = q.num("paytype", 0);
            if (paytype != 1 && paytype != 2) {
                throw Api.fail("请选择支付方式");
            }
            return ok(Pay.online(q.s, paytype, q.s.orderNo(), "钱包充值-" + u.phone, fee));
        });
        m.put("GetUserScoreList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Log x : q.user().scoreLog) {
                l.add(o("orderno", x.orderno, "createtime", x.createtime, "score", x.amount, "title", x.title));
            }
            return Api.page(q, l);
        });
        m.put("GetUserTeam", q -> {
            User u = q.user();
            double today = 0;
            String day = Store.now().substring(0, 10);
            for (Log x : u.distributionLog) {
                if (x.createtime.startsWith(day)) {
                    today += Double.parseDouble(x.amount);
                }
            }
            return ok(o("RewardBalance", Store.money(u.reward), "SumUserCount", String.valueOf(team(q.s, u).size()),
                    "TodayDistributionAmount", Store.money(today), "UserGetCashCommissionRatio", q.s.config.cashratio));
        });
        m.put("GetUserTeamList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (User x : team(q.s, q.user())) {
                l.add(o("TeamUserName", x.username, "TeamUserPhone", x.phone.substring(0, 3) + "****" + x.phone.substring(7),
                        "TeamUserLogo", q.s.img(x.userlogo)));
            }
            return Api.page(q, l);
        });
        m.put("GetUserDistributionList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Log x : q.user().distributionLog) {
                l.add(o("DistributionTitle", x.title, "CreateTime", x.createtime, "DistributionAmount", x.amount));
            }
            return Api.page(q, l);
        });
        m.put("GetUserAccountList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Account a : q.user().accounts) {
                l.add(o("Id", a.Id, "AccountType", a.AccountType, "AccountBankName", a.AccountBankName,
                        "AccountNunber", a.AccountNunber));
            }
            return ok(l);
        });
        m.put("SendUserBankAccountVerifyCode", q -> {
            q.user();
            AccountApi.sms(q.s, "bank", AccountApi.phone(q, "phone"));
            return ok("验证码已发送");
        });
        m.put("AddUserBankAccount", q -> {
            User u = q.user();
            Account a = new Account();
            a.AccountName = q.need("AccountName");
            a.AccountNunber = q.need("AccountNunber");
            a.AccountBankName = q.need("AccountBankName");
            a.AccountBindPhone = AccountApi.phone(q, "AccountBindPhone");
            AccountApi.checkCode(q.s, "bank", a.AccountBindPhone, q.need("AccountBindPhoneCode"));
            a.Id = q.s.newId();
            a.AccountType = "1";
            u.accounts.add(a);
            return ok("添加成功");
        });
        m.put("AddUserAlipayAccount", q -> {
            User u = q.user();
            Account a = new Account();
            a.AccountNunber = q.need("AccountNunber");
            a.Id = q.s.newId();
            a.AccountType = "2";
            a.AccountBankName = "支付宝";
            u.accounts.add(a);
            return ok("添加成功");
        });
        m.put("AddUserRewardBalanceGetcash", q -> {
            User u = q.user();
            String id = q.need("AccountId");
            Account a = u.accounts.stream().filter(x -> x.Id.equals(id)).findFirst()
                    .orElseThrow(() -> Api.fail("请选择到账账户"));
            double amount = q.dbl("Amount", 0);
            if (amount <= 0) {
                throw Api.fail("请输入提现金额");
            }
            if (amount > u.reward + 1e-9) {
                throw Api.fail("余额不足，无法提现");
            }
            u.reward -= amount;
            double charge = amount * q.s.config.cashratio / 100;
            Store.log(u.cashLog, "提现到" + a.AccountBankName + a.AccountNunber + "，手续费" + Store.money(charge),
                    "-" + Store.money(amount), "");
            q.s.message(u, "提现申请", "您的" + Store.money(amount) + "元提现申请已提交，预计隔天到账。");
            return ok("提现申请提交成功");
        });

        // ---- shop wallets (second/ requests) ----
        m.put("GetUserShopBalanceList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (ShopWallet w : q.user().shopWallets) {
                Shop x = q.s.shop(w.shopid);
                l.add(o("UserShopId", Integer.parseInt(w.id), "ShopName", x.shopname, "ShopLogo", q.s.img(x.logo),
                        "Balance", w.balance));
            }
            return rec(l, l.size());
        });
        m.put("GetUserShopBalance", q -> {
            ShopWallet w = q.s.wallet(q.user(), q.need("shopId"), false);
            return rec(o("balance", w == null ? 0.0 : w.balance), 1);
        });
        m.put("GetUserShopBalanceHistoryList", q -> {
            String id = q.need("userShopId");
            ShopWallet w = q.user().shopWallets.stream().filter(x -> x.id.equals(id)).findFirst()
                    .orElseThrow(() -> Api.fail("商家绑定id有误"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Log x : w.history) {
                l.add(o("Title", x.title, "Balance", x.amount, "CreateTime", x.createtime));
            }
            return Api.recPage(q, l);
        });
    }

    private static List<User> team(Store s, User u) {
        List<User> l = new ArrayList<>();
        for (User x : s.users) {
            if (u.userid.equals(x.parentid)) {
                l.add(x);
            }
        }
        return l;
    }
}
