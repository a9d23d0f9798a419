/* Stand-in for the LC camera SDK's play-window listener: callbacks with empty defaults, and the gesture enums. */
package com.lechange.opensdk.listener;

public abstract class LCOpenSDK_EventListener {
    public enum Direction {
        Up, Down, Left, Right, Left_up, Left_down, Right_up, Right_down
    }

    public enum ZoomType {
        ZOOM_IN, ZOOM_OUT
    }

    public void onPlayerResult(int index, String code, int resultSource) {
    }

    public void onPlayBegan(int index) {
    }

    public void onStreamCallback(int index, byte[] data, int size) {
    }

    public void onWindowDBClick(int index, float dx, float dy) {
    }

    public void onWindowLongPressBegin(int index, Direction direction, float dx, float dy) {
    }

    public void onWindowLongPressEnd(int index) {
    }

    public void onZooming(int index, float scale) {
    }

    public void onZoomEnd(int index, ZoomType zoomType) {
    }

    public boolean onSlipBegin(int index, Direction direction, float dx, float dy) {
        return false;
    }

    public void onSlipping(int index, Direction direction, float prevDx, float prevDy, float dx, float dy) {
    }

    public void onSlipEnd(int index, Direction direction, float dx, float dy) {
    }
}
