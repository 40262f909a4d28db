package com.alvatix.tangsw.common;

/**
 * Supplies the rows of a XuAdapter: how many there are, how to fill one (holder is the row
 * view's tag set by onCreateView) and what a tap on one does.
 */
public interface XuAdapterListener {
    int getNumber();

    void onShow(int position, Object holder);

    void onClick(int position);
}
