// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a request to post a message on Weibo.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    /** Names the request so its answer can be matched to it. */
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
