// Stand-in for the Baidu map SDK navigation (not served; it opens the Baidu map app, which is not here): the map app is never installed here, so it always refuses.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static boolean openBaiduMapNavi(NaviParaOption option, Context context) {
        throw new BaiduMapAppNotSupportNaviException("Baidu map app is not installed");
    }
}
