// Stand-in for the Baidu location SDK (not served; it reads the device): the position callback.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
