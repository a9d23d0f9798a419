package com.zaltarix.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, for this run of the app, the verify code of each camera by its serial; the encrypted
 * video of a camera can only be played with it.
 */
public class DataManager {

    private static DataManager instance;

    private final Map<String, String> deviceSerialVerifyCodes = new HashMap<>();

    private DataManager() {
    }

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public synchronized void setDeviceSerialVerifyCode(String deviceSerial, String verifyCode) {
        deviceSerialVerifyCodes.put(deviceSerial, verifyCode);
    }
}
