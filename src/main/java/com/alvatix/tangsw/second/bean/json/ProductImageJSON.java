/*
 * A single product image; ProductImageLoader loads its URL into banner views.
 */
package com.alvatix.tangsw.second.bean.json;

public class ProductImageJSON {
    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }
}
