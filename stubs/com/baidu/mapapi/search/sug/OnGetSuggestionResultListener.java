// Stand-in for the Baidu search SDK (not served; a remote service): plain, the suggestion search's callback.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
