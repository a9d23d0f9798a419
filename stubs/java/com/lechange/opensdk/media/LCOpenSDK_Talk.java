/*
 * Stand-in for the LC camera SDK's talk-back. No device is reached: playTalk reports the error
 * code "-1000" from the open-API side (source 99, the value of LeChengBusiness.RESULT_SOURCE_OPENAPI).
 */
package com.lechange.opensdk.media;

import com.lechange.opensdk.listener.LCOpenSDK_TalkerListener;

public class LCOpenSDK_Talk {
    private static final String NOT_CONNECTED = "-1000";
    private static final int SOURCE_OPENAPI = 99;

    private static LCOpenSDK_TalkerListener listener;

    public static synchronized void setListener(LCOpenSDK_TalkerListener talkerListener) {
        listener = talkerListener;
    }

    /** Returns -1: the talk did not start. */
    public static int playTalk(String token, String deviceCode, String encryptKey) {
        LCOpenSDK_TalkerListener current;
        synchronized (LCOpenSDK_Talk.class) {
            current = listener;
        }
        if (current != null) {
            current.onTalkResult(NOT_CONNECTED, SOURCE_OPENAPI);
        }
        return -1;
    }

    public static int stopTalk() {
        return 0;
    }
}
