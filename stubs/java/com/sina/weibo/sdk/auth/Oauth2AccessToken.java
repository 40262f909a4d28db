// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a Weibo sign-in token.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private String token = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
