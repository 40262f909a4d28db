package com.alvatix.base.listener;

public interface ScrollCallback {
    /**
     * The list has been scrolled to its last item.
     */
    void scrollEnd();
}
