package com.gardavia.module_base.bean.v2;

import java.util.List;

/**
 * Holds one page of MapRoomInfo rows plus a result code and a total count, mirroring PlzPageResp
 * with a fixed element type. rows is null until set.
 */
public final class MapRoomResp {
    private int code;
    private int total;
    private List<MapRoomInfo> rows;

    public final int getCode() {
        return code;
    }

    public final List<MapRoomInfo> getRows() {
        return rows;
    }

    public final int getTotal() {
        return total;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setRows(List<MapRoomInfo> rows) {
        this.rows = rows;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
