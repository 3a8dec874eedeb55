// Stand-in for the Baidu search SDK (not served; a remote service): plain, the suggestions found.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        public String key;
        public String district;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return new ArrayList<>();
    }
}
