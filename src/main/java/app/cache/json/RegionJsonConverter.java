package app.cache.json;

import com.google.gson.Gson;
import com.gardavia.module_base.bean.RegionInfo;

public class RegionJsonConverter {

    private final Gson gson = new Gson();

    public String toJson(RegionInfo list) {
        // Null input gives null output in both directions.
        if (list == null) return null;
        return gson.toJson(list);
    }

    public RegionInfo fromJson(String jsonString) {
        if (jsonString == null) return null;
        // Malformed JSON throws JsonSyntaxException rather than returning null.
        return gson.fromJson(jsonString, RegionInfo.class);
    }
}
