package com.alvatix.base.bean;

/**
 * Paging state of a list whose replies say whether a next page exists.
 */
public class PageInfo {

    private static final int FIRST_PAGE = 1;

    private int pageNo = FIRST_PAGE;
    private boolean hasNext = true;
    private boolean loading;

    /**
     * Back to the first page.
     */
    public void init() {
        pageNo = FIRST_PAGE;
        hasNext = true;
        loading = false;
    }

    public void next() {
        pageNo++;
    }

    /**
     * The first page replaces the list; later pages are appended.
     */
    public boolean isClear() {
        return pageNo == FIRST_PAGE;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isCanLoadMore() {
        return hasNext && !loading;
    }
}
