/*
 * Carries a list of ShopInfo rows together with an int code and a total count, all set and read
 * directly.
 */
package com.gardavia.module_base.bean.v2;

import java.util.List;

public final class ShopListResp {
    private int code;
    private List<ShopInfo> rows;
    /**
     * Stored apart from rows and never checked against rows.size(), so it can differ from the
     * number of rows held; it stays 0 until set.
     */
    private int total;

    public final int getCode() {
        return this.code;
    }

    public final List<ShopInfo> getRows() {
        return this.rows;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setRows(List<ShopInfo> rows) {
        this.rows = rows;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
