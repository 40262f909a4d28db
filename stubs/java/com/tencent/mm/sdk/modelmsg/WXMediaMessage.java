// Stand-in for the WeChat SDK (com.tencent.mm.sdk): a message to share.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** What a message carries: a web page, an image, ... */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
