/*
 * Mutable holder for one share's content: link, title, description, a bitmap thumbnail and an int
 * icon id. It is filled either all at once through the five-argument constructor or field by field
 * through the setters.
 */
package com.alvatix.tangsw.activity.share;

import android.graphics.Bitmap;

/**
 * What to share: the page URL, title, description and the thumbnail (shareLogo, or the
 * share_icon resource when there is no bitmap).
 */
public class ShareBean {
    private String shareUrl;
    private int share_icon;
    private String title;
    private String desc;
    /**
     * Kept by reference. Nothing in this class copies or recycles the bitmap, so its owner decides
     * when it may be recycled.
     */
    private Bitmap shareLogo;

    public ShareBean() {
    }

    /**
     * Stores each argument as given, with no null checks. The int argument goes to share_icon.
     */
    public ShareBean(String shareUrl, int share_icon, String title, String desc, Bitmap shareLogo) {
        this.shareUrl = shareUrl;
        this.share_icon = share_icon;
        this.title = title;
        this.desc = desc;
        this.shareLogo = shareLogo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(int share_icon) {
        this.share_icon = share_icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Bitmap getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(Bitmap shareLogo) {
        this.shareLogo = shareLogo;
    }
}
