// Stand-in for the QQ open SDK (com.tencent.connect.share): keys of the share Bundle given to
// Tencent.shareToQQ (the app also writes "req_type", "imageLocalUrl" and "appName" literally).
package com.tencent.connect.share;

public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
    /** Value of SHARE_TO_QQ_KEY_TYPE for an image-only share. */
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
}
