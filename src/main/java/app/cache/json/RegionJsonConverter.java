/*
 * Turns one RegionInfo into a JSON string with Gson and back, and passes null through as null both
 * ways.
 */
package app.cache.json;

import com.google.gson.Gson;
import com.gardavia.module_base.bean.RegionInfo;

public class RegionJsonConverter {

    private final Gson gson = new Gson();

    public String toJson(RegionInfo regionInfo) {
        if (regionInfo == null) return null;
        return gson.toJson(regionInfo);
    }

    public RegionInfo fromJson(String jsonString) {
        if (jsonString == null) return null;
        return gson.fromJson(jsonString, RegionInfo.class);
    }
}
