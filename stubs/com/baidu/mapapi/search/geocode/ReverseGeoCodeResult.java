// Stand-in for the Baidu search SDK (not served; a remote service): plain, a reverse-geocoding answer.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public String getAddress() {
        return "";
    }
}
