/*
 * Single-method callback that is handed a page number, current_page.
 */
package com.alvatix.tangsw.adapter.dao;

public interface OnLoadMore {
    void onLoadMore(int current_page);
}
