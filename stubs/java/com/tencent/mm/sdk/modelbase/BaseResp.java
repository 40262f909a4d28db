// Stand-in for the WeChat SDK (com.tencent.mm.sdk): WeChat's answer to a request.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /** 0 done, -2 cancelled by the user, other values failed. */
    public int errCode;
}
