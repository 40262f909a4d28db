/*
 * Holds three String values with no parsing or checks; score and createtime stay raw text, so
 * callers must convert them before comparing or summing, and each getter returns null until its
 * setter runs.
 */
package com.alvatix.tangsw.bean;

public class ScoreBean {

    private String orderno;
    private String createtime;
    private String score;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
