/*
 * Wraps a single Baidu LocationClient shared by every instance, so options, listeners and
 * start/stop calls from anywhere act on the same client. The first constructor call creates the
 * client with the default options from createLocationOption. Later instances reuse that client and
 * do not use their own context. start and stop check the client's running state before acting.
 */
package com.gardavia.module_base.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位工具类
 */
public class LocationHelper {
    private final Object lock = new Object();
    /**
     * Static, so it lives for the process and keeps the context given to the first instance.
     */
    private static LocationClient locationClient;
    private static LocationClientOption locationOption;
    public LocationHelper(Context context) {
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(createLocationOption());
            }
        }
    }
    /**
     * Builds the default options once and caches them; later calls return the same object, so
     * changes to it affect every caller.
     */
    public LocationClientOption createLocationOption() {
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            //设置定位模式为高精度
            LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
            //设置返回经纬度坐标类型
            String tempCoor = "bd09ll";
            //设置发起定位请求的间隔，单位ms
            int span = 5000;
            //设置是否使用gps
            boolean openGps = true;
            //设置是否当gps有效时按照1S/1次频率输出GPS结果
            boolean locationNotify = false;
            //设置在stop的时候不杀死定位进程
            boolean ignoreKillProcess = true;
            //设置是否忽略缓存异常
            boolean SetIgnoreCacheException = false;
            //是否需要位置描述信息
            boolean isNeedLocationDescribe = true;
            //是否需要周边poi信息
            boolean isNeedLocationPoiList = true;
            //是否需要海拔高度信息
            boolean isNeedAltitude = false;
            boolean isNeedAddress = true;
            boolean isNeedLocationDescribe2 = true;
            boolean isNeedDeviceDirect = false;
            locationOption.setLocationMode(tempMode);
            locationOption.setCoorType(tempCoor);
            // A 5000 ms scan span makes the started client request a location every five seconds.
            locationOption.setScanSpan(span);
            locationOption.setIsNeedAddress(isNeedAddress);
            // The describe flag is also applied again below; both values are true, and the later
            // call is the one that counts.
            locationOption.setIsNeedLocationDescribe(isNeedLocationDescribe2);
            locationOption.setNeedDeviceDirect(isNeedDeviceDirect);
            locationOption.setLocationNotify(locationNotify);
            locationOption.setIgnoreKillProcess(ignoreKillProcess);
            locationOption.setIsNeedLocationDescribe(isNeedLocationDescribe);
            locationOption.setIsNeedLocationPoiList(isNeedLocationPoiList);
            locationOption.SetIgnoreCacheException(SetIgnoreCacheException);
            locationOption.setOpenGps(openGps);
            locationOption.setIsNeedAltitude(isNeedAltitude);
        }
        return locationOption;
    }

    /**
     * Null listeners are refused with false; others are added to the shared client created by the
     * constructor.
     */
    public boolean addLocationListener(BDAbstractLocationListener listener) {
        boolean result = false;
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            result = true;
        }
        return result;
    }

    /**
     * Stops a running client before applying the new options but does not restart it, so
     * startLocation must be called again; null options return false.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option != null) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            locationClient.setLocOption(option);
            return true;
        }
        return false;
    }
    /**
     * Starting twice is harmless because an already started client is left alone.
     */
    public void startLocation() {
        synchronized (lock) {
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }
    public void stopLocation() {
        synchronized (lock) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }
    public void removeLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }
}
