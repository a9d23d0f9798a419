/*
 * Stand-in for the camera SDK's EZOpenSDK. It reaches no cloud: every call that would ask the
 * maker's cloud throws BaseException (not connected). The device being added answers for itself:
 * a probe finds it waiting for Wi-Fi (120023, the code the app offers network set-up for) until
 * startConfigWifi has handed it the network, and online after that.
 */
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.openapi.bean.EZStorageStatus;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EZOpenSDK {
    private static final int NOT_CONNECTED = -1;
    private static final String NOT_CONNECTED_TEXT = "Camera cloud not connected";
    private static final int WAITING_FOR_WIFI = 120023;
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private volatile String accessToken;
    /** The serials of the devices that have joined a Wi-Fi network through startConfigWifi. */
    private final Set<String> onWifi = ConcurrentHashMap.newKeySet();

    private EZOpenSDK() {
    }

    public static void showSDKLog(boolean show) {
    }

    public static void enableP2P(boolean enable) {
    }

    public static void initLib(Application application, String appKey, String accessToken) {
        INSTANCE.accessToken = accessToken;
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType) throws BaseException {
        if (onWifi.contains(deviceSerial)) {
            return new EZProbeDeviceInfoResult(null, new EZProbeDeviceInfo());
        }
        return new EZProbeDeviceInfoResult(new BaseException("Device not on a network", WAITING_FOR_WIFI), null);
    }

    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        throw notConnected();
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo,
                                                               Calendar startTime, Calendar endTime) throws BaseException {
        throw notConnected();
    }

    public List<EZStorageStatus> getStorageStatus(String deviceSerial) throws BaseException {
        throw notConnected();
    }

    public boolean formatStorage(String deviceSerial, int storageIndex) throws BaseException {
        throw notConnected();
    }

    /** The device takes the network at once: the callback hears it connecting, connected and registered. */
    public boolean startConfigWifi(Context context, String deviceSerial, String ssid, String password,
                                   EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING);
        onWifi.add(deviceSerial);
        callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
        callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
        return true;
    }

    private static BaseException notConnected() {
        return new BaseException(NOT_CONNECTED_TEXT, NOT_CONNECTED);
    }
}
