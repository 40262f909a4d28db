// Stand-in for the SwipeBackHelper library (com.jude.swipbackhelper): one activity's swipe-back settings.
package com.jude.swipbackhelper;

public class SwipeBackPage {

    boolean swipeBackEnable;
    float swipeEdgePercent;
    float swipeSensitivity;
    boolean swipeRelateEnable;
    int swipeRelateOffset;

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    /** Width of the edge a swipe starts from, as a share of the screen width. */
    public SwipeBackPage setSwipeEdgePercent(float percent) {
        swipeEdgePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        swipeSensitivity = sensitivity;
        return this;
    }

    /** Whether the page below moves along with the swipe. */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        swipeRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        swipeRelateOffset = offset;
        return this;
    }
}
