/*
 * Holds nine text fields with plain getters and setters and no checks. Every value, counts and
 * createtime included, is a String and stays null until its setter is called.
 */
package com.alvatix.tangsw.bean;

public class BBBean {
    private String bbsid;
    private String title;
    /**
     * clickcount, favoritecount and goodcount are text, so callers must parse them before any
     * arithmetic; Integer.parseInt throws on a null or non-numeric value.
     */
    private String clickcount;
    private String favoritecount;
    private String goodcount;
    /**
     * createtime is kept unparsed, so any formatting or date comparison is left to the caller.
     */
    private String createtime;
    private String bbslogo;
    private String userlogo;
    private String username;

    public String getBbsid() {
        return bbsid;
    }

    public void setBbsid(String bbsid) {
        this.bbsid = bbsid;
    }

    /**
     * The accessors do not follow field order, but each pair reads and writes only its own field.
     */
    public String getUserlogo() {
        return userlogo;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClickcount() {
        return clickcount;
    }

    public void setClickcount(String clickcount) {
        this.clickcount = clickcount;
    }

    public String getFavoritecount() {
        return favoritecount;
    }

    public void setFavoritecount(String favoritecount) {
        this.favoritecount = favoritecount;
    }

    public String getGoodcount() {
        return goodcount;
    }

    public void setGoodcount(String goodcount) {
        this.goodcount = goodcount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBbslogo() {
        return bbslogo;
    }

    public void setBbslogo(String bbslogo) {
        this.bbslogo = bbslogo;
    }
}
