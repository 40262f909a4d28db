/*
 * Bundles five share strings in public fields filled once by the constructor.
 */
package com.alvatix.tangsw.bean;

public class ShareInfo {
    public String shareUrl;
    public String shareTitle;
    public String shareDesc;
    public String shareLog;
    public String shareImage;


    /**
     * All arguments are Strings, so passing them in the wrong order compiles without error; the
     * order is url, title, description, log, image.
     */
    public ShareInfo(String shareUrl, String shareTitle, String shareDesc, String shareLog, String shareImage) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareLog = shareLog;
        this.shareImage = shareImage;
    }
}
