/*
 * Share content for a product: title, link, description, logo and image. The two image fields
 * differ only in the case of their names and are separate fields with separate getters, so reading
 * one does not return a value held in the other.
 */
package com.alvatix.tangsw.second.bean.json;

public class ShareData {
    private String shareTitle;
    private String shareUrl;
    private String shareDesc;
    private String shareLogo;

    private String shareimage;

    private String ShareImage;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public String getShareimage() {
        return shareimage;
    }

    public String getShareImage() {
        return ShareImage;
    }
}
