// Stand-in for the Banner library (com.youth.banner): page change animations.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class Transformer implements ViewPager.PageTransformer {

    /** The leaving page stays in place; the coming page slides over it while shrinking and fading. */
    public static final Transformer DepthPage = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0f || position > 1f) {
                // Current page, the page on the left, or pages out of sight: drawn plainly.
                page.setAlpha(position < -1f || position > 1f ? 0f : 1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                float scale = 0.75f + 0.25f * (1f - position);
                page.setAlpha(1f - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    };
}
