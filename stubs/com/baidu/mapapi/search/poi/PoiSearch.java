// Stand-in for the Baidu search SDK (not served; a remote service): plain, no place search service here, so every search answers "not found".
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (listener != null) {
            listener.onGetPoiResult(new PoiResult());
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
