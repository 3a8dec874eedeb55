// Stand-in for the Baidu search SDK (not served; a remote service): plain, a reverse-geocoding answer.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public String getAddress() {
        return "";
    }

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
