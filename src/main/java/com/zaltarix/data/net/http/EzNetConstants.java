/*
 * Holds only static int constants with no behavior: three state values 0, 1 and 2, and six error
 * codes between 120020 and 120029 that tell apart added, not-added, online and offline device
 * cases.
 */
package com.zaltarix.data.net.http;

public class EzNetConstants {

    //睡眠
    public static final int SLEEP_STATE   = 0;
    //在家
    public static final int AT_HOME_STATE = 1;
    //外出
    public static final int GO_OUT_STATE  = 2;
    //设备已被自己添加
    public static final int ERROR_WEB_DEVICE_ADD_OWN_AGAIN = 120029;
    //设备未添加
    public static final int ERROR_WEB_DEVICE_NOT_ADD = 120020;
    //在线设备被别人添加
    public static final int ERROR_WEB_DEVICE_ONLINE_ADDED = 120022;
    //在线设备未添加
    public static final int ERROR_WEB_DEVICE_ONLINE_NOT_ADD = 120021;
    //离线设备被别人添加
    public static final int ERROR_WEB_DEVICE_OFFLINE_ADDED = 120024;
    //离线设备未添加
    public static final int ERROR_WEB_DEVICE_OFFLINE_NOT_ADD = 120023;
}
