/*
 * Pairs two chart result lists, ChartData entries and ChartCount entries, behind plain accessors.
 * Each getter returns the stored list reference itself, so changes made through it show up here.
 * Both lists are null until set.
 */
package com.gardavia.module_base.bean.v2;

import com.gardavia.module_base.bean.user.ChartData;

import java.util.List;

public final class ChartStatistics {

    private List<ChartData> list;
    private List<ChartCount> count;

    public final List<ChartCount> getCount() {
        return count;
    }

    public final List<ChartData> getList() {
        return list;
    }

    public final void setCount(List<ChartCount> count) {
        this.count = count;
    }

    public final void setList(List<ChartData> list) {
        this.list = list;
    }
}
