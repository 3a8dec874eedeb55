/*
 * Generic page result holding a result code, a list of rows of type T and a total count. The total
 * is kept apart from the rows, so it is not derived from rows.size(). Because T is erased at
 * runtime, the class itself keeps no record of the element type.
 */
package com.gardavia.module_base.bean.v2;

import java.util.List;

public final class PlzPageResp<T> {
    private int code;
    private List<T> rows;
    private int total;

    public final int getCode() {
        return code;
    }

    /**
     * Returns the stored list reference, null until setRows runs.
     */
    public final List<T> getRows() {
        return rows;
    }

    public final int getTotal() {
        return total;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setRows(List<T> rows) {
        this.rows = rows;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
