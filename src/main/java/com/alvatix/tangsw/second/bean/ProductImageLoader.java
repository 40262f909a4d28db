/*
 * Image loader for the Banner library: a banner item that is a ProductImageJSON has its image URL
 * loaded into the view with Glide, and any other item type leaves the view untouched.
 */
package com.alvatix.tangsw.second.bean;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvatix.tangsw.second.bean.json.ProductImageJSON;
import com.youth.banner.loader.ImageLoader;

public class ProductImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof ProductImageJSON) {
            Glide.with(context).load(((ProductImageJSON) path).getImageUrl()).into(imageView);
        }
    }
}
