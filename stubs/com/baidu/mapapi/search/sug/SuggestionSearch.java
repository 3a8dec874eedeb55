// Stand-in for the Baidu search SDK (not served; a remote service): plain, no suggestion service here, so every request answers "not found".
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
