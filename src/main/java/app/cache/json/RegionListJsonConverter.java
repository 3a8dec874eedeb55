/*
 * Converts a list of RegionInfo, child lists included, to JSON and back with Gson; null input
 * gives null.
 */
package app.cache.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardavia.module_base.bean.RegionInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * desc   : json to list
 */
public class RegionListJsonConverter {

    private final Gson gson = new Gson();

    public String toJson(List<RegionInfo> list) {
        if (list == null) return null;
        return gson.toJson(list);
    }

    public List<RegionInfo> fromJson(String jsonString) {
        if (jsonString == null) return null;
        // The TypeToken keeps the RegionInfo element type at runtime so Gson yields an ArrayList
        // of RegionInfo.
        Type listType = new TypeToken<ArrayList<RegionInfo>>() {
        }.getType();
        return gson.fromJson(jsonString, listType);
    }
}
