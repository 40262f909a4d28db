package com.base.network.rxjava.bean;

/**
 * Paging state of a list: current page (from 1), whether more pages exist and whether a page is
 * being loaded.
 */
public class PageInfo {

    private static final int FIRST_PAGE = 1;
    /**
     * Same as the default page size of PageReq.
     */
    private static final int PAGE_SIZE = 10;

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

    public Integer getPageNo() {
        return pageNo;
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

    /**
     * More pages exist while the pages loaded so far hold fewer rows than the total count.
     */
    public void setHasNext(int totalcount) {
        hasNext = pageNo * PAGE_SIZE < totalcount;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isCanLoadMore() {
        return hasNext && !loading;
    }
}
