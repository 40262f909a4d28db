// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the content of one Weibo post.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
