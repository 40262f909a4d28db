// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a web page card to share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WebpageObject {
    /** Unique id of this object. */
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    /** Text of the post when the user writes none. */
    public String defaultText;
    public byte[] thumbData;

    /** Keeps the thumbnail as JPEG bytes. */
    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
