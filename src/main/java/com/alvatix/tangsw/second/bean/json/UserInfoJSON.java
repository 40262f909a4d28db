/*
 * User profile data: name, logo, phone, sex and its display name, balance, score, vip, share
 * fields and favorite counts. Every field is a String, including the balance, the score and the
 * counts, so numbers must be parsed before use, and a missing value leaves null.
 */
package com.alvatix.tangsw.second.bean.json;

/**
 * 用户信息
 */
public class UserInfoJSON {
    private String username;
    private String userlogo;
    private String phone;
    private String sex;
    private String sexname;
    private String balance;
    private String shareimage;
    private String score;
    private String vip;

    /**
     * Carries the same share keys as ShareData's title, desc, logo and url, plus a QR code URL.
     */
    private String shareQrcodeUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareLogo;
    private String shareUrl;
    private String productfavoritescount;//商品收藏数量
    private String shopfavoritescount;//店铺收藏数量


    public String getUsername() {
        return username;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public String getPhone() {
        return phone;
    }


    public String getSex() {
        return sex;
    }

    public String getSexname() {
        return sexname;
    }

    public String getBalance() {
        return balance;
    }

    public String getShareimage() {
        return shareimage;
    }

    public String getScore() {
        return score;
    }

    public String getVip() {
        return vip;
    }

    public String getShareQrcodeUrl() {
        return shareQrcodeUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getProductfavoritescount() {
        return productfavoritescount;
    }

    public String getShopfavoritescount() {
        return shopfavoritescount;
    }
}
