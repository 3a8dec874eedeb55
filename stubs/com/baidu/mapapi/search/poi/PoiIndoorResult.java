// Stand-in for the Baidu search SDK (not served; a remote service): plain, a place search answer.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
