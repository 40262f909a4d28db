// Stand-in for the app's backend: accounts (SMS codes, register, login, profile, phone change,
// deregistration), delivery addresses, feedback, merchant applications and the app configuration.
package com.alvatix.stubserver;

import static com.alvatix.stubserver.Api.o;
import static com.alvatix.stubserver.Api.ok;

import com.alvatix.stubserver.Api.Handler;
import com.alvatix.stubserver.Api.Req;
import com.alvatix.stubserver.Model.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("SendRegisterVerifyCode", q -> {
            String phone = phone(q, "phone");
            if (q.s.userByPhone(phone) != null) {
                throw Api.fail("该手机号已注册");
            }
            sms(q.s, "register", phone);
            return ok("验证码已发送");
        });
        m.put("Register", q -> {
            String phone = phone(q, "phone");
            String code = q.need("code");
            String pwd = q.need("loginpasswd");
            if (q.s.userByPhone(phone) != null) {
                throw Api.fail("该手机号已注册");
            }
            checkCode(q.s, "register", phone, code);
            User u = new User();
            u.userid = q.s.newId();
            u.phone = phone;
            u.password = pwd;
            u.username = "用户" + phone.substring(7);
            u.createtime = Store.now();
            q.s.users.add(u);
            q.s.message(u, "欢迎加入", "欢迎注册，祝您购物愉快！");
            return ok("注册成功");
        });
        m.put("SendForgetVerifyCode", q -> {
            String phone = phone(q, "phone");
            if (q.s.userByPhone(phone) == null) {
                throw Api.fail("该手机号未注册");
            }
            sms(q.s, "forget", phone);
            return ok("验证码已发送");
        });
        m.put("ForgetVerifyEditPasswd", q -> {
            String phone = phone(q, "phone");
            String code = q.need("code");
            String pwd = q.need("newpasswd");
            User u = q.s.userByPhone(phone);
            if (u == null) {
                throw Api.fail("该手机号未注册");
            }
            checkCode(q.s, "forget", phone, code);
            u.password = pwd;
            return ok("密码修改成功");
        });
        m.put("Login", q -> {
            String phone = q.need("phone");
            String pwd = q.need("loginpasswd");
            User u = q.s.userByPhone(phone);
            if (u == null || !u.password.equals(pwd)) {
                throw Api.fail("手机号或密码错误");
            }
            return ok(o("userid", u.userid));
        });
        m.put("GetUserInfo", q -> {
            Map<String, Object> r = ok(userInfo(q.s, q.user()));
            r.put("totalcount", 1);
            return r;
        });
        m.put("EditUserName", q -> {
            User u = q.user();
            u.username = q.need("username");
            return ok("修改成功");
        });
        m.put("EditUserPassWord", q -> {
            User u = q.user();
            String old = q.need("oldpassword");
            String pwd = q.need("newpassword");
            if (!u.password.equals(old)) {
                throw Api.fail("原密码错误");
            }
            u.password = pwd;
            return ok("修改成功");
        });
        m.put("SendOldPhoneVerifyCode", q -> {
            User u = q.user();
            sms(q.s, "old", u.phone);
            return ok("验证码已发送至" + u.phone.substring(0, 3) + "****" + u.phone.substring(7));
        });
        m.put("VerifyUserOldPhone", q -> {
            User u = q.user();
            checkCode(q.s, "old", u.phone, q.need("code"));
            u.verifytoken = q.s.digits(16);
            return ok(u.verifytoken);
        });
        m.put("SendEditPhoneVerifyCode", q -> {
            User u = q.user();
            String phone = phone(q, "phone");
            checkToken(u, q);
            if (q.s.userByPhone(phone) != null) {
                throw Api.fail("该手机号已注册");
            }
            sms(q.s, "edit", phone);
            return ok("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
        });
        m.put("EditUserPhone", q -> {
            User u = q.user();
            String phone = phone(q, "newphone");
            checkToken(u, q);
            if (q.s.userByPhone(phone) != null) {
                throw Api.fail("该手机号已注册");
            }
            checkCode(q.s, "edit", phone, q.need("code"));
            u.phone = phone;
            u.verifytoken = "";
            return ok("修改成功");
        });
        m.put("CancellationUser", q -> {
            User u = q.user();
            checkToken(u, q);
            q.s.users.remove(u);
            return ok("注销成功");
        });

        m.put("GetUserAddress", q -> Api.page(q, addresses(q.user())));
        m.put("AddUserAddress", q -> {
            User u = q.user();
            Address a = new Address();
            a.addressid = q.s.newId();
            fill(q, a);
            u.addresses.add(a);
            fixDefault(u, a);
            return ok("保存成功");
        });
        m.put("EditUserAddress", q -> {
            User u = q.user();
            Address a = address(u, q.need("addressid"));
            fill(q, a);
            fixDefault(u, a);
            return ok("修改成功");
        });
        m.put("DelUserAddress", q -> {
            User u = q.user();
            List<String> ids = ids(q.need("addressidarr"));
            if (!u.addresses.removeIf(a -> ids.contains(a.addressid))) {
                throw Api.fail("地址不存在");
            }
            if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(a -> "1".equals(a.isdefault))) {
                u.addresses.get(0).isdefault = "1";
            }
            return ok("删除成功");
        });

        m.put("AddUserFeedBack", q -> {
            User u = q.user();
            remark(q.s.feedbacks, u, q.need("content"), "");
            return ok("提交成功");
        });
        m.put("AddShopApply", q -> {
            User u = q.user();
            String text = q.need("contactsName") + " " + q.need("contactsPhone") + " " + q.need("contactsAddress");
            remark(q.s.applies, u, text, q.need("shopType"));
            q.s.message(u, "商家入驻申请", "您的入驻申请已提交，请等待工作人员联系。");
            return ok("申请成功");
        });
        m.put("GetAppConfig", q -> {
            Config c = q.s.config;
            return ok(o("about", q.s.page(c.about), "userrule", q.s.page(c.userrule), "usehelp", q.s.page(c.usehelp),
                    "servertel", c.servertel, "newversions", c.newversions, "appupdateurl", q.s.page(c.appupdateurl),
                    "topuprate", c.topuprate, "uservipruleurl", q.s.page(c.uservipruleurl)));
        });
    }

    static Map<String, Object> userInfo(Store s, User u) {
        String share = s.page("share?id=" + u.userid);
        return o("userid", u.userid, "username", u.username, "userlogo", s.img(u.userlogo), "phone", u.phone,
                "sex", u.sex, "sexname", "1".equals(u.sex) ? "男" : "2".equals(u.sex) ? "女" : "保密",
                "balance", Store.money(u.balance), "score", String.valueOf(u.score), "vip", u.vip,
                "productfavoritescount", String.valueOf(u.favProducts.size()),
                "shopfavoritescount", String.valueOf(u.favShops.size()),
                "shareQrcodeUrl", share, "shareUrl", share, "shareTitle", "邀请你一起逛好店",
                "shareDesc", u.username + "邀请你一起发现身边好店", "shareLogo", s.img("logo.png"),
                "shareimage", s.img("invite_" + u.userid + ".png"));
    }

    /** The SMS gateway's stand-in: the code is printed on the console. */
    static void sms(Store s, String purpose, String phone) {
        String code = s.digits(6);
        s.codes.put(purpose + ":" + phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    static void checkCode(Store s, String purpose, String phone, String code) {
        if (!code.equals(s.codes.get(purpose + ":" + phone))) {
            throw Api.fail("验证码错误");
        }
        s.codes.remove(purpose + ":" + phone);
    }

    static String phone(Req q, String key) {
        String phone = q.need(key);
        if (!phone.matches("1\\d{10}")) {
            throw Api.fail("请输入正确的手机号");
        }
        return phone;
    }

    private static void checkToken(User u, Req q) {
        String t = q.need("verifytoken");
        if (u.verifytoken.isEmpty() || !u.verifytoken.equals(t)) {
            throw Api.fail("请先验证原手机号");
        }
    }

    static List<String> ids(String arr) {
        List<String> l = new ArrayList<>(Arrays.asList(arr.split(",")));
        l.removeIf(String::isEmpty);
        return l;
    }

    static void remark(List<Remark> to, User u, String content, String target) {
        Remark r = new Remark();
        r.userid = u.userid;
        r.content = content;
        r.target = target;
        r.createtime = Store.now();
        to.add(r);
    }

    // ---- addresses ----

    static Address address(User u, String id) {
        for (Address a : u.addresses) {
            if (a.addressid.equals(id)) {
                return a;
            }
        }
        throw Api.fail("地址不存在");
    }

    private static void fill(Req q, Address a) {
        a.linkman = q.need("linkman");
        a.linkmanphone = q.need("linkmanphone");
        a.address = q.need("address");
        a.provincename = q.str("provincename");
        a.cityname = q.str("cityname");
        a.regionname = q.str("regionname");
        a.isdefault = "1".equals(q.str("isdefault")) ? "1" : "0";
        a.latitude = q.str("latitude");
        a.longitude = q.str("longitude");
    }

    /** One default address: the one just marked, else the first. */
    private static void fixDefault(User u, Address changed) {
        if ("1".equals(changed.isdefault)) {
            for (Address a : u.addresses) {
                a.isdefault = a == changed ? "1" : "0";
            }
        } else if (u.addresses.stream().noneMatch(a -> "1".equals(a.isdefault))) {
            u.addresses.get(0).isdefault = "1";
        }
    }

    static List<Map<String, Object>> addresses(User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Address a : u.addresses) {
            Map<String, Object> m = addressJson(a);
            if ("1".equals(a.isdefault)) {
                l.add(0, m);
            } else {
                l.add(m);
            }
        }
        return l;
    }

    static Map<String, Object> addressJson(Address a) {
        return o("addressid", a.addressid, "linkman", a.linkman, "linkmanphone", a.linkmanphone,
                "provincename", a.provincename, "cityname", a.cityname, "regionname", a.regionname,
                "address", a.address, "isdefault", a.isdefault);
    }

    static String fullAddress(Address a) {
        return a.provincename + a.cityname + a.regionname + a.address;
    }
}
