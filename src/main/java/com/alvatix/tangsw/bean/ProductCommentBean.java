/*
 * Holds five String values behind getters and setters, with no parsing or checks; each stays null
 * until set.
 */
package com.alvatix.tangsw.bean;

public class ProductCommentBean {

    private String logo;
    private String username;
    private String createtime;
    /**
     * star and createtime are raw text; turning them into a number or a date is left to the
     * caller, which must also handle null.
     */
    private String star;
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

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
