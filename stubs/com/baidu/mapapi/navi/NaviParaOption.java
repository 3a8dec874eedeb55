// Stand-in for the Baidu map SDK navigation (not served; it opens the Baidu map app, which is not here): the route's ends.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {
    public NaviParaOption startPoint(LatLng point) {
        return this;
    }

    public NaviParaOption endPoint(LatLng point) {
        return this;
    }

    public NaviParaOption startName(String name) {
        return this;
    }

    public NaviParaOption endName(String name) {
        return this;
    }
}
