/*
 * Converts a list of CfgData to JSON and back with Gson, returning null for null input.
 */
package app.cache.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardavia.module_base.bean.config.CfgData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * desc   : json to list
 */
public class CfgDataListJsonConverter {

    private final Gson gson = new Gson();

    public String toJson(List<CfgData> list) {
        if (list == null) return null;
        return gson.toJson(list);
    }

    public List<CfgData> fromJson(String jsonString) {
        if (jsonString == null) return null;
        // The TypeToken keeps the element type at runtime, so Gson builds CfgData items instead of
        // generic maps, and the result is an ArrayList.
        Type listType = new TypeToken<ArrayList<CfgData>>() {
        }.getType();
        return gson.fromJson(jsonString, listType);
    }
}
