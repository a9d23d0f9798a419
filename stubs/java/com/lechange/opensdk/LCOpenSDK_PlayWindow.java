/*
 * Stand-in for the LC camera SDK's play window. It shows nothing and reaches no device or cloud:
 * each play call reports onPlayerResult(index, "-1000", 99) to the window listener (99 is the
 * value of LeChengBusiness.RESULT_SOURCE_OPENAPI), and snapshot, record and audio fail (-1).
 */
package com.lechange.opensdk;

import android.content.Context;
import android.view.ViewGroup;

import com.lechange.opensdk.listener.LCOpenSDK_EventListener;

public class LCOpenSDK_PlayWindow {
    private static final String NOT_CONNECTED = "-1000";
    private static final int SOURCE_OPENAPI = 99;

    private LCOpenSDK_EventListener listener;
    private int index;
    private float scale = 1f;

    public void initPlayWindow(Context context, ViewGroup container, int index) {
        // The container is ignored, so no video view is ever added to it. The SDK shows the stream
        // inside that container.
        this.index = index;
    }

    public void uninitPlayWindow() {
        listener = null;
    }

    public void setWindowListener(LCOpenSDK_EventListener listener) {
        this.listener = listener;
    }

    public void openTouchListener() {
    }

    public void setStreamCallback(int streamType) {
    }

    public int playRtspReal(String token, String deviceCode, String encryptKey, int channelIndex, int streamType) {
        return reportNotConnected();
    }

    public int stopRtspReal() {
        return 0;
    }

    public int playCloud(String token, String deviceCode, String encryptKey, String recordId, int offsetTime, int timeout) {
        return reportNotConnected();
    }

    public int stopCloud() {
        return 0;
    }

    public int playRtspPlaybackByFileName(String token, String deviceCode, String encryptKey, String fileName) {
        return reportNotConnected();
    }

    public int stopRtspPlayback() {
        return 0;
    }

    public int snapShot(String path) {
        return -1;
    }

    public int startRecord(String path) {
        return -1;
    }

    public int stopRecord() {
        return 0;
    }

    public int playAudio() {
        return -1;
    }

    public int stopAudio() {
        return -1;
    }

    public void doScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void doTranslate(float x, float y) {
    }

    private int reportNotConnected() {
        LCOpenSDK_EventListener current = listener;
        if (current != null) {
            current.onPlayerResult(index, NOT_CONNECTED, SOURCE_OPENAPI);
        }
        return -1;
    }
}
