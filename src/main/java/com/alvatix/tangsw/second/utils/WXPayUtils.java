/*
 * Collects WeChat pay parameters through a chained Builder and sends them as one PayReq.
 * toWXPayNotSign() creates the WeChat API for the app id, registers that id, copies all seven
 * builder fields unchanged into the request and sends it; nothing is signed or checked here.
 */
package com.alvatix.tangsw.second.utils;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment from the parameters the server issued (already signed by it).
 * The result comes back to WXPayEntryActivity.
 */
public class WXPayUtils {

    /**
     * The builder is held by reference, not copied, so setters called on the same builder after
     * build() change what a later toWXPayNotSign() sends.
     */
    private final Builder builder;

    private WXPayUtils(Builder builder) {
        this.builder = builder;
    }

    /**
     * Sends the server-signed pay request to WeChat.
     */
    public void toWXPayNotSign(Context context) {
        // The same appId is used to create the API, to register the app and in the request itself.
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId);
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        // Fields never set on the builder stay null and are copied into the request as null.
        req.sign = builder.sign;
        api.sendReq(req);
    }

    public static class Builder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder partnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder prepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder packageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public Builder nonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder timeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
