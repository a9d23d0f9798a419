/*
 * Wraps one LocationClient made in the constructor with the default options: bd09ll coordinates, a
 * scan span of 0, and both an address and a POI list requested. Listeners are registered on and
 * removed from that client. setLocationOption stops a running client before swapping options and
 * remembers the new option, and stop() halts the client. No method here starts the client.
 */
package com.velvovio.obsessive.exchange.map.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client: its listeners and options, started and stopped here.
 */
public class LocationService {
    /**
     * Guards creating the client and stopping it; the other methods use the client without taking
     * the lock.
     */
    private final Object objLock = new Object();
    private LocationClient client = null;
    private LocationClientOption mOption;
    private LocationClientOption DIYoption;

    public LocationService(Context locationContext) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(locationContext);
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    public boolean registerListener(BDLocationListener listener) {
        boolean isSuccess = false;
        // A null listener returns false and leaves the client untouched.
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数,定位中时先停止
     */
    public boolean setLocationOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (option != null) {
            // A running client is stopped before the new option is set, and it is not restarted
            // here.
            if (client.isStarted()) {
                client.stop();
            }
            // getOption() returns this custom option; the default stays cached in mOption.
            DIYoption = option;
            client.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 自定义的定位参数(未设置时为 null)
     */
    public LocationClientOption getOption() {
        return DIYoption;
    }

    /**
     * 默认定位参数:百度经纬度坐标,单次定位,带地址
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached, so every call returns the same object, and changes a caller makes
        // to it show up in later calls.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationPoiList(true);
        }
        return mOption;
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
