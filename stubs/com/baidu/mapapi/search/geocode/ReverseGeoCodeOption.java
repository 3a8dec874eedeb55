// Stand-in for the Baidu search SDK (not served; a remote service): plain, the point to look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption pageNum(int pageNum) {
        return this;
    }

    public ReverseGeoCodeOption pageSize(int pageSize) {
        return this;
    }
}
