// Stand-in for the Baidu map SDK navigation (not served; it opens the Baidu map app, which is not here): thrown when the map app can't navigate.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
