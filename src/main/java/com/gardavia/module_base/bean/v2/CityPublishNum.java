/*
 * Holds two city-level counts, stores on rent and listings published today, both typed as Strings,
 * so callers parse them before doing arithmetic; each stays null until set.
 */
package com.gardavia.module_base.bean.v2;

public final class CityPublishNum {
    /**
     * 在租店铺
     */
    private String onRentNum;

    /**
     * 今日新增
     */
    private String todayPublishNum;

    public final String getOnRentNum() {
        return onRentNum;
    }

    public final String getTodayPublishNum() {
        return todayPublishNum;
    }

    public final void setOnRentNum(String onRentNum) {
        this.onRentNum = onRentNum;
    }

    public final void setTodayPublishNum(String todayPublishNum) {
        this.todayPublishNum = todayPublishNum;
    }
}
