// Stand-in for the Banner library (com.youth.banner): fills the banner's image views.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows path (one entry of the banner's image list) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view one page shows; the banner hands it to displayImage. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
