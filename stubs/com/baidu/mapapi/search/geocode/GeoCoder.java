// Stand-in for the Baidu search SDK (not served; a remote service): plain, no geocoding service here, so every lookup answers "not found".
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
