/*
 * Holds one page of JoinInfoV2 rows plus a result code and a total count, the same shape as
 * PlzPageResp fixed to that element type. rows is null until set, and getRows returns that stored
 * reference.
 */
package com.gardavia.module_base.bean.v2;

import java.util.List;

public final class JoinListResp {
    private int code;

    private int total;

    private List<JoinInfoV2> rows;

    public final int getCode() {
        return code;
    }

    public final List<JoinInfoV2> getRows() {
        return rows;
    }

    public final int getTotal() {
        return total;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setRows(List<JoinInfoV2> rows) {
        this.rows = rows;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
