/*
 * Stand-in for the camera SDK's EZOpenSDK. It reaches no cloud and no device: every call that
 * would ask the maker's cloud throws BaseException (not connected), and the Wi-Fi configuration
 * never hears from a device.
 */
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.openapi.bean.EZStorageStatus;

import java.util.Calendar;
import java.util.List;

public class EZOpenSDK {
    private static final int NOT_CONNECTED = -1;
    private static final String NOT_CONNECTED_TEXT = "Camera cloud not connected";
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private volatile String accessToken;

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
        throw notConnected();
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

    /** No device link here: the configuration does not start, and the callback is never called. */
    public boolean startConfigWifi(Context context, String deviceSerial, String ssid, String password,
                                   EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        return false;
    }

    private static BaseException notConnected() {
        return new BaseException(NOT_CONNECTED_TEXT, NOT_CONNECTED);
    }
}
