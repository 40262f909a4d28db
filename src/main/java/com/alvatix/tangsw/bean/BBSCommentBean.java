/*
 * Holds one entry for display: a logo, a username, a creation time and the content, each as a
 * String with a getter and setter.
 */
package com.alvatix.tangsw.bean;

public class BBSCommentBean {

    private String logo;
    private String username;
    /**
     * Kept as raw text. No date parsing or formatting happens in this class.
     */
    private String createtime;
    private String content;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
