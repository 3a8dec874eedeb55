/*
 * Page envelope for list responses: one page of items plus the page number, page size, page count
 * and total count. All fields are read and written through final accessors that do no checks.
 */
package com.gardavia.module_base.bean;

import java.util.List;

public final class BasePageResp<T> {
    private int limit;
    /**
     * Null until assigned; the int fields start at zero.
     */
    private List<T> list;
    private int page;
    private int pages;
    private int total;

    public final int getLimit() {
        return this.limit;
    }

    public final List<T> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getPages() {
        return this.pages;
    }

    public final int getTotal() {
        return this.total;
    }


    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setList(List<T> list) {
        this.list = list;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setPages(int pages) {
        this.pages = pages;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
