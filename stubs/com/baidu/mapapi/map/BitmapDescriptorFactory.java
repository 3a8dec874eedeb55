// Stand-in for the Baidu map SDK (not served; its engine is native): plain, makes marker images from a resource or a view.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(null);
    }
}
