// Stand-in for the Baidu map SDK (not served; its engine is native): plain, a change of the map's status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus apply(MapStatus old) {
        return status;
    }
}
