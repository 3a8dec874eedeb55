// Stand-in for the Baidu map SDK (not served; its engine is native): plain, something put on the map.
package com.baidu.mapapi.map;

public class Overlay {
}
