/*
 * Turns one CfgData into a JSON string with Gson and back, and passes null through as null in both
 * directions.
 */
package app.cache.json;

import com.google.gson.Gson;
import com.gardavia.module_base.bean.config.CfgData;

public class CfgDataJsonConverter {

    private final Gson gson = new Gson();

    public String toJson(CfgData cfgData) {
        if (cfgData == null) return null;
        return gson.toJson(cfgData);
    }

    public CfgData fromJson(String jsonString) {
        if (jsonString == null) return null;
        return gson.fromJson(jsonString, CfgData.class);
    }
}
