/*
 * Holds an hour and a count, both as strings. Gson's @SerializedName maps the JSON key "Hour" onto
 * hour, while count keeps its field name as its key.
 */
package com.gardavia.module_base.bean.user;

import com.google.gson.annotations.SerializedName;

public final class ChartData {

    @SerializedName("Hour")
    private String hour;
    private String count;

    public final String getCount() {
        return this.count;
    }

    public final String getHour() {
        return this.hour;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    public final void setHour(String hour) {
        this.hour = hour;
    }
}
