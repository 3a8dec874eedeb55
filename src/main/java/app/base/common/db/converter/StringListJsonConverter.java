package app.base.common.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of strings as JSON text in one column, like the converters in app.cache.json.
 */
public class StringListJsonConverter {

    private final Gson gson = new Gson();

    public String toJson(List<String> list) {
        if (list == null) return null;
        return gson.toJson(list);
    }

    public List<String> fromJson(String jsonString) {
        if (jsonString == null) return null;
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(jsonString, listType);
    }
}
