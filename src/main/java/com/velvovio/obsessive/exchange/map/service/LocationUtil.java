/*
 * Wraps the application-wide location service around a listener. init stores the context and
 * listener, and onStart takes the service from AndroidApplication, registers that listener and
 * applies an option. onStop unregisters the listener and stops the service. onStart must run
 * before onStop, because locationService stays null until onStart assigns it.
 */
package com.velvovio.obsessive.exchange.map.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.zaltarix.app.AndroidApplication;

public class LocationUtil {
    Context mContext;
    private LocationService locationService;
    //定位的监听器
    BDLocationListener mListener;
    public void init(Context context, BDLocationListener listener){
        mContext = context;
        mListener = listener;
    }
    boolean  is=false;
    public void onStop() {
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
    }

    public LocationService onStart() {
        /***
         * 获取定位服务
         */
        locationService = AndroidApplication.getInstance().locationService;
        //获取locationservice实例
        locationService.registerListener(mListener);
        //注册监听
        int type = 0;
        // type is fixed at 0, so the default client option is the one applied.
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
       // The service is returned with its listener and option set, but this method makes no call
       // to start it.
       return locationService;
    }


}
