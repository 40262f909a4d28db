/*
 * Wraps one url String; SecondHandDetail holds a list of these as its images.
 */
package com.alvatix.tangsw.bean;

public class ProductDetailBanner {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
