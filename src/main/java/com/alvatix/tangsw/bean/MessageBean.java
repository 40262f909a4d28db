/*
 * Holds one message: messageid, title, content, createtime and an isread marker, each a String
 * with a getter and setter.
 */
package com.alvatix.tangsw.bean;

public class MessageBean {

    private String messageid;
    private String title;
    private String content;
    private String createtime;
    /**
     * isread is a String flag, not a boolean, so callers compare its text themselves.
     */
    private String isread;

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

}
