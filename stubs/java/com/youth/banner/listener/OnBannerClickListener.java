// Stand-in for the Banner library (com.youth.banner): click listener of a banner page.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position counts from 1: the first image is position 1. */
    void OnBannerClick(int position);
}
