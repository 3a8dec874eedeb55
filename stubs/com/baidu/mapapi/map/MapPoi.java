// Stand-in for the Baidu map SDK (not served; its engine is native): plain, a point of interest tapped on the map.
package com.baidu.mapapi.map;

public class MapPoi {
}
