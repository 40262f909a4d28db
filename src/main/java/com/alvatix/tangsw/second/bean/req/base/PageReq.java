/*
 * Pairs a URL, which is handed to BaseReq, with a page number and page size for paged list
 * requests.
 */
package com.alvatix.tangsw.second.bean.req.base;

/**
 * @Type: PageReq
 */
public class PageReq extends BaseReq {

    private Integer pageNo;
    private Integer pageSize;

    public PageReq(String url, Integer pageIndex, Integer pageSize) {
        super(url);
        this.pageNo = pageIndex;
        this.pageSize = pageSize;
    }

    public PageReq(String url, Integer pageIndex) {
        super(url);
        this.pageNo = pageIndex;
        // When no size is given, the page size defaults to 10.
        this.pageSize = 10;
    }

}
